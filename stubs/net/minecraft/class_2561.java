// Stand-in for Minecraft's Text: a literal string, or a translation key and its arguments, resolved through the
// en_us lang files of the game and of each mod on the class path.
package net.minecraft;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public final class class_2561 {
    private static final Map<String, String> LANGUAGE = new HashMap<>();

    static {
        List<String> namespaces = new ArrayList<>(List.of("minecraft"));
        FabricLoader.getInstance().mods().forEach(mod -> namespaces.add(mod.get("id").getAsString()));
        for (String namespace : namespaces) {
            // Only en_us is read; the game loads the chosen language.
            try (InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
                if (in != null) {
                    JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()
                            .forEach(entry -> LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private final String text;
    private final Object[] args;

    private class_2561(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, new Object[0]);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key, args);
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(literal, null);
    }

    public String getString() {
        if (args == null) {
            return text;
        }
        Object[] values = Arrays.stream(args).map(arg -> arg instanceof class_2561 argText ? argText.getString() : arg).toArray();
        // Java's String.format fills the arguments, taking any specifier, where the game accepts
        // only %s, %n$s and %%.
        return String.format(Locale.ROOT, LANGUAGE.getOrDefault(text, text), values);
    }
}
