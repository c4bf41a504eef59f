// Stand-in for the game's RegistryFriendlyByteBuf.
package net.minecraft.network;

import io.netty.buffer.*;

public class RegistryFriendlyByteBuf extends UnpooledHeapByteBuf {
    /**
     * Holds no registry access, unlike the game's, which wraps a buffer with one.
     */
    public RegistryFriendlyByteBuf() { super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE); }
}
