// Stand-in for Minecraft's RawShapedRecipe: a pattern of ingredients that matches a trimmed grid of its size, as
// written or mirrored left to right.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public final class class_8957 {
    /**
     * "pattern": rows of at most 3 symbols, a space for an empty cell; "key": each symbol's ingredient.
     */
    public static final MapCodec<class_8957> field_47321 = object -> {
        List<String> pattern = object.getAsJsonArray("pattern").asList().stream().map(JsonElement::getAsString).toList();
        JsonObject key = object.getAsJsonObject("key");
        int width = pattern.isEmpty() ? 0 : pattern.get(0).length();
        // The pattern stays as written: the game also strips empty outer rows and columns and
        // rejects key symbols the pattern never uses.
        if (width == 0 || width > 3 || pattern.size() > 3 || pattern.stream().anyMatch(row -> row.length() != width)) {
            // Throws, where the game's codec gives an error result.
            throw new IllegalArgumentException("Invalid pattern " + pattern);
        }
        List<Optional<class_1856>> ingredients = new ArrayList<>();
        for (String row : pattern) {
            for (String symbol : row.split("")) {
                if (!symbol.equals(" ") && !key.has(symbol)) {
                    throw new IllegalArgumentException("Symbol '" + symbol + "' is not in the key");
                }
                ingredients.add(symbol.equals(" ") ? Optional.empty() : Optional.of(class_1856.field_46095.parse(key.get(symbol))));
            }
        }
        return new class_8957(width, pattern.size(), ingredients);
    };
    public static final class_9139<class_9129, class_8957> field_48359 = class_9139.method_56437((buf, raw) -> {
        buf.method_53002(raw.width);
        buf.method_53002(raw.height);
        for (Optional<class_1856> ingredient : raw.ingredients) {
            buf.method_52964(ingredient.isPresent());
            ingredient.ifPresent(present -> class_1856.field_48355.encode(buf, present));
        }
    }, buf -> {
        int width = buf.readInt(), height = buf.readInt();
        List<Optional<class_1856>> ingredients = new ArrayList<>();
        for (int i = 0; i < width * height; i++) {
            ingredients.add(buf.readBoolean() ? Optional.of(class_1856.field_48355.decode(buf)) : Optional.empty());
        }
        return new class_8957(width, height, ingredients);
    });

    private final int width;
    private final int height;
    private final List<Optional<class_1856>> ingredients;

    public class_8957(int width, int height, List<Optional<class_1856>> ingredients) {
        this.width = width;
        this.height = height;
        this.ingredients = ingredients;
    }

    public boolean method_55078(class_9694 input) {
        return input.width() == width && input.height() == height && (matches(input, false) || matches(input, true));
    }

    private boolean matches(class_9694 input, boolean mirrored) {
        for (int i = 0; i < ingredients.size(); i++) {
            int x = i % width;
            Optional<class_1856> ingredient = ingredients.get((mirrored ? width - 1 - x : x) + i / width * width);
            class_1799 stack = input.method_59984(i);
            if (ingredient.isPresent() ? !ingredient.get().method_8093(stack) : !stack.method_7960()) {
                return false;
            }
        }
        return true;
    }

    public int method_59995() {
        return width;
    }

    public int method_59996() {
        return height;
    }

    public List<Optional<class_1856>> method_59997() {
        return ingredients;
    }
}
