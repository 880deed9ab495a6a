// Stand-in for Minecraft's WriteView: the saved data of a block entity.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_11372 {
    public final Map<String, String> data = new HashMap<>();

    public void method_71469(String key, String value) {
        data.put(key, value);
    }
}
