/*
 * Common entry point that Fabric runs once at startup. It calls each registration helper in turn,
 * points the card recipe at the wallet item and registers that recipe's serializer under this
 * mod's id. It then hooks two lifecycle events: a player joining the server, and a server
 * finishing startup.
 */
package net.solvenor;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.solvenor.card.TukiCardRecipe;
import net.solvenor.command.PayTukitaCommand;
import net.solvenor.data.RewardedAdvancementsData;
import net.solvenor.event.AdvancementRewardHandler;
import net.solvenor.init.ModDataComponents;
import net.solvenor.init.ModItems;
import net.solvenor.init.ModLootInjector;
import net.solvenor.init.ModMenuTypes;
import net.solvenor.networking.ModMessages;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SolveNorFabric implements ModInitializer {
    /**
     * Namespace for the recipe serializer id, and the logger name.
     */
    public static final String MOD_ID = "neo_tukitas";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        ModDataComponents.register();
        ModItems.register();
        // The wallet is the card: it shows and ticks the card style.
        TukiCardRecipe.CARD = () -> ModItems.WALLET;
        // The recipe reads CARD on every grid it checks, so CARD is assigned on the line before
        // the serializer is registered.
        Registry.register(BuiltInRegistries.RECIPE_SERIALIZER, Identifier.fromNamespaceAndPath(MOD_ID, "tuki_card"), TukiCardRecipe.SERIALIZER);
        ModMenuTypes.register();
        ModMessages.register();
        ModLootInjector.register();
        PayTukitaCommand.register();
        AdvancementRewardHandler.init();

        // On each join, the joining player is handed to AdvancementRewardHandler.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            AdvancementRewardHandler.onPlayerJoined(handler.player);
        });

        // Runs once per server start. The returned data is not kept; only the call itself is
        // wanted here.
        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            RewardedAdvancementsData.get(server);
        });
    }
}
