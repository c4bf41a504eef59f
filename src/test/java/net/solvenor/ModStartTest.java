/*
 * Checks what starting the mod sets up. Each item, the creative tab, both data components, the
 * menu type, the recipe serializer, the withdraw receiver and the paytukita command are
 * registered, under the neo_tukitas namespace where they have an id. The client side maps the
 * wallet menu to WalletScreen. The tab lists the coins, then the wallet. Coin pools are added to
 * the listed built-in chest loot tables and to no others.
 */
package net.solvenor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.fabricmc.fabric.api.loot.v3.*;
import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.*;
import net.solvenor.card.*;
import net.solvenor.client.gui.*;
import net.solvenor.init.*;
import net.solvenor.networking.packet.*;
import net.solvenor.world.inventory.*;
import org.junit.jupiter.api.*;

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
        // CardStyle.TYPE points at the registered component only after ModDataComponents.register
        // has run.
        assertSame(ModDataComponents.CARD_STYLE, CardStyle.TYPE.get());
        assertSame(ModMenuTypes.WALLET_MENU, BuiltInRegistries.MENU.getValue(id("wallet_menu")));
        assertSame(TukiCardRecipe.SERIALIZER, BuiltInRegistries.RECIPE_SERIALIZER.getValue(id("tuki_card")));
        // This is the receiver that ModMessages.register adds for WithdrawPayload.
        assertNotNull(ServerPlayNetworking.getReceiver(WithdrawPayload.TYPE));
        assertNotNull(server.getCommands().getDispatcher().getRoot().getChild("paytukita"));
    }

    @Test
    void clientEntrypointGivesTheWalletMenuItsScreen() {
        ServerPlayer player = join("Cleo");
        // The menu is built directly, without using a wallet, so the screen factory is tested on
        // its own.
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

    @Test
    void listedBuiltInChestsGetTheCoinPools() {
        Map<Item, Integer> rolled = new HashMap<>();
        // The fixed seed 7 makes the 20000 rolls the same on every run, so the tolerances below
        // hold every time.
        Random random = new Random(7);
        for (int roll = 0; roll < 20000; roll++) {
            // Each stack adds 1 whatever its size, so the totals count coin stacks, not coins.
            server.getLootTable(BuiltInLootTables.SIMPLE_DUNGEON).getRandomItems(random).forEach(stack -> rolled.merge(stack.getItem(), 1, Integer::sum));
        }
        // Over 20000 rolls these are about 10%, 5% and 2% of rolls for copper, silver and gold,
        // with room of 200, 150 and 80.
        assertEquals(2000, rolled.get(ModItems.COPPER_TUKITA), 200);
        assertEquals(1000, rolled.get(ModItems.SILVER_TUKITA), 150);
        assertEquals(400, rolled.get(ModItems.GOLD_TUKITA), 80);
    }

    @Test
    void otherTablesAndDataPackTablesGetNoCoins() {
        // SPAWN_BONUS_CHEST is not a listed chest, and a SIMPLE_DUNGEON table from a data pack is
        // not the built-in one. Both must stay empty over 1000 seeds.
        for (LootTable table : List.of(server.getLootTable(BuiltInLootTables.SPAWN_BONUS_CHEST),
                MinecraftServer.buildLootTable(BuiltInLootTables.SIMPLE_DUNGEON, LootTableSource.DATA_PACK))) {
            for (int roll = 0; roll < 1000; roll++) assertTrue(table.getRandomItems(new Random(roll)).isEmpty());
        }
    }
}
