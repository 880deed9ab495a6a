// Stand-in for Minecraft's PacketCodecs: the list codec.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class class_9135 {
    public static <B extends class_9129, V> Function<class_9139<B, V>, class_9139<B, List<V>>> method_56363() {
        return codec -> class_9139.method_56437((buf, list) -> {
            // Size as four bytes; the game writes a VarInt.
            buf.method_53002(list.size());
            list.forEach(value -> codec.encode(buf, value));
        }, buf -> {
            List<V> list = new ArrayList<>();
            for (int i = buf.readInt(); i > 0; i--) {
                list.add(codec.decode(buf));
            }
            return list;
        });
    }
}
