/*
 * Decides whether a crafting result may be taken, and plays a break sound for the mod's damage
 * recipes. On a server world, the overridden take check looks up the recipe matching the current
 * grid. If that recipe's serializer is one of the two in ModRecipes, it adds the recipe's damage
 * to each damageable stack and refuses the result when any sum passes that stack's maximum,
 * optionally messaging the player. The injected handler runs before the remainder method, reads
 * the same recipe's remainders and plays a sound when a damageable input would not come back. Both
 * paths read the grid and the player through the two shadowed fields.
 */
package net.garvovo.durabilitydamagerecipe.mixin;

import java.util.ArrayList;

import net.garvovo.durabilitydamagerecipe.config.Config;
import net.garvovo.durabilitydamagerecipe.config.CraftingNotificationOption;
import net.garvovo.durabilitydamagerecipe.recipe.DamageShapedRecipe;
import net.garvovo.durabilitydamagerecipe.recipe.DamageShapelessRecipe;
import net.garvovo.durabilitydamagerecipe.recipe.ModRecipes;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1734;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3955;
import net.minecraft.class_3956;
import net.minecraft.class_8566;
import net.minecraft.class_8786;
import net.minecraft.class_9694;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1734.class)
public class CraftingResultSlotMixin extends class_1735 {

    /**
     * Supplies the grid: method_60501().comp_2795() turns it into the recipe input that both the
     * lookup and the damage loop read.
     */
    @Shadow @Final private class_8566 field_7870;
    /**
     * Used for the world check, the refusal messages and the sound position; the sound path checks
     * it for null first.
     */
    @Shadow @Final private class_1657 field_7868;

    public CraftingResultSlotMixin(class_1263 inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }

    // Refuses the result while any damageable ingredient would go past its max damage.
    @Override
    public boolean method_7674(class_1657 playerEntity) {
        // Built once, so the lookup, the damage loop and the result name in the messages all see
        // the same grid.
        class_9694 craftingRecipeInput = this.field_7870.method_60501().comp_2795();
        ArrayList<class_1799> overDamagedItems = new ArrayList<>();

        // Only a server world is checked; anywhere else the method falls through to the default
        // rule at the end.
        if (this.field_7868.method_37908() instanceof class_3218 serverWorld) {
            class_8786<class_3955> recipeEntry = serverWorld.method_64577().method_8132(class_3956.field_17545, craftingRecipeInput, serverWorld).orElse(null);
            // No recipe matches, e.g. an empty grid: the default rule decides.
            if (recipeEntry == null) {
                return super.method_7674(playerEntity);
            }
            // The serializer identifies the recipe kind. The casts below hold only because each
            // branch matches the serializer that DamageShapelessRecipe or DamageShapedRecipe
            // returns from method_8119.
            class_1865<? extends class_3955> recipeSerializer = recipeEntry.comp_1933().method_8119();
            if (recipeSerializer.equals(ModRecipes.DAMAGE_SHAPELESS_RECIPE_SERIALIZER)) {
                DamageShapelessRecipe damageShapelessRecipe = (DamageShapelessRecipe) recipeEntry.comp_1933();
                // Every slot index is scanned, so one grid can produce several over-damaged stacks
                // and several messages in a single call.
                for(int i = 0; i < craftingRecipeInput.method_59983(); ++i) {
                    class_1799 itemStack = craftingRecipeInput.method_59984(i);
                    if (itemStack.method_7963()) {
                        // For example, a stack with damage 58 and maximum 60 under a recipe damage
                        // of 3 gives 61, which passes 60 and blocks the result; at damage 57 the
                        // sum is exactly 60 and is still allowed.
                        int newDamage = itemStack.method_7919() + damageShapelessRecipe.getDamage();
                        if (newDamage > itemStack.method_7936()) {
                            // The ON message includes the overshoot (in the example above 61 - 60
                            // = 1) and the name of the crafted result.
                            if (Config.craftingNotificationOption == CraftingNotificationOption.ON) {
                                field_7868.method_7353(class_2561.method_43469(
                                        "text.durabilitydamagerecipe.crafting_grid_cannot_craft_reason",
                                        itemStack.method_63693().getString(),
                                        newDamage - itemStack.method_7936(),
                                        recipeEntry.comp_1933().method_8116(craftingRecipeInput, serverWorld.method_30349()).method_63693().getString()
                                ), true);
                            }

                            // The lore-friendly message leaves out the overshoot; any other option
                            // value sends nothing but still refuses the result.
                            if (Config.craftingNotificationOption == CraftingNotificationOption.LORE_FRIENDLY) {
                                field_7868.method_7353(class_2561.method_43469(
                                        "text.durabilitydamagerecipe.crafting_grid_cannot_craft_reason.lore_friendly",
                                        itemStack.method_63693().getString(),
                                        recipeEntry.comp_1933().method_8116(craftingRecipeInput, serverWorld.method_30349()).method_63693().getString()
                                ), true);
                            }
                            // Only whether this list is empty matters; the stacks themselves are
                            // not used again.
                            overDamagedItems.add(itemStack);
                        }
                    }
                }
            }

            // The same check for shaped recipes, differing only in the cast.
            if (recipeSerializer.equals(ModRecipes.DAMAGE_SHAPED_RECIPE_SERIALIZER)) {
                DamageShapedRecipe damageShapedRecipe = (DamageShapedRecipe) recipeEntry.comp_1933();
                for(int i = 0; i < craftingRecipeInput.method_59983(); ++i) {
                    class_1799 itemStack = craftingRecipeInput.method_59984(i);
                    if (itemStack.method_7963()) {
                        int newDamage = itemStack.method_7919() + damageShapedRecipe.getDamage();
                        if (newDamage > itemStack.method_7936()) {
                            if (Config.craftingNotificationOption == CraftingNotificationOption.ON) {
                                field_7868.method_7353(class_2561.method_43469(
                                        "text.durabilitydamagerecipe.crafting_grid_cannot_craft_reason",
                                        itemStack.method_63693().getString(),
                                        newDamage - itemStack.method_7936(),
                                        recipeEntry.comp_1933().method_8116(craftingRecipeInput, serverWorld.method_30349()).method_63693().getString()
                                ), true);
                            }

                            if (Config.craftingNotificationOption == CraftingNotificationOption.LORE_FRIENDLY) {
                                field_7868.method_7353(class_2561.method_43469(
                                        "text.durabilitydamagerecipe.crafting_grid_cannot_craft_reason.lore_friendly",
                                        itemStack.method_63693().getString(),
                                        recipeEntry.comp_1933().method_8116(craftingRecipeInput, serverWorld.method_30349()).method_63693().getString()
                                ), true);
                            }
                            overDamagedItems.add(itemStack);
                        }
                    }
                }
            }

            // One over-damaged stack is enough to refuse; otherwise the default rule still has the
            // last word.
            if (!overDamagedItems.isEmpty()) {
                return false;
            }
        }

        return super.method_7674(playerEntity);
    }

    // Plays the item break sound when a damageable ingredient does not come back as a remainder.
    @Inject(at = @At(
            value = "HEAD"
        ), method = "method_64650", cancellable = true
    )
    private void getRecipeRemaindersAndPlaySound(class_9694 input, class_1937 world, CallbackInfoReturnable<class_2371<class_1799>> cir) {
        // Only server worlds are handled. The handler never cancels, so the remainder method
        // itself still runs afterwards and its result is untouched.
        if (world instanceof class_3218 serverWorld) {
            // The lookup is unwrapped with get(), so this path expects the grid to match a recipe.
            class_8786<class_3955> recipeEntry = serverWorld.method_64577().method_8132(class_3956.field_17545, input, serverWorld).get();
            class_1865<? extends class_3955> recipeSerializer = recipeEntry.comp_1933().method_8119();
            if (recipeSerializer != null && (
                    recipeSerializer.equals(ModRecipes.DAMAGE_SHAPELESS_RECIPE_SERIALIZER) ||
                    recipeSerializer.equals(ModRecipes.DAMAGE_SHAPED_RECIPE_SERIALIZER)))
            {

                // A snapshot with the damageable input stack at each such slot and the empty stack
                // everywhere else.
                class_2371<class_1799> damageableItems = class_2371.method_10213(input.method_59983(), class_1799.field_8037);

                for (int i = 0; i < damageableItems.size(); ++i) {
                    if (input.method_59984(i).method_7963()) {
                        damageableItems.set(i, input.method_59984(i));
                    } else {
                        damageableItems.set(i, class_1799.field_8037);
                    }
                }

                // For both damage recipes, a damaged copy comes back only while the new damage
                // stays below the maximum; otherwise the slot is empty.
                class_2371<class_1799> remainingItems = serverWorld.method_64577().method_8132(class_3956.field_17545, input, serverWorld).get().comp_1933().method_17704(input);
                // Each damageable remainder is swapped for the input stack of the same slot, and
                // everything else for the empty stack. The list therefore mirrors the snapshot
                // only when every damageable input received a damageable remainder.
                for (int i = 0; i < remainingItems.size(); ++i) {
                    if (remainingItems.get(i).method_7963()) {
                        remainingItems.set(i, input.method_59984(i));
                    } else {
                        remainingItems.set(i, class_1799.field_8037);
                    }
                }

                // A difference means some damageable input was used up. For example, damage 59 of
                // maximum 60 with recipe damage 1 reaches 60: the take check allows it, the
                // remainder drops it, and the sound plays.
                if (!damageableItems.equals(remainingItems)) {
                    if (this.field_7868 != null) {
                        // Played at the player's block position with volume and pitch 1.
                        serverWorld.method_8396(null, this.field_7868.method_24515(), class_3414.method_47908(class_3417.field_15075.comp_349().comp_3319()), class_3419.field_15245, 1.0F, 1.0F);
                    }
                }
            }
        }
    }
}
