// Plain stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import net.minecraft.core.BlockPos;

/** Wraps a netty buffer with the game's own field codings. */
public class FriendlyByteBuf {
    private final ByteBuf buf;
    public FriendlyByteBuf(ByteBuf buf) { this.buf = buf; }
    public FriendlyByteBuf writeByte(int b) { buf.writeByte(b); return this; }
    public FriendlyByteBuf writeInt(int i) { buf.writeInt(i); return this; }
    public byte readByte() { return buf.readByte(); }
    public int readInt() { return buf.readInt(); }
    public FriendlyByteBuf m_130064_(BlockPos pos) { buf.writeLong(pos.asLong()); return this; }
    public BlockPos m_130135_() { return BlockPos.of(buf.readLong()); }
    public FriendlyByteBuf m_130130_(int value) {
        while ((value & ~0x7F) != 0) { buf.writeByte(value & 0x7F | 0x80); value >>>= 7; }
        buf.writeByte(value);
        return this;
    }
    /**
     * Nothing limits how many bytes are read here, while the game rejects a varint longer than
     * five bytes.
     */
    public int m_130242_() {
        int value = 0, shift = 0;
        byte b;
        do { b = buf.readByte(); value |= (b & 0x7F) << shift; shift += 7; } while ((b & 0x80) != 0);
        return value;
    }
}
