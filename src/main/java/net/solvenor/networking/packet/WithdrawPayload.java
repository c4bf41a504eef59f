/*
 * A network payload that carries a coin type number and an amount under the id
 * neo_tukitas:withdraw. Both fields are encoded as VarInts.
 */
package net.solvenor.networking.packet;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record WithdrawPayload(int coinType, int amount) implements CustomPacketPayload {

    public static final Type<WithdrawPayload> TYPE = new Type<>(
            Identifier.fromNamespaceAndPath("neo_tukitas", "withdraw")
    );

    /**
     * Writes coinType and then amount, and decoding reads them in the same order into the
     * canonical constructor. The codec does no range checks, so a negative value decodes as is.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, WithdrawPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, WithdrawPayload::coinType,
            ByteBufCodecs.VAR_INT, WithdrawPayload::amount,
            WithdrawPayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
