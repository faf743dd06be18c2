// Plain stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.core;

public class BlockPos {
    protected int x, y, z;
    public BlockPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    /** Packs x and z in 26 bits each and y in 12, as the game's long form does. */
    public long asLong() { return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF); }
    public static BlockPos of(long packed) { return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38)); }
    /**
     * Equality goes by the packed long, so positions outside the packed range can be equal, while
     * the game compares the three coordinates.
     */
    @Override public boolean equals(Object o) { return o instanceof BlockPos p && p.asLong() == asLong(); }
    @Override public int hashCode() { return Long.hashCode(asLong()); }
    @Override public String toString() { return "[" + x + ", " + y + ", " + z + "]"; }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos(int x, int y, int z) { super(x, y, z); }
        public MutableBlockPos m_122173_(Direction d) { x += d.x; y += d.y; z += d.z; return this; }
    }
}
