// Stand-in for Minecraft's ItemStack: an item, a count and a damage. Like the game's, it does not override equals.
package net.minecraft;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.AIR, 0);
    public static final Codec<class_1799> field_51397 = json -> {
        JsonObject object = json.getAsJsonObject();
        int count = object.has("count") ? object.get("count").getAsInt() : 1;
        // An out-of-range count throws here, where the game's codec returns a DataResult error.
        if (count < 1 || count > 99) {
            throw new IllegalArgumentException("Count " + count + " is not within 1..99");
        }
        // Other keys are ignored here; the game's codec also reads the stack's "components".
        return new class_1799(class_1802.byId(object.get("id").getAsString()), count);
    };
    public static final class_9139<class_9129, class_1799> field_48349 = class_9139.method_56437((buf, stack) -> {
        buf.method_10814(stack.item.id);
        buf.method_53002(stack.count);
        buf.method_53002(stack.damage);
    }, buf -> {
        class_1799 stack = new class_1799(class_1802.byId(buf.method_19772()), buf.readInt());
        stack.damage = buf.readInt();
        return stack;
    });

    private final class_1792 item;
    private int count;
    private int damage;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7963() {
        return item.maxDamage > 0 && !method_7960();
    }

    public int method_7919() {
        return damage;
    }

    public int method_7936() {
        return item.maxDamage;
    }

    public void method_7974(int damage) {
        this.damage = Math.max(0, Math.min(damage, item.maxDamage));
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        return copy;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.AIR : item;
    }

    public boolean method_7960() {
        return item == class_1802.AIR || count <= 0;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public class_2561 method_63693() {
        return class_2561.method_43471("item.minecraft." + item.id);
    }

    public void method_54466(class_1937 world) {
    }

    @Override
    public String toString() {
        return method_7960() ? "empty" : count + " " + item + (damage > 0 ? " (damage " + damage + ")" : "");
    }
}
