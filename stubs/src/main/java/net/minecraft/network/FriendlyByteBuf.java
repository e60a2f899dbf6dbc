// Stand-in for net.minecraft.network.FriendlyByteBuf (Minecraft): a netty buffer with var-ints and strings.
package net.minecraft.network;
import io.netty.buffer.*;
import java.nio.charset.StandardCharsets;
public class FriendlyByteBuf extends WrappedByteBuf {
    public FriendlyByteBuf(ByteBuf source) { super(source); }
    public static int readVarInt(ByteBuf buf) {
        int v = 0, shift = 0;
        for (byte b = -1; b < 0; shift += 7) { if (shift > 28) throw new IllegalArgumentException("VarInt too big"); b = buf.readByte(); v |= (b & 0x7F) << shift; }
        return v;
    }
    public static void writeVarInt(ByteBuf buf, int v) {
        for (; (v & ~0x7F) != 0; v >>>= 7) buf.writeByte(v & 0x7F | 0x80);
        buf.writeByte(v);
    }
    public static String readUtf(ByteBuf buf, int max) {
        int n = readVarInt(buf);
        String s = buf.readCharSequence(Math.min(n, max * 3 + 1), StandardCharsets.UTF_8).toString();
        // Too-long strings throw IllegalArgumentException here, not Minecraft's DecoderException,
        // and up to max*3+1 bytes are read before the length check.
        if (n > max * 3 || s.length() > max) throw new IllegalArgumentException("String longer than " + max);
        return s;
    }
    public static void writeUtf(ByteBuf buf, String s, int max) {
        if (s.length() > max) throw new IllegalArgumentException("String longer than " + max);
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        writeVarInt(buf, b.length);
        buf.writeBytes(b);
    }
    public int readVarInt() { return readVarInt(this); }
    public FriendlyByteBuf writeVarInt(int v) { writeVarInt(this, v); return this; }
}
