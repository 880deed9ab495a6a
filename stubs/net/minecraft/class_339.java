// Stand-in for Minecraft's ClickableWidget: a message and a tooltip, and what pressing it does.
package net.minecraft;

public abstract class class_339 {
    public class_2561 message;
    public class_7919 tooltip;

    public abstract void onPress();
}
