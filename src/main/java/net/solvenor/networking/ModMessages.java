package net.solvenor.networking;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.solvenor.networking.packet.WithdrawPayload;
import net.solvenor.world.inventory.WalletMenu;

public class ModMessages {

    public static void register() {
        PayloadTypeRegistry.playC2S().register(WithdrawPayload.TYPE, WithdrawPayload.STREAM_CODEC);

        // Fabric runs the receiver on the server thread. The request is dropped unless the sender
        // still has a WalletMenu open.
        ServerPlayNetworking.registerGlobalReceiver(WithdrawPayload.TYPE, (payload, context) -> {
            if (context.player().containerMenu instanceof WalletMenu walletMenu) {
                walletMenu.withdraw(payload.coinType(), payload.amount());
            }
        });
    }
}
