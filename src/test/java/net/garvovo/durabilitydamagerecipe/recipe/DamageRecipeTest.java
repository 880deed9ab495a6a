/*
 * Tests the mod's two recipe classes: matching through the world's recipe manager, results and
 * remainders, codec defaults and limits, and the round trip through the network codec. Recipes
 * that TestWorld.match finds are cast to the mod's classes, so the example pack must supply the
 * shears-and-wool and axe-and-log recipes. Each test gets its own TestWorld and its own shears and
 * wool stacks, and recipes added with load stay only in that test's world.
 */
package net.garvovo.durabilitydamagerecipe.recipe;

import static net.garvovo.durabilitydamagerecipe.TestWorld.input;
import static net.garvovo.durabilitydamagerecipe.TestWorld.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import java.util.List;

import net.garvovo.durabilitydamagerecipe.TestWorld;
import net.minecraft.class_10300;
import net.minecraft.class_10301;
import net.minecraft.class_10302;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_2371;
import net.minecraft.class_2960;
import net.minecraft.class_3956;
import net.minecraft.class_7710;
import net.minecraft.class_9129;
import net.minecraft.class_9694;

import org.junit.jupiter.api.Test;

class DamageRecipeTest {
    private final TestWorld game = new TestWorld();
    private final class_1799 shears = stack("shears", 5);
    private final class_1799 wool = stack("white_wool", 0);

    @Test
    void shapelessRecipeMatchesInAnyOrderAndGivesTheToolBackDamaged() {
        // The wool and shears sit in scattered slots and still match, since the shapeless recipe
        // ignores positions.
        class_9694 input = input(class_1799.field_8037, wool, class_1799.field_8037, class_1799.field_8037, shears);
        DamageShapelessRecipe recipe = (DamageShapelessRecipe) game.match(input).orElseThrow();
        assertEquals("4 minecraft:string", recipe.method_8116(input, null).toString());
        // There is one remainder per slot of the input the recipe received: the wool leaves
        // nothing, and the shears come back at 5 + 1 = 6 damage.
        assertEquals("[empty, 1 minecraft:shears (damage 6)]", recipe.method_17704(input).toString());
        // The field's stack still has 5 damage, so the remainder is a separate stack and the input
        // is left as it was.
        assertEquals(5, shears.method_7919());
        // An extra stick or a missing wool stops the match, so the grid must hold exactly the
        // listed ingredients.
        assertTrue(game.match(input(wool, shears, stack("stick", 0))).isEmpty());
        assertTrue(game.match(input(shears)).isEmpty());
        assertEquals(2, recipe.method_61671().ingredients().size());
        assertEquals(new class_10302.class_10306(class_1802.byId("shears")), ((class_10301) recipe.method_64664().getFirst()).ingredients().getFirst());
    }

    @Test
    void shapedRecipeMatchesAsWrittenOrMirroredAndNowhereElse() {
        class_1799 axe = stack("iron_axe", 0), log = stack("oak_log", 0);
        DamageShapedRecipe recipe = (DamageShapedRecipe) game.match(input(axe, log)).orElseThrow();
        // The log left of the axe one row down is the mirror of the axe-then-log row and selects
        // the same recipe, while the axe above the log matches nothing.
        class_9694 mirrored = input(class_1799.field_8037, class_1799.field_8037, class_1799.field_8037, log, axe);
        assertEquals(recipe, game.match(mirrored).orElseThrow());
        assertTrue(game.match(input(axe, class_1799.field_8037, class_1799.field_8037, log)).isEmpty());
        assertEquals("6 minecraft:oak_planks", recipe.method_8116(mirrored, null).toString());
        assertEquals("[empty, 1 minecraft:iron_axe (damage 2)]", recipe.method_17704(mirrored).toString());
        assertEquals(class_7710.BUILDING, recipe.method_45441());
        assertEquals(2, recipe.method_61671().ingredients().size());
    }

    @Test
    void damageableIngredientsComeBackBelowMaxAndAreUsedUpAtIt() {
        // Built directly with 1 damage: shears at 236 come back at 237, below their max of 238,
        // while those at 237 reach 238 and are used up; the milk bucket leaves a bucket.
        DamageShapelessRecipe recipe = new DamageShapelessRecipe("", class_7710.field_40251, wool, 1, List.of(
                ingredient("shears"), ingredient("shears"), ingredient("milk_bucket")));
        class_2371<class_1799> remainders = recipe.method_17704(input(stack("shears", 236), stack("shears", 237), stack("milk_bucket", 0)));
        assertEquals("[1 minecraft:shears (damage 237), empty, 1 minecraft:bucket]", remainders.toString());
    }

    @Test
    void codecsFillDefaultsAndRejectBrokenRecipes() {
        // The first two recipes omit every optional field and still load; the two below fail
        // because zero and ten ingredients fall outside the allowed list size.
        assertTrue(load("diagonal", "{'type': 'durabilitydamagerecipe:crafting_damage_shaped', 'pattern': ['A ', ' A'],"
                + " 'key': {'A': 'minecraft:shears'}, 'result': {'id': 'minecraft:stick'}}"));
        assertTrue(load("either", "{'type': 'durabilitydamagerecipe:crafting_damage_shapeless',"
                + " 'ingredients': [['minecraft:flint_and_steel', 'minecraft:stick']], 'result': {'id': 'minecraft:stick'}}"));
        assertFalse(load("none", "{'type': 'durabilitydamagerecipe:crafting_damage_shapeless', 'ingredients': [], 'result': {'id': 'minecraft:stick'}}"));
        assertFalse(load("ten", "{'type': 'durabilitydamagerecipe:crafting_damage_shapeless', 'ingredients': ['minecraft:stick',"
                + " 'minecraft:stick', 'minecraft:stick', 'minecraft:stick', 'minecraft:stick', 'minecraft:stick', 'minecraft:stick',"
                + " 'minecraft:stick', 'minecraft:stick', 'minecraft:stick'], 'result': {'id': 'minecraft:stick'}}"));

        // Two shears on the diagonal select the diagonal recipe loaded above, which shows the
        // defaults: empty group, category field_40251, 1 damage and notifications on.
        DamageShapedRecipe shaped = (DamageShapedRecipe) game.match(input(shears, class_1799.field_8037, class_1799.field_8037,
                class_1799.field_8037, stack("shears", 0))).orElseThrow();
        assertEquals(List.of("", class_7710.field_40251, 1, true), List.of(shaped.group, shaped.category, shaped.damage, shaped.showNotification));
        // Entry 1 sits under the space in the pattern's first row.
        assertEquals(class_10302.class_10305.field_54681, ((class_10300) shaped.method_64664().getFirst()).ingredients().get(1));
        // A lone flint and steel matches one alternative of the either recipe, and the result
        // count defaults to 1.
        DamageShapelessRecipe shapeless = (DamageShapelessRecipe) game.match(input(stack("flint_and_steel", 0))).orElseThrow();
        assertEquals(List.of("", class_7710.field_40251, 1, "1 minecraft:stick"),
                List.of(shapeless.group, shapeless.category, shapeless.damage, shapeless.result.toString()));
    }

    @Test
    void packetCodecsWriteAndReadEveryField() {
        DamageShapedRecipe shaped = DamageShapedRecipe.Serializer.CODEC.decode(JsonParser.parseString("{'group': 'g', 'category': 'equipment',"
                + " 'pattern': ['AL'], 'key': {'A': 'minecraft:shears', 'L': 'minecraft:white_wool'}, 'result': {'id': 'minecraft:string', 'count': 2},"
                + " 'damage': 3, 'show_notification': false}").getAsJsonObject());
        class_9129 buf = new class_9129();
        shaped.method_8119().method_56104().encode(buf, shaped);
        // Every field set in the JSON survives the trip through the buffer, and the read recipe
        // still matches wool before shears, the mirror of its AL pattern.
        DamageShapedRecipe shapedRead = shaped.method_8119().method_56104().decode(buf);
        assertEquals(List.of("g", class_7710.EQUIPMENT, "2 minecraft:string", 3, false), List.of(shapedRead.group, shapedRead.category,
                shapedRead.result.toString(), shapedRead.damage, shapedRead.showNotification));
        assertTrue(shapedRead.matches(input(wool, shears), null));

        DamageShapelessRecipe shapeless = new DamageShapelessRecipe("h", class_7710.REDSTONE, wool, 4, List.of(ingredient("shears"), ingredient("stick")));
        // The same buffer is reused; the shaped recipe was read out in full first, so decoding
        // starts at the shapeless data.
        shapeless.method_8119().method_56104().encode(buf, shapeless);
        DamageShapelessRecipe shapelessRead = shapeless.method_8119().method_56104().decode(buf);
        assertEquals(List.of("h", class_7710.REDSTONE, "1 minecraft:white_wool", 4), List.of(shapelessRead.group, shapelessRead.category,
                shapelessRead.result.toString(), shapelessRead.damage));
        assertTrue(shapelessRead.matches(input(stack("stick", 0), shears), null));
    }

    private static class_1856 ingredient(String id) {
        return new class_1856(List.of(class_1802.byId(id)));
    }

    private boolean load(String name, String json) {
        // add reports whether the recipe manager accepted the JSON, and accepted recipes are what
        // match finds later in the same test.
        return game.world.method_64577().add(class_2960.method_60655("test", name), JsonParser.parseString(json).getAsJsonObject());
    }
}
