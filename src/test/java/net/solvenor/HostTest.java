package net.solvenor;

import java.nio.file.*;
import java.util.*;
import net.fabricmc.loader.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.*;

/** Runs the mod as the host does: the loader stand-in, then a started server in a new world folder. */
abstract class HostTest {
    @TempDir
    Path world;
    MinecraftServer server;

    @BeforeEach
    void startServer() throws Exception {
        StandInLoader.load();
        server = new MinecraftServer(world);
        server.start();
    }

    /** Players' accounts outlive a test, so each test names its own players. */
    ServerPlayer join(String name) {
        ServerPlayer player = new ServerPlayer(server, name);
        server.placeNewPlayer(player);
        return player;
    }

    static int count(ServerPlayer player, Item item) {
        int count = 0;
        for (int slot = 0; slot < player.getInventory().getContainerSize(); slot++) {
            if (player.getInventory().getItem(slot).is(item)) count += player.getInventory().getItem(slot).getCount();
        }
        return count;
    }

    static List<String> messages(ServerPlayer player) {
        return player.messages.stream().map(Component::getString).toList();
    }

    static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath("neo_tukitas", path);
    }
}
