// Stand-in for Minecraft's Slot.
package net.minecraft;

public class class_1735 {
    /**
     * Every argument is dropped here; the game's Slot keeps its inventory, index and position.
     */
    public class_1735(class_1263 inventory, int index, int x, int y) {
    }

    public boolean method_7674(class_1657 player) {
        return true;
    }
}
