// Stand-in for Mod Menu's ModMenuApi (not served here): the type of a "modmenu" entrypoint.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
