// Stand-in for Fabric API's ClientPlayNetworking: a payload sent by the client crosses a buffer to the server's receiver.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;

public final class ClientPlayNetworking {
    /** The player this client plays as; set when the client opens a screen. */
    public static ServerPlayer player;

    public static void send(CustomPacketPayload payload) {
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload> codec = PayloadTypeRegistry.playC2S().codec(payload.type());
        codec.encode(buf, payload);
        ServerPlayNetworking.getReceiver(payload.type()).receive(codec.decode(buf), new ServerPlayNetworking.Context(player));
    }
}
