/*
 * Tests the crafting table path: a 3x3 grid with a result slot bound to TestWorld's player.
 * method_7674 decides whether the player may take the result, and take crafts it and leaves the
 * remainders in the grid. Sounds are recorded at the player's position, and refusals go to the
 * action bar in the form that Config.craftingNotificationOption picks.
 */
package net.garvovo.durabilitydamagerecipe;

import static net.garvovo.durabilitydamagerecipe.TestWorld.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.garvovo.durabilitydamagerecipe.config.Config;
import net.garvovo.durabilitydamagerecipe.config.CraftingNotificationOption;
import net.minecraft.class_1734;
import net.minecraft.class_8566;

import org.junit.jupiter.api.Test;

class CraftingTableTest {
    private final TestWorld game = new TestWorld();
    private final class_8566 grid = new class_8566(3, 3);
    private final class_1734 resultSlot = new class_1734(game.player, grid);

    @Test
    void takingTheResultPutsTheDamagedToolBack() {
        // After taking, the shears stay in the middle slot with 0 + 1 = 1 damage, and the wool is
        // gone.
        grid.stacks.set(4, stack("shears", 0));
        grid.stacks.set(5, stack("white_wool", 0));
        assertEquals("4 minecraft:string", resultSlot.take().toString());
        assertEquals("[empty, empty, empty, empty, 1 minecraft:shears (damage 1), empty, empty, empty, empty]", grid.stacks.toString());
        assertEquals(List.of(), game.world.sounds);
    }

    @Test
    void refusedPastMaxDamageAndAllowedUpToItWithTheBreakSound() {
        assertTrue(resultSlot.method_7674(game.player), "an empty grid matches no recipe, so the slot's own rule answers");
        grid.stacks.set(0, stack("iron_axe", 249));
        grid.stacks.set(1, stack("oak_log", 0));
        // An iron axe at 249 plus the recipe's 2 damage would reach 251, one past its max of 250,
        // so the slot refuses and take yields an empty stack, leaving the grid as it was.
        assertFalse(resultSlot.method_7674(game.player));
        assertTrue(resultSlot.take().method_7960());
        // At 248 the same stack lands on 250 exactly, which is allowed and uses the axe up, so its
        // slot ends empty with a break sound; the shears below do the same at 237 + 1 = 238.
        grid.stacks.getFirst().method_7974(248);
        assertTrue(resultSlot.method_7674(game.player));
        assertEquals("6 minecraft:oak_planks", resultSlot.take().toString());
        assertTrue(grid.stacks.getFirst().method_7960());
        grid.stacks.set(0, stack("shears", 237));
        grid.stacks.set(1, stack("white_wool", 0));
        assertEquals("4 minecraft:string", resultSlot.take().toString());
        assertTrue(grid.stacks.getFirst().method_7960());
        assertEquals(List.of("minecraft:entity.item.break at 0, 64, 0", "minecraft:entity.item.break at 0, 64, 0"), game.world.sounds);
    }

    @Test
    void eachRefusalShowsTheMessageThatTheConfigAsksFor() {
        grid.stacks.set(0, stack("shears", 238));
        grid.stacks.set(1, stack("white_wool", 0));
        List<String> expected = List.of("", "Your Shears would go 1 past its durability to craft String.", "Your Shears is too worn to craft String.");
        for (CraftingNotificationOption option : CraftingNotificationOption.values()) {
            Config.craftingNotificationOption = option;
            // Each pass clears the bar, so only this refusal's text is compared; a refusal leaves
            // the grid alone, so the same stacks serve every option.
            game.player.actionBar.clear();
            assertFalse(resultSlot.method_7674(game.player));
            assertEquals(expected.get(option.method_7362()), String.join("", game.player.actionBar));
        }
    }
}
