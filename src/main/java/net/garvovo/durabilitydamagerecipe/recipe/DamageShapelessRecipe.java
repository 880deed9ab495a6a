/*
 * Defines a shapeless crafting recipe with one to nine ingredients that returns its damageable
 * ingredients with added damage as remainders. matches checks the ingredient count and then hands
 * the comparison to the input. craft copies the stored result, and method_17704 builds the
 * remainders that CraftingResultSlotMixin inspects to refuse results and play its sound. The
 * nested Serializer moves group, category, result, damage and ingredients through a map codec for
 * data and a packet codec for the network; ModRecipes registers it.
 */
package net.garvovo.durabilitydamagerecipe.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.class_10295;
import net.minecraft.class_10301;
import net.minecraft.class_10302;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_3955;
import net.minecraft.class_3956;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.minecraft.class_9694;
import net.minecraft.class_9887;

import org.jetbrains.annotations.Nullable;

public class DamageShapelessRecipe implements class_3955 {
    final String group;
    final class_7710 category;
    final class_1799 result;
    /**
     * Added to each damageable ingredient per craft; it is 1 when the data omits it and is not
     * range-checked here.
     */
    final int damage;
    /**
     * The data codec requires one to nine entries; matching, placement and display all read this
     * list.
     */
    final List<class_1856> ingredients;
    /**
     * Built from the ingredient list on the first request and cached afterwards.
     */
    @Nullable
    private class_9887 ingredientPlacement;

    public DamageShapelessRecipe(String group, class_7710 category, class_1799 result, int damage, List<class_1856> ingredients) {
        this.group = group;
        this.category = category;
        this.result = result;
        this.damage = damage;
        this.ingredients = ingredients;
    }

    // Damageable ingredients come back with extra damage, or are used up once they reach max damage.
    @Override
    public class_2371<class_1799> method_17704(class_9694 input) {
        // Every slot starts empty, so a used-up ingredient leaves nothing behind.
        class_2371<class_1799> remainders = class_2371.method_10213(input.method_59983(), class_1799.field_8037);

        for (int i = 0; i < remainders.size(); ++i) {
            class_1799 item = input.method_59984(i);
            if (item.method_7963()) {
                // For example, damage 1 at maximum 3 with recipe damage 2 gives 3. The take check
                // allows it, since 3 is not above 3, but 3 is not below 3, so the stack is
                // consumed here.
                int newDamage = item.method_7919() + damage;
                if (newDamage < item.method_7936()) {
                    // Only the copy gets the new damage; the input stack is left as it was.
                    class_1799 newItemStack = item.method_7972();
                    newItemStack.method_7974(newDamage);
                    remainders.set(i, newItemStack);
                }
            } else {
                // Non-damageable slots take whatever method_7858 of the stack's item returns
                // instead of staying empty.
                remainders.set(i, item.method_7909().method_7858());
            }
        }

        return remainders;
    }

    @Override
    public String method_8112() {
        return this.group;
    }

    @Override
    public class_7710 method_45441() {
        return this.category;
    }

    @Override
    public class_9887 method_61671() {
        if (this.ingredientPlacement == null) {
            this.ingredientPlacement = class_9887.method_61686(this.ingredients);
        }
        return this.ingredientPlacement;
    }

    public boolean matches(class_9694 craftingRecipeInput, class_1937 world) {
        // The first gate is that the input's method_59990 count must equal the number of
        // ingredients; any mismatch fails before the ingredients are examined.
        if (craftingRecipeInput.method_59990() != this.ingredients.size()) {
            return false;
        }
        // With a single slot and a single ingredient, that ingredient tests the stack directly.
        if (craftingRecipeInput.method_59983() == 1 && this.ingredients.size() == 1) {
            return this.ingredients.getFirst().method_8093(craftingRecipeInput.method_59984(0));
        }
        // Otherwise matching is left to method_59988 of the input, called with this recipe and
        // null.
        return craftingRecipeInput.method_59988().method_61538(this, null);
    }

    public class_1799 craft(class_9694 craftingRecipeInput, class_7225.class_7874 wrapperLookup) {
        // Returns a copy, so callers never receive the stored result stack.
        return this.result.method_7972();
    }

    @Override
    public class_1865<DamageShapelessRecipe> method_8119() {
        return ModRecipes.DAMAGE_SHAPELESS_RECIPE_SERIALIZER;
    }

    @Override
    public class_3956<class_3955> method_17716() {
        return class_3956.field_17545;
    }

    @Override
    public List<class_10295> method_64664() {
        // One display entry: each ingredient mapped through method_64673, then the result and
        // class_1802.field_8465.
        return List.of(new class_10301(this.ingredients.stream().map(class_1856::method_64673).toList(), new class_10302.class_10307(this.result), new class_10302.class_10306(class_1802.field_8465)));
    }

    /**
     * Always false for this recipe.
     */
    public boolean method_8118() {
        return false;
    }

    public int getDamage() {
        return damage;
    }

    @Override
    public class_1799 method_8116(class_9694 craftingRecipeInput, class_7225.class_7874 wrapperLookup) {
        return craft(craftingRecipeInput, wrapperLookup);
    }

    @Override
    public boolean method_8115(class_9694 craftingRecipeInput, class_1937 world) {
        return matches(craftingRecipeInput, world);
    }

    public static class Serializer implements class_1865<DamageShapelessRecipe> {
        /**
         * Group defaults to "", category falls back to field_40251 and damage to 1; ingredients
         * are required and must number one to nine. There is no notification field in this format.
         */
        private static final MapCodec<DamageShapelessRecipe> CODEC = RecordCodecBuilder.mapCodec((instance) -> instance.group(
                Codec.STRING.optionalFieldOf("group", "").forGetter((shapelessRecipe) -> shapelessRecipe.group),
                class_7710.field_40252.fieldOf("category").orElse(class_7710.field_40251).forGetter((shapelessRecipe) -> shapelessRecipe.category),
                class_1799.field_51397.fieldOf("result").forGetter((shapelessRecipe) -> shapelessRecipe.result),
                Codec.INT.optionalFieldOf("damage", 1).forGetter((recipe) -> recipe.damage),
                class_1856.field_46095.listOf(1, 9).fieldOf("ingredients").forGetter((shapelessRecipe) -> shapelessRecipe.ingredients))
                .apply(instance, DamageShapelessRecipe::new)
        );
        public static final class_9139<class_9129, DamageShapelessRecipe> PACKET_CODEC = class_9139.method_56437(Serializer::write, Serializer::read);

        public Serializer() {
        }

        public MapCodec<DamageShapelessRecipe> method_53736() {
            return CODEC;
        }

        public class_9139<class_9129, DamageShapelessRecipe> method_56104() {
            return PACKET_CODEC;
        }

        /**
         * Reads group, category, ingredients, result and damage in the order write emits them.
         * That order differs from the codec's, and only these two methods must agree.
         */
        private static DamageShapelessRecipe read(class_9129 buf) {
            String group = buf.method_19772();
            class_7710 craftingRecipeCategory = buf.method_10818(class_7710.class);
            List<class_1856> ingredients = class_1856.field_48355.method_56433(class_9135.method_56363()).decode(buf);
            class_1799 itemStack = class_1799.field_48349.decode(buf);
            int damage = buf.readInt();
            return new DamageShapelessRecipe(group, craftingRecipeCategory, itemStack, damage, ingredients);
        }

        private static void write(class_9129 buf, DamageShapelessRecipe recipe) {
            buf.method_10814(recipe.group);
            buf.method_10817(recipe.category);
            class_1856.field_48355.method_56433(class_9135.method_56363()).encode(buf, recipe.ingredients);
            class_1799.field_48349.encode(buf, recipe.result);
            buf.method_53002(recipe.damage);
        }
    }
}
