// Stand-in for Minecraft's ChunkPos.
package net.minecraft.world.level;

/**
 * There is no equals here, unlike Minecraft, so map keys compare by identity.
 */
public class ChunkPos {
    public final int x;
    public final int z;

    public ChunkPos(int x, int z) {
        this.x = x;
        this.z = z;
    }

    public int getMinBlockX() {
        return x << 4;
    }

    public int getMinBlockZ() {
        return z << 4;
    }

    @Override
    public String toString() {
        return "[" + x + ", " + z + "]";
    }
}
