// Stand-in for Fabric API's ExtendedMenuType.
package net.fabricmc.fabric.api.menu.v1;

import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public class ExtendedMenuType<T extends AbstractContainerMenu, D> extends MenuType<T> {
    private final ExtendedFactory<T, D> factory;
    private final StreamCodec<? super RegistryFriendlyByteBuf, D> streamCodec;

    public ExtendedMenuType(ExtendedFactory<T, D> factory, StreamCodec<? super RegistryFriendlyByteBuf, D> streamCodec) {
        this.factory = factory;
        this.streamCodec = streamCodec;
    }

    /**
     * Builds the menu straight from the data, so the data never passes through the stream codec
     * here.
     */
    public T create(int id, Inventory inventory, D data) { return factory.create(id, inventory, data); }
    public StreamCodec<? super RegistryFriendlyByteBuf, D> getStreamCodec() { return streamCodec; }

    public interface ExtendedFactory<T extends AbstractContainerMenu, D> {
        T create(int id, Inventory inventory, D data);
    }
}
