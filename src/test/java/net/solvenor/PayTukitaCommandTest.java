/*
 * Checks the paytukita command. A player pays another player coins of a named denomination out of
 * their inventory, and both are told. A refused payment leaves both inventories as they were and
 * tells the payer why. Ana starts each test with 7 gold and Ben with none.
 */
package net.solvenor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.commands.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.solvenor.init.*;
import org.junit.jupiter.api.*;

class PayTukitaCommandTest extends HostTest {
    ServerPlayer ana, ben;

    @BeforeEach
    void joinWithGold() {
        ana = join("Ana");
        ben = join("Ben");
        // The 7 gold is split 3 and 4 over two slots, so a payment of 5 must draw on both stacks.
        ana.getInventory().setItem(0, new ItemStack(ModItems.GOLD_TUKITA, 3));
        ana.getInventory().setItem(5, new ItemStack(ModItems.GOLD_TUKITA, 4));
    }

    void run(CommandSourceStack source, String command) {
        server.getCommands().performPrefixedCommand(source, command);
    }

    @Test
    void payMovesTheCoinsAndTellsBoth() {
        // Paying 5 of Ana's 7 gold leaves her 2.
        run(ana.createCommandSourceStack(), "/paytukita Ben 5 gold");
        assertEquals(2, count(ana, ModItems.GOLD_TUKITA));
        assertEquals(5, count(ben, ModItems.GOLD_TUKITA));
        assertEquals(List.of("You paid 5 gold to Ben."), messages(ana));
        assertEquals(List.of("You received 5 gold from Ana."), messages(ben));
    }

    @Test
    void refusedPaymentsTakeNothing() {
        // In order: paying oneself, an unknown denomination, 8 of 7 gold, and 0, which the integer
        // argument refuses for being under 1.
        for (String command : List.of("Ana 1 gold", "Ben 1 platinum", "Ben 8 gold", "Ben 0 gold")) {
            run(ana.createCommandSourceStack(), "/paytukita " + command);
        }
        // Run from the server's own source, not from a player: this adds nothing to Ana's messages
        // and pays Ben nothing.
        run(server.createCommandSourceStack(), "/paytukita Ben 1 gold");
        assertEquals(List.of("You can't pay yourself.", "Invalid denomination! Use copper, silver, or gold.",
                        "You don't have enough gold coins.", "Integer must not be less than 1, found 0"), messages(ana));
        assertEquals(7, count(ana, ModItems.GOLD_TUKITA));
        assertEquals(0, count(ben, ModItems.GOLD_TUKITA));
    }
}
