// Stand-in for Minecraft's ServerRecipeManager: loads a data pack's recipes through their serializers' codecs and
// finds the first recipe that matches an input.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

public class class_1863 {
    private final List<class_8786<class_3955>> recipes = new ArrayList<>();

    /**
     * Loads every data/&lt;namespace&gt;/recipe/&lt;name&gt;.json of a data pack folder.
     */
    public void load(Path dataPack) throws IOException {
        Path data = dataPack.resolve("data");
        try (Stream<Path> files = Files.walk(data, 3)) {
            for (Path file : files.filter(f -> f.getNameCount() == data.getNameCount() + 3 && f.getParent().endsWith("recipe")
                    && f.toString().endsWith(".json")).sorted().toList()) {
                String name = file.getFileName().toString();
                add(class_2960.method_60655(data.relativize(file).getName(0).toString(), name.substring(0, name.length() - 5)),
                        JsonParser.parseString(Files.readString(file)).getAsJsonObject());
            }
        }
    }

    /**
     * Decodes one recipe through the codec of the serializer that its "type" names; a recipe that fails is reported
     * and left out.
     */
    public boolean add(class_2960 id, JsonObject json) {
        try {
            String[] type = json.get("type").getAsString().split(":", 2);
            class_1865<?> serializer = class_7923.field_41189.get(class_2960.method_60655(type[0], type[1]));
            if (serializer == null) {
                throw new IllegalArgumentException("Unknown recipe type " + json.get("type"));
            }
            recipes.add(new class_8786<>(id, serializer.method_53736().decode(json)));
            return true;
        } catch (RuntimeException e) {
            System.err.println("Couldn't parse recipe " + id + ": " + e);
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends class_3955> Optional<class_8786<T>> method_8132(class_3956<T> type, class_9694 input, class_1937 world) {
        return recipes.stream().filter(entry -> entry.comp_1933().method_17716() == type && entry.comp_1933().method_8115(input, world))
                .map(entry -> (class_8786<T>) (class_8786<?>) entry).findFirst();
    }
}
