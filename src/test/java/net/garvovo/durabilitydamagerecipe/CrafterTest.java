/*
 * Drives a crafter block through the test world: each test places it with TestWorld's player as
 * placer, fills its slots and triggers it, then checks the ejected stacks, block state, sounds,
 * world events and the player's chat. Within one test the ejected list and the chat pile up across
 * triggers unless cleared. Config.crafterNotificationOption is static and outlives a test, so the
 * test that needs ON sets it itself.
 */
package net.garvovo.durabilitydamagerecipe;

import static net.garvovo.durabilitydamagerecipe.TestWorld.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;
import java.util.UUID;

import net.garvovo.durabilitydamagerecipe.access.CrafterBlockEntityAccessor;
import net.garvovo.durabilitydamagerecipe.config.Config;
import net.garvovo.durabilitydamagerecipe.config.CrafterNotificationOption;
import net.minecraft.class_11368;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_8886;
import net.minecraft.class_8887;

import org.junit.jupiter.api.Test;

class CrafterTest {
    private final TestWorld game = new TestWorld();
    private final class_2338 pos = new class_2338(0, 64, 1);
    private final class_8886 block = new class_8886();

    /**
     * Places the block again on each call and only then reads the block entity from the world, so
     * the stacks go into whatever crafter is at pos after placing; slots past the given stacks are
     * left as placing left them.
     */
    private class_8887 placeAndTrigger(class_1799... stacks) {
        block.place(game.world, pos, game.player);
        class_8887 crafter = (class_8887) game.world.method_8321(pos);
        for (int i = 0; i < stacks.length; i++) {
            crafter.method_11282().set(i, stacks[i]);
        }
        block.trigger(game.world, pos);
        return crafter;
    }

    private static UUID owner(class_8887 crafter) {
        return ((CrafterBlockEntityAccessor) crafter).durabilityDamageRecipe$getUUID();
    }

    @Test
    void placerIsTheOwnerAndIsSavedAndLoaded() {
        class_8887 loaded = new class_8887();
        loaded.load(new class_11368(placeAndTrigger().save().data));
        assertEquals(game.player.method_5667(), owner(loaded));
        // Loading other saved data into the same object replaces the owner read before instead of
        // keeping it.
        loaded.load(new class_11368(new class_8887().save().data));
        assertEquals(new UUID(0, 0), owner(loaded));
    }

    @Test
    void craftEjectsTheResultThenTheDamagedToolAndTakesOneOfEachSlot() {
        class_1799 wool = new class_1799(class_1802.byId("white_wool"), 2);
        // Shears at damage 0 and two wool: the string is ejected first, then the shears with 0 + 1
        // = 1 damage, and only one wool is taken.
        class_8887 crafter = placeAndTrigger(stack("shears", 0), wool);
        assertEquals("[4 minecraft:string, 1 minecraft:shears (damage 1)]", game.world.ejected.toString());
        assertEquals("[empty, 1 minecraft:white_wool]", crafter.method_11282().subList(0, 2).toString());
        assertEquals(true, game.world.states.get(pos).properties().get("crafting"));
        assertEquals(6, crafter.craftingTicksRemaining);
        assertEquals(List.of(), game.world.sounds);
    }

    @Test
    void toolPastItsMaxIsEjectedAndTheOwnerToldAsTheConfigAsks() {
        // Messages are indexed by option id, so OFF, with id 0, expects no chat.
        List<String> expected = List.of("", "The Shears in the crafter at 0, 64, 1 would go 1 past its durability to craft String, so it was ejected.",
                "Your crafter spat out its Shears, too worn to craft String.");
        for (CrafterNotificationOption option : CrafterNotificationOption.values()) {
            Config.crafterNotificationOption = option;
            game.player.chat.clear();
            game.world.ejected.clear();
            // Shears at 238 plus the recipe's 1 damage would reach 239, one past their durability,
            // so they are ejected unchanged and the wool stays in its slot.
            class_8887 crafter = placeAndTrigger(stack("shears", 238), stack("white_wool", 0));
            assertEquals("[1 minecraft:shears (damage 238)]", game.world.ejected.toString());
            assertEquals("[empty, 1 minecraft:white_wool]", crafter.method_11282().subList(0, 2).toString());
            assertEquals(expected.get(option.method_7362()), String.join("", game.player.chat));
        }
        // With the world's player list empty the owner cannot be reached, so nothing is said,
        // though the last loop pass left the option at LORE_FRIENDLY.
        game.world.players.clear();
        game.player.chat.clear();
        placeAndTrigger(stack("shears", 238), stack("white_wool", 0));
        assertEquals(List.of(), game.player.chat);
    }

    @Test
    void placedByNoEntityItHasNoOwnerAndItsFailureTellsNoOne() {
        Config.crafterNotificationOption = CrafterNotificationOption.ON;
        // With no placer the owner stays null; the failed craft still ejects the shears, but no
        // one is told.
        block.place(game.world, pos, null);
        class_8887 crafter = (class_8887) game.world.method_8321(pos);
        crafter.method_11282().set(0, stack("shears", 238));
        crafter.method_11282().set(1, stack("white_wool", 0));
        block.trigger(game.world, pos);
        assertNull(owner(crafter));
        assertEquals("[1 minecraft:shears (damage 238)]", game.world.ejected.toString());
        assertEquals(List.of(), game.player.chat);
    }

    @Test
    void toolUsedUpPlaysTheBreakSound() {
        // Shears at 237 + 1 and an iron axe at 248 + 2 each land exactly on their max, so both
        // crafts succeed but use the tool up: only the results are ejected, with one break sound
        // each at the crafter.
        placeAndTrigger(stack("shears", 237), stack("white_wool", 0));
        placeAndTrigger(stack("iron_axe", 248), stack("oak_log", 0));
        assertEquals("[4 minecraft:string, 6 minecraft:oak_planks]", game.world.ejected.toString());
        assertEquals(List.of("minecraft:entity.item.break at 0, 64, 1", "minecraft:entity.item.break at 0, 64, 1"), game.world.sounds);
    }

    @Test
    void noMatchingRecipeFailsWithEvent1050() {
        // A lone stick matches no recipe: only event 1050 is recorded, and the stick stays in slot
        // 0.
        class_8887 crafter = placeAndTrigger(stack("stick", 0));
        assertEquals(List.of(1050), game.world.events);
        assertEquals(List.of(), game.world.ejected);
        assertEquals("1 minecraft:stick", crafter.method_11282().getFirst().toString());
    }
}
