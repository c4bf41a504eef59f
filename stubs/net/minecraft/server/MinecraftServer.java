// Stand-in for the game's server: a world folder, its players, commands, saved data, loot tables and recipes.
package net.minecraft.server;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.loot.v3.*;
import net.fabricmc.fabric.api.networking.v1.*;
import net.fabricmc.loader.*;
import net.minecraft.commands.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.server.network.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.level.storage.loot.*;

public class MinecraftServer {
    private final Path worldPath;
    private final ServerLevel overworld = new ServerLevel(this);
    private final DimensionDataStorage dataStorage;
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final RecipeManager recipeManager = new RecipeManager();
    private final Map<ResourceKey<LootTable>, LootTable> lootTables = new HashMap<>();
    private final List<ServerPlayer> players = new ArrayList<>();
    private Commands commands;

    public MinecraftServer(Path worldPath) {
        this.worldPath = worldPath;
        this.dataStorage = new DimensionDataStorage(getWorldPath(LevelResource.DATA));
    }

    public void start() throws IOException, URISyntaxException {
        commands = new Commands();
        recipeManager.load(StandInLoader.modIds());
        for (ResourceKey<LootTable> key : BuiltInLootTables.all()) {
            lootTables.put(key, buildLootTable(key, LootTableSource.VANILLA));
        }
        ServerLifecycleEvents.SERVER_STARTED.listeners().forEach(listener -> listener.onServerStarted(this));
    }

    public static LootTable buildLootTable(ResourceKey<LootTable> key, LootTableSource source) {
        LootTable.Builder builder = LootTable.lootTable();
        // Listeners get null where the game passes its registry lookup, and every table starts
        // empty rather than loaded from data.
        LootTableEvents.MODIFY.listeners().forEach(listener -> listener.modifyLootTable(key, builder, source, null));
        return builder.build();
    }

    public LootTable getLootTable(ResourceKey<LootTable> key) { return lootTables.get(key); }

    public void placeNewPlayer(ServerPlayer player) {
        players.add(player);
        // The packet sender given to join listeners is null here.
        ServerPlayConnectionEvents.JOIN.listeners()
                .forEach(listener -> listener.onPlayReady(new ServerGamePacketListenerImpl(player), null, this));
    }

    public ServerPlayer getPlayerByName(String name) {
        return players.stream().filter(player -> player.getScoreboardName().equals(name)).findFirst().orElse(null);
    }

    public void tick() { players.forEach(ServerPlayer::tick); }

    /**
     * Stopping fires no lifecycle events here, unlike the game.
     */
    public void stop() throws IOException { dataStorage.saveAndJoin(); }
    public ServerLevel overworld() { return overworld; }
    public DimensionDataStorage getDataStorage() { return dataStorage; }
    public Path getWorldPath(LevelResource resource) { return worldPath.resolve(resource.id()); }
    public ServerAdvancementManager getAdvancements() { return advancements; }
    public RecipeManager getRecipeManager() { return recipeManager; }
    public Commands getCommands() { return commands; }

    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this, null); }
}
