/*
 * Hooks the loot table modify event to add three separate coin pools to a fixed list of built-in
 * structure chest tables. Each pool is gated by its own random-chance condition, so copper (10%),
 * silver (5%) and gold (2%) are rolled independently. A single chest can therefore get more than
 * one coin type. The chance that all three fail is 0.9 × 0.95 × 0.98 = 0.8379, so about 16% of
 * those chests gain at least one coin.
 */
package net.solvenor.init;

import java.util.List;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;

public class ModLootInjector {

    private static final List<ResourceKey<LootTable>> TARGET_TABLES = List.of(
            BuiltInLootTables.SIMPLE_DUNGEON,
            BuiltInLootTables.ABANDONED_MINESHAFT,
            BuiltInLootTables.DESERT_PYRAMID,
            BuiltInLootTables.JUNGLE_TEMPLE,
            BuiltInLootTables.WOODLAND_MANSION,
            BuiltInLootTables.STRONGHOLD_CORRIDOR,
            BuiltInLootTables.STRONGHOLD_CROSSING,
            BuiltInLootTables.STRONGHOLD_LIBRARY,
            BuiltInLootTables.END_CITY_TREASURE,
            BuiltInLootTables.PILLAGER_OUTPOST,
            BuiltInLootTables.ANCIENT_CITY,
            BuiltInLootTables.BASTION_OTHER,
            BuiltInLootTables.BASTION_TREASURE,
            BuiltInLootTables.SHIPWRECK_TREASURE,
            BuiltInLootTables.BURIED_TREASURE,
            BuiltInLootTables.RUINED_PORTAL
    );

    public static void register() {
        LootTableEvents.MODIFY.register((key, tableBuilder, source, holder) -> {
            // Tables whose source is not built-in, such as ones replaced by a data pack, are left
            // unchanged. Any key not in the list is also skipped.
            if (!source.isBuiltin() || !TARGET_TABLES.contains(key)) return;

            tableBuilder.withPool(coinPool(ModItems.COPPER_TUKITA, 0.1f));
            tableBuilder.withPool(coinPool(ModItems.SILVER_TUKITA, 0.05f));
            tableBuilder.withPool(coinPool(ModItems.GOLD_TUKITA, 0.02f));
        });
    }

    /**
     * The condition is attached with when() on the pool, so a failed roll drops the whole pool,
     * not just the entry.
     */
    private static LootPool.Builder coinPool(Item coin, float chance) {
        return LootPool.lootPool()
                .add(LootItem.lootTableItem(coin))
                .when(LootItemRandomChanceCondition.randomChance(chance));
    }
}
