// Stand-in for the Tukitas economy mod's API: each player's account balance, in copper, kept in memory.
package net.tukitas.api;

import java.util.*;

public final class TukitasEconomy {
    private static final Map<UUID, Long> BALANCES = new HashMap<>();

    public static long getBalance(UUID player) { return BALANCES.getOrDefault(player, 0L); }
    public static void deposit(UUID player, long amount, String reason) { BALANCES.merge(player, amount, Long::sum); }

    public static boolean withdraw(UUID player, long amount, String reason) {
        if (getBalance(player) < amount) return false;
        BALANCES.put(player, getBalance(player) - amount);
        return true;
    }
}
