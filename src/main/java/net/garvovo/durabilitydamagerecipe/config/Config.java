/*
 * Holds the two notification options in static fields that the rest of the mod reads and writes
 * directly, and keeps them in a properties file in Fabric's config directory. loadConfigFromFile
 * replaces both fields from that file. writeConfigToFile stores each option's id under the same
 * two keys, so a write followed by a load gives back the same options. Read and write failures are
 * logged, not thrown.
 */
package net.garvovo.durabilitydamagerecipe.config;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;
import net.garvovo.durabilitydamagerecipe.DurabilityDamageRecipeMod;

/**
 * The notification options, kept as their ids in config/durabilitydamagerecipe.properties.
 */
public class Config {
    public static CraftingNotificationOption craftingNotificationOption = CraftingNotificationOption.ON;
    public static CrafterNotificationOption crafterNotificationOption = CrafterNotificationOption.ON;

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve(DurabilityDamageRecipeMod.MOD_ID + ".properties");
    }

    /**
     * Reads both options; one missing from the file, or a missing file, gives its default.
     */
    public static void loadConfigFromFile() {
        Properties properties = new Properties();
        if (Files.exists(file())) {
            try (Reader reader = Files.newBufferedReader(file())) {
                properties.load(reader);
            } catch (IOException e) {
                // Keys read before the failure stay in properties, and any key not read falls back
                // to ON below.
                DurabilityDamageRecipeMod.LOGGER.error("Could not read {}", file(), e);
            }
        }
        // A value that is not a number makes parseInt throw NumberFormatException, which nothing
        // here catches; a number that is no option id gives OFF, as ModStartTest checks with 7.
        craftingNotificationOption = CraftingNotificationOption.fromId(Integer.parseInt(properties.getProperty("crafting_notification_option",
                String.valueOf(CraftingNotificationOption.ON.method_7362()))));
        crafterNotificationOption = CrafterNotificationOption.fromId(Integer.parseInt(properties.getProperty("crafter_notification_option",
                String.valueOf(CrafterNotificationOption.ON.method_7362()))));
    }

    public static void writeConfigToFile() {
        Properties properties = new Properties();
        properties.setProperty("crafting_notification_option", String.valueOf(craftingNotificationOption.method_7362()));
        properties.setProperty("crafter_notification_option", String.valueOf(crafterNotificationOption.method_7362()));
        try {
            // Creates the config folder on the first save and does nothing when it already exists.
            Files.createDirectories(file().getParent());
            try (Writer writer = Files.newBufferedWriter(file())) {
                properties.store(writer, "Notifications: 0 off, 1 on, 2 lore friendly");
            }
        } catch (IOException e) {
            DurabilityDamageRecipeMod.LOGGER.error("Could not write {}", file(), e);
        }
    }
}
