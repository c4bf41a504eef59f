// Stand-in for the game's NbtAccounter: the memory limit of a read; the stand-in sets none.
package net.minecraft.nbt;

public final class NbtAccounter {
    public static NbtAccounter unlimitedHeap() { return new NbtAccounter(); }
}
