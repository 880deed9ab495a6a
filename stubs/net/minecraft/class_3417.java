// Stand-in for Minecraft's SoundEvents: the item break sound, as a registry entry.
package net.minecraft;

public class class_3417 {
    public static final Entry field_15075 = new Entry(new class_3414(class_2960.method_60655("minecraft", "entity.item.break")));

    public record Entry(class_3414 comp_349) {
    }
}
