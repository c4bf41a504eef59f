// Stand-in for the game's LootItemRandomChanceCondition.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.*;

public record LootItemRandomChanceCondition(float probability) {
    /**
     * Gives the condition, not a builder.
     */
    public static LootItemRandomChanceCondition randomChance(float probability) {
        return new LootItemRandomChanceCondition(probability);
    }

    public boolean test(Random random) { return random.nextFloat() < probability; }
}
