// Stand-in for Minecraft's Registries: the two recipe registries.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_1865<?>> field_41189 = new class_2378<>();
    public static final class_2378<class_3956<?>> field_41188 = new class_2378<>();
}
