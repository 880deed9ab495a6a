// Stand-in for Minecraft's ButtonWidget and its builder.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 extends class_339 {
    private final Consumer<class_4185> onPress;

    private class_4185(class_2561 message, Consumer<class_4185> onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static Builder method_46430(class_2561 message, Consumer<class_4185> onPress) {
        return new Builder(new class_4185(message, onPress));
    }

    @Override
    public void onPress() {
        onPress.accept(this);
    }

    public record Builder(class_4185 button) {
        public Builder method_46434(int x, int y, int width, int height) {
            // Ignores position and size, which the game's builder applies.
            return this;
        }

        public class_4185 method_46431() {
            return button;
        }
    }
}
