package net.solvenor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.solvenor.card.CardStyle;
import net.solvenor.card.TukiCardRecipe;
import net.solvenor.client.gui.WalletScreen;
import net.solvenor.init.ModDataComponents;
import net.solvenor.init.ModItems;
import net.solvenor.init.ModMenuTypes;
import net.solvenor.networking.packet.WithdrawPayload;
import net.solvenor.world.inventory.WalletMenu;

import org.junit.jupiter.api.Test;

class ModStartTest extends HostTest {

    @Test
    void mainEntrypointRegistersEveryPart() {
        assertSame(ModItems.COPPER_TUKITA, BuiltInRegistries.ITEM.getValue(id("copper_tukita")));
        assertSame(ModItems.SILVER_TUKITA, BuiltInRegistries.ITEM.getValue(id("silver_tukita")));
        assertSame(ModItems.GOLD_TUKITA, BuiltInRegistries.ITEM.getValue(id("gold_tukita")));
        assertSame(ModItems.WALLET, BuiltInRegistries.ITEM.getValue(id("wallet")));
        assertNotNull(BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id("tukitas_tab")));
        assertSame(ModDataComponents.BALANCE, BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(id("balance")));
        assertSame(ModDataComponents.CARD_STYLE, BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(id("card_style")));
        assertSame(ModDataComponents.CARD_STYLE, CardStyle.TYPE.get());
        assertSame(ModMenuTypes.WALLET_MENU, BuiltInRegistries.MENU.getValue(id("wallet_menu")));
        assertSame(TukiCardRecipe.SERIALIZER, BuiltInRegistries.RECIPE_SERIALIZER.getValue(id("tuki_card")));
        assertNotNull(ServerPlayNetworking.getReceiver(WithdrawPayload.TYPE));
        assertNotNull(server.getCommands().getDispatcher().getRoot().getChild("paytukita"));
    }

    @Test
    void clientEntrypointGivesTheWalletMenuItsScreen() {
        ServerPlayer player = join("Cleo");
        WalletMenu menu = new WalletMenu(1, player.getInventory(), InteractionHand.MAIN_HAND);
        assertInstanceOf(WalletScreen.class, MenuScreens.getConstructor(ModMenuTypes.WALLET_MENU)
                .create(menu, player.getInventory(), Component.literal("Wallet")));
    }

    @Test
    void creativeTabListsTheCoinsThenTheWallet() {
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id("tukitas_tab"));
        assertEquals("Tukitas", tab.getDisplayName().getString());
        assertEquals(List.of(ModItems.COPPER_TUKITA, ModItems.SILVER_TUKITA, ModItems.GOLD_TUKITA, ModItems.WALLET),
                tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
    }
}
