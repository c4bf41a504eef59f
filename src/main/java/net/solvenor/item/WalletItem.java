/*
 * Defines the wallet item. On the server, using the wallet opens the wallet menu bound to the hand
 * it was used from. The tooltip shows card style lines and then two fixed hint lines. On every
 * inventory tick, the item ensures its card model data and moves any balance still stored on the
 * stack into the player's account through TukitasEconomy.
 */
package net.solvenor.item;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.menu.v1.ExtendedMenuProvider;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;
import net.solvenor.card.CardStyle;
import net.solvenor.init.ModDataComponents;
import net.solvenor.world.inventory.WalletMenu;
import net.tukitas.api.TukitaCoins;
import net.tukitas.api.TukitasEconomy;

import org.jspecify.annotations.Nullable;

public class WalletItem extends Item {

    public WalletItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // The client side opens nothing; the server opens the menu and the menu type's codec syncs
        // it to the client.
        if (!level.isClientSide() && player instanceof ServerPlayer serverPlayer) {
            serverPlayer.openMenu(new ExtendedMenuProvider<InteractionHand>() {
                @Override
                public InteractionHand getScreenOpeningData(ServerPlayer player) {
                    return hand;
                }

                @Override
                public Component getDisplayName() {
                    return Component.translatable("container.neo_tukitas.wallet");
                }

                @Override
                public AbstractContainerMenu createMenu(int id, Inventory inv, Player p) {
                    return new WalletMenu(id, inv, hand);
                }
            });
        }
        // SUCCESS is returned on both sides, whether or not a menu was opened.
        return InteractionResult.SUCCESS;
    }

    @Override
    public void appendHoverText(
            ItemStack stack,
            Item.TooltipContext context,
            TooltipDisplay display,
            Consumer<Component> tooltip,
            TooltipFlag flag
    ) {
        // Card style lines come first, ahead of the fixed lines and the base tooltip.
        CardStyle.of(stack).addToTooltip(tooltip);
        tooltip.accept(Component.translatable("tooltip.neo_tukitas.wallet.linked").withStyle(ChatFormatting.GRAY));
        tooltip.accept(Component.translatable("tooltip.neo_tukitas.wallet.balance_hint").withStyle(ChatFormatting.DARK_GRAY));
        super.appendHoverText(stack, context, display, tooltip, flag);
    }

    @Override
    public void inventoryTick(ItemStack stack, ServerLevel level, Entity entity, @Nullable EquipmentSlot slot) {
        CardStyle.ensureModelData(stack);
        if (entity instanceof ServerPlayer player) {
            migrateLegacyBalance(stack, player);
        }
    }

    /**
     * Moves a balance stored on the item into the player's Tukitas account
     * and removes the component from the stack.
     */
    public static void migrateLegacyBalance(ItemStack stack, ServerPlayer player) {
        Integer legacy = stack.get(ModDataComponents.BALANCE);
        if (legacy == null) return;
        // The component is removed before the sign check, so a zero or negative value is discarded
        // with no deposit. Because removal happens before the deposit, a later tick cannot deposit
        // the same value again. For example, a stored 250 is deposited once, the player gets a
        // message showing 250, and the next tick returns at the null check.
        stack.remove(ModDataComponents.BALANCE);
        if (legacy <= 0) return;

        TukitasEconomy.deposit(player.getUUID(), legacy, "legacy wallet balance");
        player.sendSystemMessage(Component.translatable(
                "message.neo_tukitas.wallet_migrated",
                TukitaCoins.format(legacy).withStyle(ChatFormatting.GOLD)
        ));
    }
}
