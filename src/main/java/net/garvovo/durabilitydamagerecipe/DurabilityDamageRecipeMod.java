package net.garvovo.durabilitydamagerecipe;

import net.fabricmc.api.ModInitializer;
import net.garvovo.durabilitydamagerecipe.config.Config;
import net.garvovo.durabilitydamagerecipe.recipe.ModRecipes;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The "main" entrypoint: loads the config and registers the mod's recipe serializers and types.
 */
public class DurabilityDamageRecipeMod implements ModInitializer {
    public static final String MOD_ID = "durabilitydamagerecipe";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        Config.loadConfigFromFile();
        ModRecipes.registerRecipes();
    }
}
