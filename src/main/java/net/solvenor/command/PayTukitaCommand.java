/*
 * Registers a /paytukita command that moves coin items from the player running it into another
 * player's inventory. The registration callback builds a target, amount and denomination argument
 * chain that ends in executePay. executePay validates the input, counts the sender's matching
 * coins, removes them slot by slot, then places a new stack with the target and messages both
 * players.
 */
package net.solvenor.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Prediction;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.solvenor.init.ModItems;

public class PayTukitaCommand {
    public static void register() {
        // The lambda receives each dispatcher the event supplies and hands it to the private
        // overload that builds the command tree.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            register(dispatcher);
        });
    }

    private static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // integer(1) rejects amounts below 1 at parse time, so executePay never sees zero or
        // negatives. The suggestions only offer copper, silver and gold, but any single word still
        // parses and is rejected later.
        dispatcher.register(Commands.literal("paytukita")
                .then(Commands.argument("target", EntityArgument.player())
                .then(Commands.argument("amount", IntegerArgumentType.integer(1))
                .then(Commands.argument("denomination", StringArgumentType.word())
                .suggests((context, builder) -> SharedSuggestionProvider.suggest(new String[]{"copper", "silver", "gold"}, builder))
                .executes(PayTukitaCommand::executePay)
                ))));
    }

    private static int executePay(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        // getPlayerOrException throws when the source is not a player, for example the server
        // console.
        ServerPlayer sender = source.getPlayerOrException();
        ServerPlayer target = EntityArgument.getPlayer(context, "target");
        int amount = IntegerArgumentType.getInteger(context, "amount");
        // The word is lower-cased so that input like "Gold" still matches the checks below.
        String denomination = StringArgumentType.getString(context, "denomination").toLowerCase();

        // Paying yourself is refused, since it would only take the coins out and put them back.
        if (sender.getUUID().equals(target.getUUID())) {
            source.sendFailure(Component.translatable("command.paytukita.error.self_pay"));
            return 0;
        }

        Item coinItem;
        if (denomination.equals("copper")) coinItem = ModItems.COPPER_TUKITA;
        else if (denomination.equals("silver")) coinItem = ModItems.SILVER_TUKITA;
        else if (denomination.equals("gold")) coinItem = ModItems.GOLD_TUKITA;
        else {
            source.sendFailure(Component.literal("Invalid denomination! Use copper, silver, or gold."));
            return 0;
        }

        // Check if sender has enough
        Inventory senderInventory = sender.getInventory();
        // The sender's total is counted before anything is removed, so a sender who is short loses
        // nothing.
        int totalFound = 0;
        for (int i = 0; i < senderInventory.getContainerSize(); i++) {
            ItemStack stack = senderInventory.getItem(i);
            if (stack.is(coinItem)) {
                totalFound += stack.getCount();
            }
        }

        if (totalFound < amount) {
            source.sendFailure(Component.translatable("command.paytukita.error.no_money", denomination));
            return 0;
        }

        // Remove from sender
        int remainingToRemove = amount;
        // Slots are drained in index order. For example, amount 10 with stacks of 4 and 8 clears
        // the first slot (6 still owed) and then shrinks the second stack to 2.
        for (int i = 0; i < senderInventory.getContainerSize(); i++) {
            ItemStack stack = senderInventory.getItem(i);
            if (stack.is(coinItem)) {
                int count = stack.getCount();
                if (count >= remainingToRemove) {
                    stack.shrink(remainingToRemove);
                    remainingToRemove = 0;
                    break;
                } else {
                    remainingToRemove -= count;
                    senderInventory.setItem(i, ItemStack.EMPTY);
                }
            }
        }

        // Give to target
        ItemStack giveStack = new ItemStack(coinItem, amount);
        target.getInventory().placeItemBackInInventory(giveStack, Prediction.SERVER_ONLY);

        sender.sendSystemMessage(Component.translatable("command.paytukita.success.sender", amount, denomination, target.getDisplayName()));
        target.sendSystemMessage(Component.translatable("command.paytukita.success.receiver", amount, denomination, sender.getDisplayName()));

        // Success returns 1, while each failure path above returns 0.
        return 1;
    }
}
