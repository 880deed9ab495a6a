// Stand-in for Minecraft's ReadView: saved data that a block entity loads.
package net.minecraft;

import java.util.Map;

public record class_11368(Map<String, String> data) {
    public String method_71428(String key, String fallback) {
        return data.getOrDefault(key, fallback);
    }
}
