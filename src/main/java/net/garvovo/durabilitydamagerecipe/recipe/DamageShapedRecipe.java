/*
 * Defines a shaped crafting recipe that matches and crafts from a pattern, and returns its
 * damageable ingredients with extra damage as remainders. The pattern in raw drives matching,
 * display and placement, and result is copied on every craft. damage feeds both method_17704 here
 * and the take check in CraftingResultSlotMixin. The nested Serializer moves the same six fields
 * through CODEC for data files and PACKET_CODEC for the network; ModRecipes registers it, and
 * method_8119 returns it.
 */
package net.garvovo.durabilitydamagerecipe.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.class_10295;
import net.minecraft.class_10300;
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
import net.minecraft.class_8957;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.class_9694;
import net.minecraft.class_9887;

import org.jetbrains.annotations.Nullable;

public class DamageShapedRecipe implements class_3955 {
    /**
     * The pattern supplies matching, the display's width, height and ingredient slots, and the
     * ingredient placement.
     */
    final class_8957 raw;
    final class_1799 result;
    final String group;
    final class_7710 category;
    /**
     * Added to each damageable ingredient per craft; it defaults to 1 when the data omits it, and
     * nothing here bounds its range.
     */
    final int damage;
    /**
     * Returned by method_49188; it defaults to true when the data omits it.
     */
    final boolean showNotification;
    /**
     * Built from the pattern on the first request and then reused, which is sound because raw is
     * final.
     */
    @Nullable
    private class_9887 ingredientPlacement;

    public DamageShapedRecipe(String group, class_7710 category, class_8957 raw, class_1799 result, int damage, boolean showNotification) {
        this.group = group;
        this.category = category;
        this.raw = raw;
        this.result = result;
        this.damage = damage;
        this.showNotification = showNotification;
    }

    // Damageable ingredients come back with extra damage, or are used up once they reach max damage.
    @Override
    public class_2371<class_1799> method_17704(class_9694 input) {
        // Every slot starts empty, so an ingredient that is used up leaves an empty slot.
        class_2371<class_1799> remainders = class_2371.method_10213(input.method_59983(), class_1799.field_8037);

        for (int i = 0; i < remainders.size(); ++i) {
            class_1799 item = input.method_59984(i);
            if (item.method_7963()) {
                // For example, damage 10 at maximum 60 with recipe damage 1 gives 11, below 60, so
                // a copy with damage 11 returns; at damage 59 the sum is 60 and the slot stays
                // empty.
                int newDamage = item.method_7919() + damage;
                if (newDamage < item.method_7936()) {
                    // The new damage goes on a copy, so the input stack itself is not modified
                    // here.
                    class_1799 newItemStack = item.method_7972();
                    newItemStack.method_7974(newDamage);
                    remainders.set(i, newItemStack);
                }
            } else {
                // Non-damageable slots, empty ones included, take whatever method_7858 of the
                // stack's item returns instead of staying empty.
                remainders.set(i, item.method_7909().method_7858());
            }
        }

        return remainders;
    }

    @Override
    public boolean method_49188() {
        return showNotification;
    }

    @Override
    public String method_8112() {
        return this.group;
    }

    public boolean matches(class_9694 craftingRecipeInput, class_1937 world) {
        return this.raw.method_55078(craftingRecipeInput);
    }

    public class_1799 craft(class_9694 craftingRecipeInput, class_7225.class_7874 wrapperLookup) {
        // Returns a copy, so callers never receive the stored result stack.
        return this.result.method_7972();
    }

    @Override
    public class_1865<DamageShapedRecipe> method_8119() {
        return ModRecipes.DAMAGE_SHAPED_RECIPE_SERIALIZER;
    }

    @Override
    public class_3956<class_3955> method_17716() {
        return class_3956.field_17545;
    }

    /**
     * Always false for this recipe.
     */
    public boolean method_8118() {
        return false;
    }

    @Override
    public List<class_10295> method_64664() {
        // One display entry: the pattern's width and height; each ingredient slot mapped through
        // method_64673, or field_54681 where the slot holds no ingredient; the result; and
        // class_1802.field_8465.
        return List.of(new class_10300(this.raw.method_59995(), this.raw.method_59996(), this.raw.method_59997().stream().map(ingredient -> {
            return ingredient.<class_10302>map(class_1856::method_64673).orElse(class_10302.class_10305.field_54681);
        }).toList(), new class_10302.class_10307(this.result), new class_10302.class_10306(class_1802.field_8465)));
    }

    @Override
    public class_9887 method_61671() {
        if (this.ingredientPlacement == null) {
            this.ingredientPlacement = class_9887.method_61683(this.raw.method_59997());
        }

        return this.ingredientPlacement;
    }

    @Override
    public class_7710 method_45441() {
        return this.category;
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

    public static class Serializer implements class_1865<DamageShapedRecipe> {
        /**
         * A missing group becomes "", a missing category falls back to field_40251, damage to 1
         * and show_notification to true; the pattern fields come from field_47321 at the same
         * level as the others.
         */
        public static final MapCodec<DamageShapedRecipe> CODEC = RecordCodecBuilder.mapCodec((instance) -> instance.group(
                Codec.STRING.optionalFieldOf("group", "").forGetter((recipe) -> recipe.group),
                class_7710.field_40252.fieldOf("category").orElse(class_7710.field_40251).forGetter((recipe) -> recipe.category),
                class_8957.field_47321.forGetter((recipe) -> recipe.raw),
                class_1799.field_51397.fieldOf("result").forGetter((recipe) -> recipe.result),
                Codec.INT.optionalFieldOf("damage", 1).forGetter((recipe) -> recipe.damage),
                Codec.BOOL.optionalFieldOf("show_notification", true).forGetter((shapedRecipe) -> shapedRecipe.showNotification))
                .apply(instance, DamageShapedRecipe::new)
        );
        public static final class_9139<class_9129, DamageShapedRecipe> PACKET_CODEC = class_9139.method_56437(Serializer::write, Serializer::read);

        public Serializer() {
        }

        public MapCodec<DamageShapedRecipe> method_53736() {
            return CODEC;
        }

        public class_9139<class_9129, DamageShapedRecipe> method_56104() {
            return PACKET_CODEC;
        }

        /**
         * Reads group, category, pattern, result, damage and flag in exactly the order write emits
         * them; changing one side alone would misalign every later field.
         */
        private static DamageShapedRecipe read(class_9129 buf) {
            String group = buf.method_19772();
            class_7710 craftingRecipeCategory = buf.method_10818(class_7710.class);
            class_8957 shapedRecipePattern = class_8957.field_48359.decode(buf);
            class_1799 itemStack = class_1799.field_48349.decode(buf);
            int damage = buf.readInt();
            boolean showNotification = buf.readBoolean();
            return new DamageShapedRecipe(group, craftingRecipeCategory, shapedRecipePattern, itemStack, damage, showNotification);
        }

        private static void write(class_9129 buf, DamageShapedRecipe recipe) {
            buf.method_10814(recipe.group);
            buf.method_10817(recipe.category);
            class_8957.field_48359.encode(buf, recipe.raw);
            class_1799.field_48349.encode(buf, recipe.result);
            buf.method_53002(recipe.damage);
            buf.method_52964(recipe.showNotification);
        }
    }
}
