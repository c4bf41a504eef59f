package net.solvenor.world.inventory;

import net.minecraft.util.Prediction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.solvenor.init.ModItems;
import net.solvenor.init.ModMenuTypes;
import net.solvenor.item.WalletItem;
import net.tukitas.api.TukitasEconomy;

/**
 * The wallet's menu: the player's inventory beside the Tukitas account balance. Coins are taken out
 * of the account through {@link #withdraw}.
 */
public class WalletMenu extends AbstractContainerMenu {

    /** Coin value by coin type 0, 1, 2: copper, silver, gold, the split that WalletScreen shows. */
    private static final int[] COIN_VALUES = {1, 10, 100};

    private final Player player;
    private final InteractionHand hand;

    public WalletMenu(int id, Inventory inventory, InteractionHand hand) {
        super(ModMenuTypes.WALLET_MENU, id);
        this.player = inventory.player;
        this.hand = hand;
        // WalletScreen labels the inventory at y 72, so its rows start just below.
        this.addStandardInventorySlots(inventory, 8, 84);
    }

    public long getWalletBalance() {
        return TukitasEconomy.getBalance(this.player.getUUID());
    }

    /**
     * Takes amount times the coin's value from the account and gives amount coins. An unknown coin
     * type, an amount below 1 or too small a balance changes nothing.
     */
    public void withdraw(int coinType, int amount) {
        if (coinType < 0 || coinType >= COIN_VALUES.length || amount < 1) return;
        if (!TukitasEconomy.withdraw(this.player.getUUID(), (long) COIN_VALUES[coinType] * amount, "wallet withdrawal")) return;

        Item coin = coinType == 2 ? ModItems.GOLD_TUKITA : coinType == 1 ? ModItems.SILVER_TUKITA : ModItems.COPPER_TUKITA;
        this.player.getInventory().placeItemBackInInventory(new ItemStack(coin, amount), Prediction.SERVER_ONLY);
    }

    /** The menu stays open while the hand that opened it still holds a wallet. */
    @Override
    public boolean stillValid(Player player) {
        return player.getItemInHand(this.hand).getItem() instanceof WalletItem;
    }
}
