// Stand-in for the game's LootPool: entries given when every condition passes.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.entries.*;
import net.minecraft.world.level.storage.loot.predicates.*;

public class LootPool {
    public static Builder lootPool() { return new Builder(); }

    /** The stand-in's pool is its builder. */
    public static class Builder {
        private final List<LootItem> entries = new ArrayList<>();
        private final List<LootItemRandomChanceCondition> conditions = new ArrayList<>();

        public Builder add(LootItem entry) {
            entries.add(entry);
            return this;
        }

        public Builder when(LootItemRandomChanceCondition condition) {
            conditions.add(condition);
            return this;
        }

        void addRandomItems(Random random, List<ItemStack> items) {
            if (conditions.stream().allMatch(condition -> condition.test(random))) {
                // Adds every entry once, where the game rolls the pool's roll count and picks one
                // weighted entry per roll.
                entries.forEach(entry -> items.add(new ItemStack(entry.item())));
            }
        }
    }
}
