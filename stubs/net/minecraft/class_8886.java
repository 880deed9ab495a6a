// Stand-in for Minecraft's CrafterBlock: placed by an entity and triggered by power. Its craft does nothing here:
// the mod's mixin replaces it.
package net.minecraft;

import java.util.Map;
import java.util.Optional;

public class class_8886 {
    public static final String field_46799 = "crafting";

    public static Optional<class_8786<class_3955>> method_54475(class_3218 world, class_9694 input) {
        return world.method_64577().method_8132(class_3956.field_17545, input, world);
    }

    public void method_54476(class_3218 world, class_2338 pos, class_8887 blockEntity, class_1799 stack, class_2680 state, class_8786<?> recipe) {
        world.ejected.add(stack.method_7972());
    }

    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 itemStack) {
    }

    protected void method_54478(class_2680 state, class_3218 world, class_2338 pos) {
    }

    /**
     * An entity puts a crafter down at pos.
     */
    public void place(class_1937 world, class_2338 pos, class_1309 placer) {
        class_2680 state = new class_2680(Map.of(field_46799, false));
        world.method_8652(pos, state, 3);
        world.blockEntities.put(pos, new class_8887());
        method_9567(world, pos, state, placer, new class_1799(class_1802.CRAFTER, 1));
    }

    /**
     * A redstone pulse reaches the crafter at pos.
     */
    public void trigger(class_3218 world, class_2338 pos) {
        method_54478(world.states.get(pos), world, pos);
    }
}
