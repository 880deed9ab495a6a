// Stand-in for Minecraft's CraftingRecipe, with the members of Recipe that it inherits in the game.
package net.minecraft;

import java.util.List;

public interface class_3955 {
    boolean method_8115(class_9694 input, class_1937 world);

    class_1799 method_8116(class_9694 input, class_7225.class_7874 lookup);

    class_1865<? extends class_3955> method_8119();

    class_3956<class_3955> method_17716();

    class_9887 method_61671();

    class_7710 method_45441();

    class_2371<class_1799> method_17704(class_9694 input);

    List<class_10295> method_64664();

    default String method_8112() {
        return "";
    }

    default boolean method_49188() {
        return true;
    }
}
