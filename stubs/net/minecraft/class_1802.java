// Stand-in for Minecraft's Items: a few vanilla items under their real ids and max damage.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1802 {
    private static final Map<String, class_1792> BY_ID = new HashMap<>();
    public static final class_1792 AIR = add("air", 0, null);
    public static final class_1792 field_8465 = add("crafting_table", 0, null);
    public static final class_1792 CRAFTER = add("crafter", 0, null);

    static {
        add("milk_bucket", 0, add("bucket", 0, null));
        for (String id : new String[] {"stick", "string", "white_wool", "oak_log", "oak_planks"}) {
            add(id, 0, null);
        }
        add("shears", 238, null);
        add("flint_and_steel", 64, null);
        add("iron_axe", 250, null);
    }

    private static class_1792 add(String id, int maxDamage, class_1792 recipeRemainder) {
        class_1792 item = new class_1792(id, maxDamage, recipeRemainder);
        BY_ID.put(id, item);
        return item;
    }

    /**
     * The item of an id such as "minecraft:shears".
     */
    public static class_1792 byId(String id) {
        class_1792 item = BY_ID.get(id.startsWith("minecraft:") ? id.substring(10) : id);
        // An unknown id throws here, whereas the game's item registry gives air for an id it
        // lacks.
        if (item == null) {
            throw new IllegalArgumentException("Unknown item " + id);
        }
        return item;
    }
}
