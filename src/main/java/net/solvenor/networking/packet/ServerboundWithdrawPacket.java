/*
 * Carries a coin type and amount from client to server. encode and decode write and read the two
 * ints in the same order, and handle applies them to the sender's open wallet menu.
 */
package net.solvenor.networking.packet;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.event.network.CustomPayloadEvent;
import net.solvenor.world.inventory.WalletMenu;

/**
 * 指定した硬貨種別と数量をウォレットから引き出すリクエストを送信するパケット。
 */
public class ServerboundWithdrawPacket {
    private final int coinType;
    private final int amount;

    public ServerboundWithdrawPacket(int coinType, int amount) {
        this.coinType = coinType;
        this.amount = amount;
    }

    public static void encode(ServerboundWithdrawPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.coinType);
        buf.writeInt(msg.amount);
    }

    public static ServerboundWithdrawPacket decode(FriendlyByteBuf buf) {
        // Java evaluates arguments left to right, so coinType is read first, matching the write
        // order in encode.
        return new ServerboundWithdrawPacket(buf.readInt(), buf.readInt());
    }

    public static void handle(ServerboundWithdrawPacket msg, CustomPayloadEvent.Context context) {
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player != null) {
                AbstractContainerMenu menu = player.containerMenu;
                // Does nothing unless the sender's currently open container is a WalletMenu.
                if (menu instanceof WalletMenu walletMenu) {
                    walletMenu.withdraw(msg.coinType, msg.amount);
                }
            }
        });
        // Marked handled at once, before the queued work has run.
        context.setPacketHandled(true);
    }

}
