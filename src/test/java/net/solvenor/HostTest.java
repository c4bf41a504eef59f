package net.solvenor;

import java.nio.file.Path;

import net.fabricmc.loader.StandInLoader;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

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

    static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath("neo_tukitas", path);
    }
}
