// Stand-in for Minecraft's ServerWorld: a world with its recipe manager.
package net.minecraft;

public class class_3218 extends class_1937 {
    private final class_1863 recipeManager = new class_1863();

    public class_1863 method_64577() {
        return recipeManager;
    }
}
