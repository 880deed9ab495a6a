// Stand-in for Minecraft's SlotDisplay and the kinds of it that the mod shows.
package net.minecraft;

import java.util.List;

public interface class_10302 {
    final class class_10305 implements class_10302 {
        public static final class_10305 field_54681 = new class_10305();
    }

    record class_10306(class_1792 item) implements class_10302 {
    }

    record class_10307(class_1799 stack) implements class_10302 {
    }

    record Composite(List<class_10302> contents) implements class_10302 {
    }
}
