/*
 * Opens the mod's config screen through the Mod Menu entrypoint, as Mod Menu would, and presses
 * its widgets. The screen's first child is an option list whose entries cycle the crafting table
 * and crafter options. The second child saves and returns to the parent, and the third returns
 * without saving. A press on an option changes Config's static field at once, so the cancel test
 * checks that the field is put back.
 */
package net.garvovo.durabilitydamagerecipe.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_353;
import net.minecraft.class_437;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ConfigScreenTest {
    private static final Path CONFIG_FILE = Path.of("config/durabilitydamagerecipe.properties");
    private final class_310 client = class_310.method_1551();
    private final class_437 parent = new class_437(class_2561.method_43470("Mods")) {
    };

    /**
     * Opens the config screen as Mod Menu does, with no config file yet.
     */
    private class_437 open() throws IOException {
        // Deleting the file and then loading sets both options to ON, so each test starts from the
        // defaults, whatever an earlier test left.
        Files.deleteIfExists(CONFIG_FILE);
        Config.loadConfigFromFile();
        client.method_1507(parent);
        ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).getFirst();
        client.method_1507(modMenu.getModConfigScreenFactory().create(parent));
        return client.currentScreen;
    }

    private static class_339 option(class_437 screen, int index) {
        return ((class_353) screen.children.getFirst()).entries.get(index);
    }

    @AfterEach
    void removeConfigFile() throws IOException {
        Files.deleteIfExists(CONFIG_FILE);
    }

    @Test
    void cycledOptionIsSavedByTheFirstButton() throws IOException {
        class_437 screen = open();
        class_339 crafting = option(screen, 0);
        assertEquals("Crafting table notifications: On", crafting.message.getString());
        // Presses cycle ON, then LORE_FRIENDLY, then OFF, and set the Config field on each press;
        // the tooltip follows the value shown.
        crafting.onPress();
        assertEquals("Crafting table notifications: Lore friendly", crafting.message.getString());
        assertEquals("Tells which tool is too worn, without numbers.", crafting.tooltip.text().getString());
        crafting.onPress();
        assertEquals(CraftingNotificationOption.OFF, Config.craftingNotificationOption);
        class_332 context = new class_332();
        // The mod's title is the last text drawn.
        screen.method_25394(context, 0, 0, 0);
        assertEquals("Durability Damage Recipe", context.drawn.getLast());
        ((class_339) screen.children.get(1)).onPress();
        assertSame(parent, client.currentScreen);
        assertTrue(Files.readString(CONFIG_FILE).contains("crafting_notification_option=0"));
    }

    @Test
    void secondButtonThrowsTheEditAway() throws IOException {
        class_437 screen = open();
        option(screen, 1).onPress();
        assertEquals(CrafterNotificationOption.LORE_FRIENDLY, Config.crafterNotificationOption);
        ((class_339) screen.children.get(2)).onPress();
        assertSame(parent, client.currentScreen);
        assertEquals(CrafterNotificationOption.ON, Config.crafterNotificationOption);
        assertFalse(Files.exists(CONFIG_FILE));
    }
}
