package net.solvenor.init;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.resources.Identifier;
import net.solvenor.card.CardStyle;

public class ModDataComponents {

    /**
     * The balance a wallet held before balances moved to the Tukitas account. It is still read so
     * that old wallets can hand it over, see WalletItem.migrateLegacyBalance.
     */
    public static final DataComponentType<Integer> BALANCE = register("balance",
            DataComponentType.<Integer>builder().persistent(Codec.INT).networkSynchronized(ByteBufCodecs.VAR_INT));

    public static final DataComponentType<CardStyle> CARD_STYLE = register("card_style",
            DataComponentType.<CardStyle>builder().persistent(CardStyle.CODEC).networkSynchronized(CardStyle.STREAM_CODEC));

    private static <T> DataComponentType<T> register(String path, DataComponentType.Builder<T> builder) {
        return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE,
                Identifier.fromNamespaceAndPath("neo_tukitas", path), builder.build());
    }

    /**
     * Calling this loads the class, so both components are registered, and gives CardStyle its
     * component before any card is read.
     */
    public static void register() {
        CardStyle.TYPE = () -> CARD_STYLE;
    }
}
