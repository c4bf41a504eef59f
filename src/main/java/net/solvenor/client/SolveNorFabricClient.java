/*
 * Client entry point that ties the wallet menu type to WalletScreen, so that menu opens with this
 * screen.
 */
package net.solvenor.client;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.gui.screens.MenuScreens;
import net.solvenor.client.gui.WalletScreen;
import net.solvenor.init.ModMenuTypes;

public class SolveNorFabricClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        MenuScreens.register(ModMenuTypes.WALLET_MENU, WalletScreen::new);
    }
}
