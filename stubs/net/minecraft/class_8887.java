// Stand-in for Minecraft's CrafterBlockEntity: nine slots and a crafting countdown.
package net.minecraft;

public class class_8887 extends class_2586 {
    private final class_2371<class_1799> stacks = class_2371.method_10213(9, class_1799.field_8037);
    public int craftingTicksRemaining;

    public class_9694 method_59961() {
        return class_9694.positioned(3, 3, stacks).comp_2795();
    }

    public void method_54484(int ticks) {
        craftingTicksRemaining = ticks;
    }

    public class_2371<class_1799> method_11282() {
        return stacks;
    }

    // This stand-in saves nothing of its own; the methods are here for the mod's mixin.
    @Override
    protected void method_11007(class_11372 view) {
    }

    @Override
    protected void method_11014(class_11368 view) {
    }
}
