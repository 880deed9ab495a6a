// Stand-in for Minecraft's Ingredient: the items that one recipe slot accepts.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

public final class class_1856 {
    /**
     * An item id such as "minecraft:stick", or a list of ids.
     */
    public static final Codec<class_1856> field_46095 = json -> new class_1856((json.isJsonArray() ? json.getAsJsonArray().asList() : List.of(json))
            .stream().map(id -> class_1802.byId(id.getAsString())).toList());
    public static final class_9139<class_9129, class_1856> field_48355 = class_9139.method_56437((buf, ingredient) -> {
        buf.method_53002(ingredient.items.size());
        ingredient.items.forEach(item -> buf.method_10814(item.id));
    }, buf -> {
        List<class_1792> items = new ArrayList<>();
        for (int i = buf.readInt(); i > 0; i--) {
            items.add(class_1802.byId(buf.method_19772()));
        }
        return new class_1856(items);
    });

    private final List<class_1792> items;

    /**
     * Any list is taken here, even an empty one; the game's Ingredient codec rejects an empty list
     * and also accepts "#" tag ids.
     */
    public class_1856(List<class_1792> items) {
        this.items = items;
    }

    public boolean method_8093(class_1799 stack) {
        return items.contains(stack.method_7909());
    }

    public class_10302 method_64673() {
        List<class_10302> displays = items.stream().<class_10302>map(class_10302.class_10306::new).toList();
        return displays.size() == 1 ? displays.get(0) : new class_10302.Composite(displays);
    }
}
