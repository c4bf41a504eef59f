/*
 * Links the wallet menu type to WalletScreen on the client, building each screen from its menu,
 * player inventory and title.
 */
package net.solvenor.client;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.solvenor.client.gui.WalletScreen;
import net.solvenor.init.ModMenuTypes;
import net.solvenor.world.inventory.WalletMenu;

public final class SolveNorClient {
    private SolveNorClient() {
    }

    public static void onClientSetup(FMLClientSetupEvent event) {
        // Queued with enqueueWork so registration runs on the main thread.
        event.enqueueWork(() -> MenuScreens.<WalletMenu, WalletScreen>register(
                ModMenuTypes.WALLET_MENU,
                (menu, inventory, title) -> new WalletScreen(menu, inventory, title)));
    }
}
