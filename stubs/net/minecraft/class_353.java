// Stand-in for Minecraft's OptionListWidget: a list of option buttons.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_353 {
    public final List<class_339> entries = new ArrayList<>();

    public class_353(class_310 client, int width, class_4667 screen) {
    }

    public void method_20406(class_7172<?> option) {
        entries.add(option.createButton());
    }

    public void method_58227(List<class_339> widgets) {
        entries.addAll(widgets);
    }

    /**
     * Draws just each message at 0,0; the game renders the widgets.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        entries.forEach(entry -> context.method_27534(null, entry.message, 0, 0, 0xFFFFFF));
    }
}
