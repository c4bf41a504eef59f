// Stand-in for the game's BuiltInLootTables.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class BuiltInLootTables {
    /**
     * Holds only the tables registered below, far fewer than the game's.
     */
    private static final Set<ResourceKey<LootTable>> LOCATIONS = new LinkedHashSet<>();

    public static final ResourceKey<LootTable> SPAWN_BONUS_CHEST = register("spawn_bonus_chest");
    public static final ResourceKey<LootTable> END_CITY_TREASURE = register("end_city_treasure");
    public static final ResourceKey<LootTable> SIMPLE_DUNGEON = register("simple_dungeon");
    public static final ResourceKey<LootTable> ABANDONED_MINESHAFT = register("abandoned_mineshaft");
    public static final ResourceKey<LootTable> STRONGHOLD_LIBRARY = register("stronghold_library");
    public static final ResourceKey<LootTable> STRONGHOLD_CROSSING = register("stronghold_crossing");
    public static final ResourceKey<LootTable> STRONGHOLD_CORRIDOR = register("stronghold_corridor");
    public static final ResourceKey<LootTable> DESERT_PYRAMID = register("desert_pyramid");
    public static final ResourceKey<LootTable> JUNGLE_TEMPLE = register("jungle_temple");
    public static final ResourceKey<LootTable> SHIPWRECK_TREASURE = register("shipwreck_treasure");
    public static final ResourceKey<LootTable> BURIED_TREASURE = register("buried_treasure");
    public static final ResourceKey<LootTable> PILLAGER_OUTPOST = register("pillager_outpost");
    public static final ResourceKey<LootTable> BASTION_TREASURE = register("bastion_treasure");
    public static final ResourceKey<LootTable> BASTION_OTHER = register("bastion_other");
    public static final ResourceKey<LootTable> WOODLAND_MANSION = register("woodland_mansion");
    public static final ResourceKey<LootTable> RUINED_PORTAL = register("ruined_portal");
    public static final ResourceKey<LootTable> ANCIENT_CITY = register("ancient_city");

    private static ResourceKey<LootTable> register(String path) {
        ResourceKey<LootTable> key = ResourceKey.create(Registries.LOOT_TABLE, Identifier.withDefaultNamespace("chests/" + path));
        LOCATIONS.add(key);
        return key;
    }

    /**
     * Hands out the live set, which callers can change, where the game returns an unmodifiable
     * view.
     */
    public static Set<ResourceKey<LootTable>> all() { return LOCATIONS; }
}
