// Stand-in for Minecraft's RecipeInputInventory: the crafting table's grid.
package net.minecraft;

/**
 * A class here; the game's type is an interface.
 */
public class class_8566 implements class_1263 {
    public final int width;
    public final class_2371<class_1799> stacks;

    public class_8566(int width, int height) {
        this.width = width;
        this.stacks = class_2371.method_10213(width * height, class_1799.field_8037);
    }

    public class_9694.class_9765 method_60501() {
        return class_9694.positioned(width, stacks.size() / width, stacks);
    }
}
