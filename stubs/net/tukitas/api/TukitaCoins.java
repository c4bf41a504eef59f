// Stand-in for the Tukitas economy mod's coin formatting: an amount as gold, silver and copper (100, 10, 1).
package net.tukitas.api;

import net.minecraft.network.chat.*;

public final class TukitaCoins {
    public static Component format(long amount) {
        return Component.literal(amount / 100 + " gold, " + amount % 100 / 10 + " silver, " + amount % 10 + " copper");
    }
}
