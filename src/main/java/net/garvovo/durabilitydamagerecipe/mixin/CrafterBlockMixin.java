/*
 * Changes two crafter behaviours: placement records the placer's UUID through
 * CrafterBlockEntityAccessor, and the crafting trigger is replaced entirely. The replacement looks
 * up the recipe for the crafter's input. For the mod's shaped or shapeless damage recipes, it adds
 * the recipe's damage to each damageable input and refuses to craft if any input would pass its
 * maximum. A refused craft ejects the over-damaged stacks, shrinks each by one and can message the
 * owner. An allowed craft ejects the result and remainders and shrinks every input by one.
 */
package net.garvovo.durabilitydamagerecipe.mixin;

import java.util.ArrayList;
import java.util.Optional;
import java.util.UUID;

import net.garvovo.durabilitydamagerecipe.access.CrafterBlockEntityAccessor;
import net.garvovo.durabilitydamagerecipe.config.Config;
import net.garvovo.durabilitydamagerecipe.config.CrafterNotificationOption;
import net.garvovo.durabilitydamagerecipe.recipe.DamageShapedRecipe;
import net.garvovo.durabilitydamagerecipe.recipe.DamageShapelessRecipe;
import net.garvovo.durabilitydamagerecipe.recipe.ModRecipes;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3955;
import net.minecraft.class_3956;
import net.minecraft.class_8786;
import net.minecraft.class_8886;
import net.minecraft.class_8887;
import net.minecraft.class_9694;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_8886.class)
public class CrafterBlockMixin {
    /**
     * Runs before vanilla placement and never cancels it; the owner is recorded only when there is
     * a placer and the block entity at pos is a crafter.
     */
    @Inject(at = @At("HEAD"), method = "method_9567", cancellable = true)
    private void setOwnerUUIDOnPlaced(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 itemStack, CallbackInfo ci) {
        if (placer != null && world.method_8321(pos) instanceof class_8887 crafterBlockEntity) {
            updateOwnerUUID(placer.method_5667(), crafterBlockEntity);
        }
    }

    @Unique
    private UUID getOwnerUUID(class_8887 instance) {
        // The cast works because CrafterBlockEntityMixin adds the accessor interface to the
        // crafter block entity.
        return ((CrafterBlockEntityAccessor)instance).durabilityDamageRecipe$getUUID();
    }

    @Unique
    private void updateOwnerUUID(UUID uuid, class_8887 instance) {
        ((CrafterBlockEntityAccessor)instance).durabilityDamageRecipe$setUUID(uuid);
    }

    /**
     * Cancelled unconditionally at the end, so the vanilla craft routine never runs and every
     * outcome is handled or ignored here.
     */
    @Inject(at = @At("HEAD"), method = "method_54478", cancellable = true)
    private void craftWithDurabilityFactor(class_2680 state, class_3218 world, class_2338 pos, CallbackInfo ci) {
        class_8886 thisCrafterBlock = (class_8886) (Object) this;
        class_2586 blockEntity = world.method_8321(pos);
        if (blockEntity instanceof class_8887 crafterBlockEntity) {
            boolean canCraft = true;
            boolean durabilityDamageRecipe = false;
            int additionalDamage = 0;
            class_9694 craftingRecipeInput = crafterBlockEntity.method_59961();
            // With no matching recipe, world event 1050 is fired at the crafter and nothing is
            // consumed.
            Optional<class_8786<class_3955>> optional = class_8886.method_54475(world, craftingRecipeInput);
            if (optional.isEmpty()) {
                world.method_20290(1050, pos, 0);
            } else {
                class_8786<class_3955> recipeEntry = optional.get();
                // The serializer is what marks a recipe as one of the mod's damage recipes.
                class_1865<? extends class_3955> serializer = recipeEntry.comp_1933().method_8119();
                // One empty slot per input position, later filled with the damageable input
                // stacks.
                class_2371<class_1799> damageableItems = class_2371.method_10213(craftingRecipeInput.method_59983(), class_1799.field_8037);
                // Remainders come from a second recipe lookup on the same input; this list is only
                // read in the sound check below.
                class_2371<class_1799> remainingItems = world.method_64577().method_8132(class_3956.field_17545, craftingRecipeInput, world).get().comp_1933().method_17704(craftingRecipeInput);
                ArrayList<class_1799> overDamagedItems = new ArrayList<>();

                if (serializer != null && (serializer.equals(ModRecipes.DAMAGE_SHAPELESS_RECIPE_SERIALIZER) || serializer.equals(ModRecipes.DAMAGE_SHAPED_RECIPE_SERIALIZER))) {
                    durabilityDamageRecipe = true;

                    // Keeps the input stack at each slot whose item can be damaged and leaves the
                    // other slots empty, so indices line up with the input grid.
                    for (int i = 0; i < damageableItems.size(); i++) {
                        if (craftingRecipeInput.method_59984(i).method_7963()) {
                            damageableItems.set(i, craftingRecipeInput.method_59984(i));
                        } else {
                            damageableItems.set(i, class_1799.field_8037);
                        }
                    }

                    // A slot keeps its input stack only when its remainder is damageable. A tool
                    // that comes back stays in both lists at the same index, but a tool in slot 0
                    // with an empty remainder leaves the lists unequal, and the sound then plays.
                    for (int i = 0; i < remainingItems.size(); i++) {
                        if (remainingItems.get(i).method_7963()) {
                            remainingItems.set(i, craftingRecipeInput.method_59984(i));
                        } else {
                            remainingItems.set(i, class_1799.field_8037);
                        }
                    }

                    if (serializer.equals(ModRecipes.DAMAGE_SHAPELESS_RECIPE_SERIALIZER)) {
                        DamageShapelessRecipe damageShapelessRecipe = (DamageShapelessRecipe) recipeEntry.comp_1933();
                        additionalDamage = damageShapelessRecipe.getDamage();

                        // A stack is over-damaged when its current damage plus the recipe damage
                        // exceeds its maximum. With damage 5 and max 59, a stack at 55 gives 60
                        // and blocks the craft, while one at 54 reaches exactly 59 and passes.
                        for (int i = 0; i < damageableItems.size(); i++) {
                            class_1799 itemStack = damageableItems.get(i);
                            if (!itemStack.method_7960()) {
                                int damage = itemStack.method_7919() + additionalDamage;
                                if (damage > itemStack.method_7936()) {
                                    overDamagedItems.add(itemStack);
                                }
                            }
                        }
                    }

                    // Same test as the shapeless branch; only the recipe class the damage value is
                    // read from differs.
                    if (serializer.equals(ModRecipes.DAMAGE_SHAPED_RECIPE_SERIALIZER)) {
                        DamageShapedRecipe damageShapedRecipe = (DamageShapedRecipe) recipeEntry.comp_1933();
                        additionalDamage = damageShapedRecipe.getDamage();

                        for (int i = 0; i < damageableItems.size(); i++) {
                            class_1799 itemStack = damageableItems.get(i);
                            if (!itemStack.method_7960()) {
                                int damage = itemStack.method_7919() + additionalDamage;
                                if (damage > itemStack.method_7936()) {
                                    overDamagedItems.add(itemStack);
                                }
                            }
                        }
                    }
                }

                // A single over-damaged stack blocks the whole craft.
                if (!overDamagedItems.isEmpty()) {
                    canCraft = false;
                }

                if (canCraft) {
                    class_1799 itemStack = recipeEntry.comp_1933().method_8116(craftingRecipeInput, world.method_30349());

                    // An empty result fires the same failure event as a missing recipe and
                    // consumes nothing.
                    if (itemStack.method_7960()) {
                        world.method_20290(1050, pos, 0);
                    } else {
                        // The sound plays only for damage recipes where some damageable input has
                        // no damageable remainder in its slot.
                        if (durabilityDamageRecipe && !damageableItems.equals(remainingItems)) {
                            world.method_8396(null, pos, class_3414.method_47908(class_3417.field_15075.comp_349().comp_3319()), class_3419.field_15245, 1.0f, 1.0f);
                        }
                        crafterBlockEntity.method_54484(6);
                        world.method_8652(pos, state.method_11657(class_8886.field_46799, true), 2);
                        itemStack.method_54466(world);
                        // The result and then each non-empty remainder go through the same output
                        // routine; the remainders are taken from the recipe here, not from the
                        // rewritten remainingItems.
                        thisCrafterBlock.method_54476(world, pos, crafterBlockEntity, itemStack, state, recipeEntry);
                        for (class_1799 remainder : recipeEntry.comp_1933().method_17704(craftingRecipeInput)) {
                            if (!remainder.method_7960()) {
                                thisCrafterBlock.method_54476(world, pos, crafterBlockEntity, remainder, state, recipeEntry);
                            }
                        }
                        // Every non-empty slot loses one item after the outputs are ejected.
                        crafterBlockEntity.method_11282().forEach(stack -> {
                            if (!stack.method_7960()) {
                                stack.method_7934(1);
                            }
                        });
                        crafterBlockEntity.method_5431(); // markDirty
                    }
                } else {
                    // Eject every item that would break and optionally tell the owner why
                    for (class_1799 stack : crafterBlockEntity.method_11282()) {
                        // Same over-maximum test as above, run on the block entity's own stacks.
                        // additionalDamage holds the damage recipe's value here, because this
                        // branch is reached only when a damage recipe flagged a stack.
                        if (stack.method_7963()) {
                            int damage = stack.method_7919() + additionalDamage;
                            if (damage > stack.method_7936()) {
                                // Each over-damaged stack is handed to the output routine before
                                // the notification is built and before the second pass shrinks it.
                                thisCrafterBlock.method_54476(world, pos, crafterBlockEntity, stack, state, recipeEntry);

                                // With OFF, both the message and the owner lookup are skipped.
                                if (Config.crafterNotificationOption != CrafterNotificationOption.OFF) {
                                    class_2561 reason = class_2561.method_43470("");

                                    // Get owner
                                    UUID ownerUUID = getOwnerUUID(crafterBlockEntity);
                                    // Null when the crafter has no owner or the owner is not in
                                    // this world; the check below then drops the message.
                                    class_1657 ownerEntity = ownerUUID == null ? null : world.method_18470(ownerUUID);

                                    if (Config.crafterNotificationOption == CrafterNotificationOption.ON) {
                                        // The fourth argument is how far the damage would pass the
                                        // maximum: damage 60 against max 59 gives 1.
                                        reason = class_2561.method_43469("text.durabilitydamagerecipe.crafter_cannot_craft_reason",
                                                stack.method_63693().getString(),
                                                pos.method_10263(), pos.method_10264(), pos.method_10260(),
                                                damage - stack.method_7936(),
                                                recipeEntry.comp_1933().method_8116(craftingRecipeInput, world.method_30349()).method_63693().getString()
                                        );
                                    }
                                    // This variant names only the stack and the result, with no
                                    // coordinates or numbers.
                                    if (Config.crafterNotificationOption == CrafterNotificationOption.LORE_FRIENDLY) {
                                        reason = class_2561.method_43469("text.durabilitydamagerecipe.crafter_cannot_craft_reason.lore_friendly",
                                                stack.method_63693().getString(),
                                                recipeEntry.comp_1933().method_8116(craftingRecipeInput, world.method_30349()).method_63693().getString()
                                        );
                                    }
                                    // The message is sent only when the owner is found in this
                                    // world and has a world set.
                                    if (ownerEntity != null && ownerEntity.method_37908() != null) {
                                        ownerEntity.method_7353(reason, false);
                                    }
                                }
                            }
                        }
                    }
                    // Copied into a final local because the lambda cannot capture
                    // additionalDamage, which is reassigned above.
                    int finalAdditionalDamage = additionalDamage;
                    // Second pass: each stack still over the limit loses one item, after every
                    // message above has read the unshrunk stack.
                    crafterBlockEntity.method_11282().forEach(stack -> {
                        if (stack.method_7963()) {
                            int damage = stack.method_7919() + finalAdditionalDamage;
                            if (damage > stack.method_7936()) {
                                stack.method_7934(1);
                            }
                        }
                    });
                    crafterBlockEntity.method_5431(); // markDirty
                }
            }
        }
        ci.cancel();
    }
}
