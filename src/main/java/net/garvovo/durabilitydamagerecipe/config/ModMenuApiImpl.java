/*
 * Gives Mod Menu a factory that opens ConfigScreen with the screen passed in as its parent.
 */
package net.garvovo.durabilitydamagerecipe.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuApiImpl implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return ConfigScreen::new;
    }
}
