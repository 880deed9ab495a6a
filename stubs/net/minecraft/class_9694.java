// Stand-in for Minecraft's CraftingRecipeInput: a crafting grid trimmed to the smallest rectangle that holds every
// non-empty stack. It holds the grid's own stacks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_9694 {
    private final int width;
    private final int height;
    private final List<class_1799> stacks;

    private class_9694(int width, int height, List<class_1799> stacks) {
        this.width = width;
        this.height = height;
        this.stacks = stacks;
    }

    /**
     * Trims a grid of width x height stacks, row by row; left and top tell where the rectangle starts.
     */
    public static class_9765 positioned(int width, int height, List<class_1799> grid) {
        int left = width, right = -1, top = height, bottom = -1;
        for (int i = 0; i < grid.size(); i++) {
            if (!grid.get(i).method_7960()) {
                left = Math.min(left, i % width);
                right = Math.max(right, i % width);
                top = Math.min(top, i / width);
                bottom = Math.max(bottom, i / width);
            }
        }
        List<class_1799> stacks = new ArrayList<>();
        for (int y = top; y <= bottom; y++) {
            for (int x = left; x <= right; x++) {
                stacks.add(grid.get(x + y * width));
            }
        }
        return right < 0 ? new class_9765(new class_9694(0, 0, stacks), 0, 0)
                : new class_9765(new class_9694(right - left + 1, bottom - top + 1, stacks), left, top);
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    public int method_59983() {
        return stacks.size();
    }

    public class_1799 method_59984(int index) {
        return stacks.get(index);
    }

    public int method_59990() {
        return (int) stacks.stream().filter(stack -> !stack.method_7960()).count();
    }

    public class_9875 method_59988() {
        return new class_9875(stacks);
    }

    public record class_9765(class_9694 comp_2795, int left, int top) {
    }
}
