// Stand-in for Minecraft's RecipeFinder: whether every ingredient of a recipe's placement can take a distinct stack.
package net.minecraft;

import java.util.List;

public class class_9875 {
    private final List<class_1799> stacks;

    public class_9875(List<class_1799> stacks) {
        this.stacks = stacks.stream().filter(stack -> !stack.method_7960()).toList();
    }

    /**
     * Ignores the callback, which the game's finder calls with the items it picks.
     */
    public boolean method_61538(class_3955 recipe, class_1662.class_9874<?> callback) {
        return assign(recipe.method_61671().ingredients(), 0, new boolean[stacks.size()]);
    }

    private boolean assign(List<class_1856> ingredients, int next, boolean[] taken) {
        if (next == ingredients.size()) {
            return true;
        }
        for (int i = 0; i < stacks.size(); i++) {
            if (!taken[i] && ingredients.get(next).method_8093(stacks.get(i))) {
                taken[i] = true;
                if (assign(ingredients, next + 1, taken)) {
                    return true;
                }
                taken[i] = false;
            }
        }
        return false;
    }
}
