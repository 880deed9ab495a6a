/*
 * Three crafter notification choices, each with a fixed int id for storage and a translation key
 * for its label; the config screen cycles through them and converts stored ids back with fromId.
 */
package net.garvovo.durabilitydamagerecipe.config;

import net.minecraft.class_7291;

public enum CrafterNotificationOption implements class_7291 {
    OFF (0, "config.durabilitydamagerecipe.crafter_notification_option.off"),
    ON (1, "config.durabilitydamagerecipe.crafter_notification_option.on"),
    LORE_FRIENDLY (2, "config.durabilitydamagerecipe.crafter_notification_option.lore_friendly");

    private final int id;
    private final String translationKey;

    CrafterNotificationOption(int id, String translationKey) {
        this.id = id;
        this.translationKey = translationKey;
    }

    @Override
    public int method_7362() {
        return this.id;
    }

    /**
     * Any id other than 1 or 2, including negative or unknown values, yields OFF.
     */
    public static CrafterNotificationOption fromId(int id) {
        return switch (id) {
            case 1 -> ON;
            case 2 -> LORE_FRIENDLY;
            default -> OFF;
        };
    }

    @Override
    public String method_7359() {
        return translationKey;
    }

    /**
     * The tooltip key is the label key plus ".tooltip".
     */
    public String getTooltipKey() {
        return translationKey + ".tooltip";
    }
}
