/*
 * Client screen for the wallet menu. It draws the panel texture and the player inventory labels.
 * To the right of the panel it shows the menu's balance, split into gold, silver and copper
 * counts. Nine buttons sit in that column, each sending a WithdrawPayload with a coin index and an
 * amount to the server. The screen itself changes no balance; it re-reads the balance from the
 * menu on every background draw.
 */
package net.solvenor.client.gui;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.solvenor.init.ModItems;
import net.solvenor.networking.packet.WithdrawPayload;
import net.solvenor.world.inventory.WalletMenu;

public class WalletScreen extends AbstractContainerScreen<WalletMenu> {

    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("neo_tukitas", "textures/gui/wallet_gui.png");

    public WalletScreen(WalletMenu menu, Inventory playerInventory, Component title) {
        // 176×166 is the texture size blitted 1:1 below. The inventory label sits at y 72, above
        // the player slots.
        super(menu, playerInventory, title, 176, 166);
        this.titleLabelX = 8;
        this.titleLabelY = 5;
        this.inventoryLabelX = 8;
        this.inventoryLabelY = 72;
    }

    @Override
    protected void init() {
        super.init();

        // The coin column starts 8 pixels past the panel's right edge, outside the texture.
        // extractBackground uses the same x so buttons and balances line up.
        int x = this.leftPos + this.imageWidth + 8;

        // One row per coin type, under its balance: 2 = gold, 1 = silver, 0 = copper.
        this.addRenderableWidget(Button.builder(Component.translatable("gui.neo_tukitas.wallet.withdraw_1"), b -> withdraw(2, 1)).bounds(x, this.topPos + 34, 18, 18).build());
        this.addRenderableWidget(Button.builder(Component.translatable("gui.neo_tukitas.wallet.withdraw_10"), b -> withdraw(2, 10)).bounds(x + 20, this.topPos + 34, 26, 18).build());
        this.addRenderableWidget(Button.builder(Component.translatable("gui.neo_tukitas.wallet.withdraw_64"), b -> withdraw(2, 64)).bounds(x + 48, this.topPos + 34, 26, 18).build());

        this.addRenderableWidget(Button.builder(Component.translatable("gui.neo_tukitas.wallet.withdraw_1"), b -> withdraw(1, 1)).bounds(x, this.topPos + 74, 18, 18).build());
        this.addRenderableWidget(Button.builder(Component.translatable("gui.neo_tukitas.wallet.withdraw_10"), b -> withdraw(1, 10)).bounds(x + 20, this.topPos + 74, 26, 18).build());
        this.addRenderableWidget(Button.builder(Component.translatable("gui.neo_tukitas.wallet.withdraw_64"), b -> withdraw(1, 64)).bounds(x + 48, this.topPos + 74, 26, 18).build());

        this.addRenderableWidget(Button.builder(Component.translatable("gui.neo_tukitas.wallet.withdraw_1"), b -> withdraw(0, 1)).bounds(x, this.topPos + 114, 18, 18).build());
        this.addRenderableWidget(Button.builder(Component.translatable("gui.neo_tukitas.wallet.withdraw_10"), b -> withdraw(0, 10)).bounds(x + 20, this.topPos + 114, 26, 18).build());
        this.addRenderableWidget(Button.builder(Component.translatable("gui.neo_tukitas.wallet.withdraw_64"), b -> withdraw(0, 64)).bounds(x + 48, this.topPos + 114, 26, 18).build());
    }

    private void withdraw(int coinType, int amount) {
        // Neither the coin index nor the amount is checked here; the payload is sent exactly as
        // the button built it.
        ClientPlayNetworking.send(new WithdrawPayload(coinType, amount));
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTicks) {
        super.extractBackground(graphics, mouseX, mouseY, partialTicks);
        // The whole texture is drawn at 1:1, since its region and texture size both equal the
        // image size.
        graphics.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, this.leftPos, this.topPos, 0.0F, 0.0F, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);

        // The balance is counted in copper units: a silver is 10 and a gold is 100. For 347, the
        // row counts are gold 3, silver 4 and copper 7. Gold has no cap, so 1234 shows as 12, 3
        // and 4.
        long balance = menu.getWalletBalance();
        long gold = balance / 100L;
        long silver = (balance % 100L) / 10L;
        long copper = balance % 10L;

        int x = this.leftPos + this.imageWidth + 8;

        // Colors are ARGB with full alpha. Heading text is drawn without a shadow, while the coin
        // counts use shadows and coin-like tints.
        graphics.text(this.font, Component.translatable("gui.neo_tukitas.wallet.deposit_label"), x, this.topPos + 2, 0xFF404040, false);

        graphics.item(new ItemStack(ModItems.GOLD_TUKITA), x, this.topPos + 14);
        graphics.text(this.font, Component.literal("x" + gold), x + 18, this.topPos + 18, 0xFFFFD700, true);

        graphics.item(new ItemStack(ModItems.SILVER_TUKITA), x, this.topPos + 54);
        graphics.text(this.font, Component.literal("x" + silver), x + 18, this.topPos + 58, 0xFFD3D3D3, true);

        graphics.item(new ItemStack(ModItems.COPPER_TUKITA), x, this.topPos + 94);
        graphics.text(this.font, Component.literal("x" + copper), x + 18, this.topPos + 98, 0xFFCD7F32, true);
    }

    @Override
    protected void extractLabels(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
        // Both labels are drawn at the positions set in the constructor, in dark gray with no
        // shadow.
        graphics.text(this.font, this.title, this.titleLabelX, this.titleLabelY, 0xFF404040, false);
        graphics.text(this.font, this.playerInventoryTitle, this.inventoryLabelX, this.inventoryLabelY, 0xFF404040, false);
    }
}
