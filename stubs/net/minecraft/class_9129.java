// Stand-in for Minecraft's RegistryByteBuf: a byte buffer that is read back in the order it was written.
package net.minecraft;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class class_9129 {
    /**
     * Fixed at 64 KiB; the game's buffer grows as needed.
     */
    private final ByteBuffer buffer = ByteBuffer.allocate(1 << 16);
    private int readerIndex;

    public void method_53002(int value) {
        buffer.putInt(value);
    }

    public int readInt() {
        readerIndex += 4;
        return buffer.getInt(readerIndex - 4);
    }

    public void method_52964(boolean value) {
        buffer.put((byte) (value ? 1 : 0));
    }

    public boolean readBoolean() {
        return buffer.get(readerIndex++) != 0;
    }

    public void method_10814(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        // A four-byte length, where the game writes a VarInt.
        method_53002(bytes.length);
        buffer.put(bytes);
    }

    public String method_19772() {
        int length = readInt();
        readerIndex += length;
        return new String(buffer.array(), readerIndex - length, length, StandardCharsets.UTF_8);
    }

    public void method_10817(Enum<?> value) {
        method_53002(value.ordinal());
    }

    public <T extends Enum<T>> T method_10818(Class<T> type) {
        return type.getEnumConstants()[readInt()];
    }
}
