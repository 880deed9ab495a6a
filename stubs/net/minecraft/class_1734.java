// Stand-in for Minecraft's CraftingResultSlot: shows the crafting table's result; taking it consumes one item of
// each grid slot and puts each remainder back into its slot.
package net.minecraft;

public class class_1734 extends class_1735 {
    private final class_8566 field_7870;
    private final class_1657 field_7868;

    public class_1734(class_1657 player, class_8566 input) {
        super(input, 0, 124, 35);
        this.field_7870 = input;
        this.field_7868 = player;
    }

    public class_1799 getStack() {
        class_9694 input = field_7870.method_60501().comp_2795();
        class_3218 world = (class_3218) field_7868.method_37908();
        return world.method_64577().method_8132(class_3956.field_17545, input, world)
                .map(entry -> entry.comp_1933().method_8116(input, world.method_30349())).orElse(class_1799.field_8037);
    }

    /**
     * The player takes the result: what was taken, or an empty stack when there is none or it may not be taken.
     */
    public class_1799 take() {
        class_1799 result = getStack();
        if (result.method_7960() || !method_7674(field_7868)) {
            return class_1799.field_8037;
        }
        class_9694.class_9765 positioned = field_7870.method_60501();
        class_9694 input = positioned.comp_2795();
        class_2371<class_1799> remainders = method_64650(input, field_7868.method_37908());
        for (int i = 0; i < input.method_59983(); i++) {
            int slot = positioned.left() + i % input.width() + (positioned.top() + i / input.width()) * field_7870.width;
            class_1799 stack = field_7870.stacks.get(slot);
            if (!stack.method_7960()) {
                stack.method_7934(1);
            }
            if (stack.method_7960()) {
                field_7870.stacks.set(slot, remainders.get(i));
            }
        }
        return result;
    }

    private class_2371<class_1799> method_64650(class_9694 input, class_1937 world) {
        class_3218 server = (class_3218) world;
        return server.method_64577().method_8132(class_3956.field_17545, input, server).orElseThrow().comp_1933().method_17704(input);
    }
}
