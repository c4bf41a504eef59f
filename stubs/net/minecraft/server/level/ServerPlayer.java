// Stand-in for the game's ServerPlayer: a joined player, with the client it plays through.
package net.minecraft.server.level;

import java.nio.charset.*;
import java.util.*;
import net.fabricmc.fabric.api.client.networking.v1.*;
import net.fabricmc.fabric.api.menu.v1.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.commands.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

public class ServerPlayer extends Player {
    private static final int WINDOW_WIDTH = 427, WINDOW_HEIGHT = 240;

    private final MinecraftServer server;
    private final PlayerAdvancements advancements = new PlayerAdvancements(this);
    public final List<Component> messages = new ArrayList<>();
    public AbstractContainerScreen<?> clientScreen;
    private int containerCounter;

    /** An offline-mode player: the UUID is made from the name. */
    public ServerPlayer(MinecraftServer server, String name) {
        super(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        this.server = server;
    }

    @Override public ServerLevel level() { return server.overworld(); }
    public PlayerAdvancements getAdvancements() { return advancements; }
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(server, this); }

    public void sendSystemMessage(Component message) {
        messages.add(message);
        System.out.println("[" + getScoreboardName() + "] " + message.getString());
    }

    public void openMenu(MenuProvider provider) {
        // Ids keep counting up here; the game cycles them through 1 to 100.
        containerMenu = provider.createMenu(++containerCounter, getInventory(), this);
        if (provider instanceof ExtendedMenuProvider<?> extended) {
            openScreen((ExtendedMenuType<?, ?>) containerMenu.getType(), extended.getScreenOpeningData(this), provider.getDisplayName());
        }
    }

    /** The client's part: the data crosses a buffer; the client builds its own menu and screen. */
    @SuppressWarnings("unchecked")
    private <M extends AbstractContainerMenu, D> void openScreen(ExtendedMenuType<M, D> type, Object data, Component title) {
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        type.getStreamCodec().encode(buf, (D) data);
        M menu = type.create(containerMenu.containerId, getInventory(), type.getStreamCodec().decode(buf));
        clientScreen = MenuScreens.getConstructor(type).create(menu, getInventory(), title);
        clientScreen.init(WINDOW_WIDTH, WINDOW_HEIGHT);
        ClientPlayNetworking.player = this;
    }

    public void tick() {
        Inventory inventory = getInventory();
        for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
            ItemStack stack = inventory.getItem(slot);
            if (!stack.isEmpty()) stack.getItem().inventoryTick(stack, level(), this, slot == inventory.selected ? EquipmentSlot.MAINHAND : null);
        }
        if (!inventory.offhand.isEmpty()) inventory.offhand.getItem().inventoryTick(inventory.offhand, level(), this, EquipmentSlot.OFFHAND);
        // A closed menu becomes null here; the game falls back to the player's inventory menu.
        if (containerMenu != null && !containerMenu.stillValid(this)) {
            containerMenu = null;
            clientScreen = null;
        }
    }
}
