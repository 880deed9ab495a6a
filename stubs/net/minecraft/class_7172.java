// Stand-in for Minecraft's SimpleOption: a value with a name, a value text and a tooltip, shown as a button that
// cycles through the values.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

public class class_7172<T> {
    private final String key;
    private final Function<T, class_7919> tooltipFactory;
    private final BiFunction<class_2561, T, class_2561> valueTextGetter;
    private final class_7173<T> callbacks;
    private final Consumer<T> changeCallback;
    private T value;

    public class_7172(String key, Function<T, class_7919> tooltipFactory, BiFunction<class_2561, T, class_2561> valueTextGetter,
            class_7173<T> callbacks, T defaultValue, Consumer<T> changeCallback) {
        this.key = key;
        this.tooltipFactory = tooltipFactory;
        this.valueTextGetter = valueTextGetter;
        this.callbacks = callbacks;
        this.value = defaultValue;
        this.changeCallback = changeCallback;
    }

    public static <T extends class_7291> BiFunction<class_2561, T, class_2561> method_42720() {
        return (optionText, value) -> class_2561.method_43471(value.method_7359());
    }

    class_339 createButton() {
        class_339 button = new class_339() {
            @Override
            public void onPress() {
                List<T> values = callbacks.values();
                value = values.get((values.indexOf(value) + 1) % values.size());
                // Runs on every press, unlike the game, which skips the callback when the value is
                // unchanged.
                changeCallback.accept(value);
                show(this);
            }
        };
        show(button);
        return button;
    }

    private void show(class_339 button) {
        class_2561 name = class_2561.method_43471(key);
        // Joined with ': ', where the game formats through a translation key.
        button.message = class_2561.method_43470(name.getString() + ": " + valueTextGetter.apply(name, value).getString());
        button.tooltip = tooltipFactory.apply(value);
    }

    public record class_7173<T>(List<T> values, Codec<T> codec) {
    }
}
