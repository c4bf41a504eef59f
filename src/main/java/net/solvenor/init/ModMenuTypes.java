/*
 * Defines and registers the wallet menu type. Its opening data is the hand that holds the wallet,
 * sent to the client so that the client builds its WalletMenu for the same hand as the server.
 */
package net.solvenor.init;

import io.netty.buffer.ByteBuf;

import net.fabricmc.fabric.api.menu.v1.ExtendedMenuType;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.solvenor.world.inventory.WalletMenu;

public class ModMenuTypes {

    /**
     * Encodes a hand as its enum ordinal. Decoding indexes values() directly, so an ordinal
     * outside 0..1 throws instead of mapping to a hand.
     */
    private static final StreamCodec<ByteBuf, InteractionHand> HAND_STREAM_CODEC = ByteBufCodecs.idMapper(
            i -> InteractionHand.values()[i],
            Enum::ordinal
    );

    public static final ExtendedMenuType<WalletMenu, InteractionHand> WALLET_MENU = new ExtendedMenuType<>(
            (id, inv, hand) -> new WalletMenu(id, inv, hand),
            HAND_STREAM_CODEC
    );

    public static void register() {
        Registry.register(
                BuiltInRegistries.MENU,
                Identifier.fromNamespaceAndPath("neo_tukitas", "wallet_menu"),
                WALLET_MENU
        );
    }
}
