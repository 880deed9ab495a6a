/*
 * Builds a settings screen with two cycling options, one for crafting notifications and one for
 * crafter notifications, and each option writes into a static Config field as soon as its value
 * changes. Each init rebuilds the option list from the current Config values and adds two buttons.
 * The first button writes Config to file and returns to the parent screen. The second calls the
 * close hook, which runs Config.loadConfigFromFile, and then returns.
 */
package net.garvovo.durabilitydamagerecipe.config;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_353;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4667;
import net.minecraft.class_5244;
import net.minecraft.class_7172;
import net.minecraft.class_7919;

import org.jetbrains.annotations.NotNull;

public class ConfigScreen extends class_4667 {
    private final class_437 parentScreen;
    /**
     * Assigned in each init call and read by render, so init has to run before the first draw.
     */
    private class_353 list;

    public ConfigScreen(class_437 parent) {
        super(parent, class_310.method_1551().field_1690, class_2561.method_43471("config.durabilitydamagerecipe.title"));
        this.parentScreen = parent;
    }

    @Override
    public void method_25394(@NotNull class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        list.method_25394(context, mouseX, mouseY, delta);
        // Drawn last so the list does not cover the title; x is half the width value and y is 8.
        context.method_27534(field_22793, field_22785, field_22789 / 2, 8, class_124.field_1068.method_532()); // Title
    }

    @Override
    protected void method_60325() {
        // unused
    }

    @Override
    protected void method_25426() {
        // Prefers the screen's own client field and falls back to the global client instance when
        // that field is null.
        class_310 client = Objects.requireNonNullElseGet(this.field_22787, class_310::method_1551);
        this.list = new class_353(client, this.field_22789, this);
        addConfigOptionsToList();
        this.method_25429(this.list);

        // Two centred 150-wide buttons with an 8 gap: for a width of 400 the first spans 46 to 196
        // and the second starts at 204, both 28 above the bottom value.
        this.method_37063(class_4185.method_46430(class_5244.field_24334, button -> {
            Config.writeConfigToFile();

            Objects.requireNonNullElseGet(this.field_22787, class_310::method_1551)
                    .method_1507(this.parentScreen);
        }).method_46434(this.field_22789 / 2 - 154, this.field_22790 - 28, 150, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_5244.field_24335, button -> {
            this.method_25432();

            Objects.requireNonNullElseGet(this.field_22787, class_310::method_1551)
                    .method_1507(this.parentScreen);
        }).method_46434(this.field_22789 / 2 + 4, this.field_22790 - 28, 150, 20).method_46431());
    }

    private void addConfigOptionsToList() {
        List<class_339> widgets = new ArrayList<>();

        // The value list holds every enum constant, and the int codec maps stored ids through
        // fromId and method_7362. The setter writes straight into Config, so a change is live
        // before either button is pressed.
        this.list.method_20406(new class_7172<>(
                "config.durabilitydamagerecipe.crafting_notification_option.tooltip",
                value -> class_7919.method_47407(class_2561.method_43471(value.getTooltipKey())),
                class_7172.method_42720(),
                new class_7172.class_7173<>(Arrays.asList(CraftingNotificationOption.values()), Codec.INT.xmap(CraftingNotificationOption::fromId, CraftingNotificationOption::method_7362)),
                Config.craftingNotificationOption,
                value -> Config.craftingNotificationOption = value
        ));

        this.list.method_20406(new class_7172<>(
                "config.durabilitydamagerecipe.crafter_notification_option.tooltip",
                value -> class_7919.method_47407(class_2561.method_43471(value.getTooltipKey())),
                class_7172.method_42720(),
                new class_7172.class_7173<>(Arrays.asList(CrafterNotificationOption.values()), Codec.INT.xmap(CrafterNotificationOption::fromId, CrafterNotificationOption::method_7362)),
                Config.crafterNotificationOption,
                value -> Config.crafterNotificationOption = value
        ));

        list.method_58227(widgets);
    }

    /**
     * The second button also calls this directly, so that path runs Config.loadConfigFromFile
     * before leaving.
     */
    @Override
    public void method_25432() {
        Config.loadConfigFromFile();
    }
}
