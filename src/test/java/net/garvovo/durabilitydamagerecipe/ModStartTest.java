/*
 * Starts the mod through FabricLoader's entrypoint lists and checks what that leaves behind: the
 * two recipe serializers and two recipe types in their registries, the config surviving a write
 * and a load, and the data generation entrypoint running. The config tests write a real properties
 * file, and the AfterEach deletes it, so no test starts with another's file.
 */
package net.garvovo.durabilitydamagerecipe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.garvovo.durabilitydamagerecipe.config.Config;
import net.garvovo.durabilitydamagerecipe.config.CrafterNotificationOption;
import net.garvovo.durabilitydamagerecipe.config.CraftingNotificationOption;
import net.garvovo.durabilitydamagerecipe.recipe.ModRecipes;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ModStartTest {
    /**
     * Assumes the loader's config directory is config under the working directory; if it were
     * elsewhere, these writes and deletes would miss the file Config uses.
     */
    private static final Path CONFIG_FILE = Path.of("config/durabilitydamagerecipe.properties");

    @AfterEach
    void removeConfigFile() throws IOException {
        Files.deleteIfExists(CONFIG_FILE);
    }

    @Test
    void mainEntrypointRegistersBothSerializersAndTypes() {
        List<ModInitializer> mains = FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class);
        assertInstanceOf(DurabilityDamageRecipeMod.class, mains.getFirst());
        mains.getFirst().onInitialize();
        class_2960 shaped = class_2960.method_60655("durabilitydamagerecipe", "crafting_damage_shaped");
        class_2960 shapeless = class_2960.method_60655("durabilitydamagerecipe", "crafting_damage_shapeless");
        // assertSame requires each registry to hold the very objects ModRecipes exposes, each
        // under the same id for its variant.
        assertSame(ModRecipes.DAMAGE_SHAPED_RECIPE_SERIALIZER, class_7923.field_41189.get(shaped));
        assertSame(ModRecipes.DAMAGE_SHAPELESS_RECIPE_SERIALIZER, class_7923.field_41189.get(shapeless));
        assertSame(ModRecipes.DAMAGE_SHAPED_RECIPE_TYPE, class_7923.field_41188.get(shaped));
        assertSame(ModRecipes.DAMAGE_SHAPELESS_RECIPE_TYPE, class_7923.field_41188.get(shapeless));
    }

    @Test
    void writtenOptionsLoadBack() {
        Config.craftingNotificationOption = CraftingNotificationOption.LORE_FRIENDLY;
        Config.crafterNotificationOption = CrafterNotificationOption.OFF;
        Config.writeConfigToFile();
        // Resetting to ON before the load means the checks below pass only if the values came back
        // from the file.
        Config.craftingNotificationOption = CraftingNotificationOption.ON;
        Config.crafterNotificationOption = CrafterNotificationOption.ON;
        Config.loadConfigFromFile();
        assertEquals(CraftingNotificationOption.LORE_FRIENDLY, Config.craftingNotificationOption);
        assertEquals(CrafterNotificationOption.OFF, Config.crafterNotificationOption);
    }

    @Test
    void unknownIdGivesOffAndMissingFileGivesDefaults() throws IOException {
        Files.createDirectories(CONFIG_FILE.getParent());
        // 7 is no option id, so the crafting option becomes OFF, while 2 gives LORE_FRIENDLY; once
        // the file is deleted, both keys are missing and both options fall back to ON.
        Files.writeString(CONFIG_FILE, "crafting_notification_option=7\ncrafter_notification_option=2\n");
        Config.loadConfigFromFile();
        assertEquals(CraftingNotificationOption.OFF, Config.craftingNotificationOption);
        assertEquals(CrafterNotificationOption.LORE_FRIENDLY, Config.crafterNotificationOption);
        Files.delete(CONFIG_FILE);
        Config.loadConfigFromFile();
        assertEquals(CraftingNotificationOption.ON, Config.craftingNotificationOption);
        assertEquals(CrafterNotificationOption.ON, Config.crafterNotificationOption);
    }

    @Test
    void dataGenerationEntrypointRuns() {
        List<DataGeneratorEntrypoint> generators = FabricLoader.getInstance().getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class);
        assertInstanceOf(DurabilityDamageRecipeDataGenerator.class, generators.getFirst());
        // Only checks that the entrypoint completes on a fresh generator without throwing.
        generators.getFirst().onInitializeDataGenerator(new FabricDataGenerator());
    }
}
