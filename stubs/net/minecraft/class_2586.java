// Stand-in for Minecraft's BlockEntity: saved into a view and loaded from one.
package net.minecraft;

public class class_2586 {
    public void method_5431() {
    }

    protected void method_11007(class_11372 view) {
    }

    protected void method_11014(class_11368 view) {
    }

    public class_11372 save() {
        class_11372 view = new class_11372();
        method_11007(view);
        return view;
    }

    public void load(class_11368 view) {
        method_11014(view);
    }
}
