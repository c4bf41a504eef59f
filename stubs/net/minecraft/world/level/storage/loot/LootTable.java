// Stand-in for the game's LootTable: pools, each rolled once; it is its own builder.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.world.item.*;

public class LootTable {
    private final List<LootPool.Builder> pools = new ArrayList<>();

    public static Builder lootTable() { return new Builder(); }

    /**
     * Takes a bare Random instead of loot parameters, unlike the game.
     */
    public List<ItemStack> getRandomItems(Random random) {
        List<ItemStack> items = new ArrayList<>();
        pools.forEach(pool -> pool.addRandomItems(random, items));
        return items;
    }

    public static class Builder extends LootTable {
        public Builder withPool(LootPool.Builder pool) {
            super.pools.add(pool);
            return this;
        }

        public LootTable build() { return this; }
    }
}
