/*
 * Checks the wallet from use to withdrawal. Using it opens a WalletMenu on the server, and a
 * WalletScreen with a menu of its own on the client. The screen splits the Tukitas balance into
 * gold, silver and copper, and its buttons withdraw coins. WalletMenu.withdraw refuses bad
 * requests. A balance stored on an old wallet moves into the account once. The tooltip lists the
 * card style before the usage hints.
 */
package net.solvenor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.fabricmc.fabric.api.client.networking.v1.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.solvenor.card.*;
import net.solvenor.client.gui.*;
import net.solvenor.init.*;
import net.solvenor.networking.packet.*;
import net.solvenor.world.inventory.*;
import net.tukitas.api.*;
import org.junit.jupiter.api.*;

class WalletTest extends HostTest {

    ServerPlayer openWallet(String name, InteractionHand hand) {
        ServerPlayer player = join(name);
        player.setItemInHand(hand, new ItemStack(ModItems.WALLET));
        player.getItemInHand(hand).getItem().use(player.level(), player, hand);
        return player;
    }

    @Test
    void usingTheWalletOpensItsMenuOnBothSides() {
        ServerPlayer player = openWallet("Gus", InteractionHand.OFF_HAND);
        WalletMenu clientMenu = assertInstanceOf(WalletScreen.class, player.clientScreen).getMenu();
        assertInstanceOf(WalletMenu.class, player.containerMenu);
        // Server and client each hold their own WalletMenu.
        assertNotSame(player.containerMenu, clientMenu);
        // The wallet moves to the main hand. stillValid checks only the hand that opened the menu,
        // here the off hand, so the menu is no longer valid.
        player.setItemInHand(InteractionHand.MAIN_HAND, player.getItemInHand(InteractionHand.OFF_HAND));
        player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
        assertFalse(clientMenu.stillValid(player));
    }

    @Test
    void screenShowsTheBalanceAndItsButtonsWithdraw() {
        ServerPlayer player = openWallet("Hal", InteractionHand.MAIN_HAND);
        // 1234 splits by the coin values 100, 10 and 1 into 12 gold, 3 silver and 4 copper, the
        // sequence the render must draw.
        TukitasEconomy.deposit(player.getUUID(), 1234, "test");
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        player.clientScreen.render(graphics, 0, 0, 0);
        assertTrue(Collections.indexOfSubList(graphics.drawn, List.of("item.neo_tukitas.gold_tukita", "x12",
                "item.neo_tukitas.silver_tukita", "x3", "item.neo_tukitas.copper_tukita", "x4")) > 0);
        // Renderable 1 is the button for 10 gold. Pressing it takes 10 × 100 = 1000 from 1234,
        // leaving 234, and gives 10 gold coins.
        Button goldTen = player.clientScreen.renderables.get(1);
        assertEquals("10", goldTen.getMessage().getString());
        goldTen.onPress();
        assertEquals(234, TukitasEconomy.getBalance(player.getUUID()));
        assertEquals(10, count(player, ModItems.GOLD_TUKITA));
    }

    @Test
    void refusedWithdrawalsChangeNothing() {
        ServerPlayer player = openWallet("Ida", InteractionHand.MAIN_HAND);
        TukitasEconomy.deposit(player.getUUID(), 50, "test");
        WalletMenu menu = (WalletMenu) player.containerMenu;
        // 6 silver cost 6 × 10 = 60, more than the balance of 50.
        menu.withdraw(1, 6);
        // Coin type 3 is past the end of the value table, and -1 coins is below 1.
        menu.withdraw(3, 1);
        menu.withdraw(0, -1);
        // With no menu open, the receiver in ModMessages drops the packet sent next.
        player.containerMenu = null;
        // After all four refusals the balance is still 50 and no coins were given.
        ClientPlayNetworking.send(new WithdrawPayload(0, 1));
        assertEquals(50, TukitasEconomy.getBalance(player.getUUID()));
        assertEquals(0, count(player, ModItems.COPPER_TUKITA) + count(player, ModItems.SILVER_TUKITA));
    }

    @Test
    void legacyBalanceMovesIntoTheAccountOnce() {
        ServerPlayer player = join("Jo");
        ItemStack old = new ItemStack(ModItems.WALLET), empty = new ItemStack(ModItems.WALLET);
        old.set(ModDataComponents.BALANCE, 250);
        // A stored balance of 0 must still be cleared, and it adds no message.
        empty.set(ModDataComponents.BALANCE, 0);
        player.getInventory().setItem(1, old);
        player.getInventory().setItem(2, empty);
        server.tick();
        // The second tick must not move anything again, so the account holds 250, not 500.
        server.tick();
        assertEquals(250, TukitasEconomy.getBalance(player.getUUID()));
        assertFalse(old.has(ModDataComponents.BALANCE) || empty.has(ModDataComponents.BALANCE));
        // 250 reads as 2 gold, 5 silver and 0 copper.
        assertEquals(List.of("Your wallet's old balance of 2 gold, 5 silver, 0 copper was moved to your Tukitas account."), messages(player));
    }

    @Test
    void tooltipShowsTheCardStyleThenTheHints() {
        ItemStack wallet = new ItemStack(ModItems.WALLET);
        List<String> lines = new ArrayList<>();
        wallet.getItem().appendHoverText(wallet, null, null, line -> lines.add(line.getString()), null);
        // A red base with one blue star layer; the second tooltip starts with the base line, then
        // one line for each layer.
        CardStyle.EMPTY.withBase(DyeColor.RED).withLayer(CardPattern.STAR, DyeColor.BLUE).applyTo(wallet);
        wallet.getItem().appendHoverText(wallet, null, null, line -> lines.add(line.getString()), null);
        String linked = "Linked to your Tukitas account", hint = "Use to see your balance and withdraw coins";
        // In both tooltips the two hints come after the style lines.
        assertEquals(List.of("Undyed card", linked, hint, "Base: Red", "Star in Blue", linked, hint), lines);
    }
}
