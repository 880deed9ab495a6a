// Stand-in for Minecraft's RecipeType.
package net.minecraft;

public interface class_3956<T extends class_3955> {
    /**
     * Not registered here, unlike the game's crafting type.
     */
    class_3956<class_3955> field_17545 = new class_3956<>() {
        @Override
        public String toString() {
            return "crafting";
        }
    };
}
