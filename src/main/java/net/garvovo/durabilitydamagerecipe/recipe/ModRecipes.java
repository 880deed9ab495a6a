/*
 * Registers the two recipe serializers and two recipe types as static fields, so registration
 * happens when the class is first initialised. The serializers are the objects the recipe classes
 * return from method_8119, and CraftingResultSlotMixin compares against them to recognise damage
 * recipes.
 */
package net.garvovo.durabilitydamagerecipe.recipe;

import net.garvovo.durabilitydamagerecipe.DurabilityDamageRecipeMod;
import net.minecraft.class_1865;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3955;
import net.minecraft.class_3956;
import net.minecraft.class_7923;

public class ModRecipes {

    /**
     * Registered under durabilitydamagerecipe:crafting_damage_shapeless in field_41189; the type
     * below reuses that id in field_41188.
     */
    public static final class_1865<DamageShapelessRecipe> DAMAGE_SHAPELESS_RECIPE_SERIALIZER =
            class_2378.method_10230(class_7923.field_41189, class_2960.method_60655("durabilitydamagerecipe", "crafting_damage_shapeless"),
                    new DamageShapelessRecipe.Serializer());

    public static final class_3956<class_3955> DAMAGE_SHAPELESS_RECIPE_TYPE =
            class_2378.method_10230(class_7923.field_41188, class_2960.method_60655("durabilitydamagerecipe", "crafting_damage_shapeless"),
                    new class_3956<class_3955>() {
                        // Gives the otherwise empty anonymous type a readable string form.
                        public String toString() {
                            return "crafting_damage_shapeless";
                        }
                    });

    public static final class_1865<DamageShapedRecipe> DAMAGE_SHAPED_RECIPE_SERIALIZER =
            class_2378.method_10230(class_7923.field_41189, class_2960.method_60655("durabilitydamagerecipe", "crafting_damage_shaped"),
                    new DamageShapedRecipe.Serializer());

    public static final class_3956<class_3955> DAMAGE_SHAPED_RECIPE_TYPE =
            class_2378.method_10230(class_7923.field_41188, class_2960.method_60655("durabilitydamagerecipe", "crafting_damage_shaped"),
                    new class_3956<class_3955>() {
                        public String toString() {
                            return "crafting_damage_shaped";
                        }
                    });

    /**
     * Only logs, but calling it initialises the class, which runs the four static registrations
     * above, so it must run before they are needed.
     */
    public static void registerRecipes(){
        DurabilityDamageRecipeMod.LOGGER.info("Registering custom recipe for durabilitydamagerecipe");
    }
}
