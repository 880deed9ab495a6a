// Stand-in for Minecraft's PlayerEntity: joins its world and keeps the messages it is sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    public final List<String> actionBar = new ArrayList<>();
    public final List<String> chat = new ArrayList<>();

    public class_1657(class_1937 world, class_2338 pos) {
        super(world, pos);
        world.players.add(this);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        (overlay ? actionBar : chat).add(message.getString());
    }
}
