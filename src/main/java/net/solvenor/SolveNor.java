/*
 * Mod entry point whose constructor registers data components, items, menu types and loot
 * modifiers on the mod bus group, then wires lifecycle and game events. Network messages register
 * during common setup; commands, advancement earns, logins and server start go to the global event
 * buses.
 */
package net.solvenor;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.AdvancementEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.solvenor.client.SolveNorClient;
import net.solvenor.command.PayTukitaCommand;
import net.solvenor.data.RewardedAdvancementsData;
import net.solvenor.event.AdvancementRewardHandler;
import net.solvenor.init.ModDataComponents;
import net.solvenor.init.ModItems;
import net.solvenor.init.ModLootModifiers;
import net.solvenor.init.ModMenuTypes;
import net.solvenor.networking.ModMessages;

@Mod(SolveNor.MODID)
public class SolveNor {
    public static final String MODID = "neo_tukitas";

    public SolveNor(FMLJavaModLoadingContext context) {
        BusGroup busGroup = context.getModBusGroup();
        // These registries attach to the mod bus group in the constructor, before any setup event
        // fires.
        ModDataComponents.register(busGroup);
        ModItems.register(busGroup);
        ModMenuTypes.register(busGroup);
        ModLootModifiers.register(busGroup);

        FMLCommonSetupEvent.getBus(busGroup).addListener(event -> {
            // enqueueWork defers ModMessages registration to the main thread, after the parallel
            // setup phase.
            event.enqueueWork(ModMessages::register);
        });

        // Runs each time the server fires RegisterCommandsEvent, handing its command dispatcher to
        // PayTukitaCommand.
        RegisterCommandsEvent.BUS.addListener(event -> PayTukitaCommand.register(event.getDispatcher()));
        // Advancement earns and player logins both feed AdvancementRewardHandler.
        AdvancementEvent.AdvancementEarnEvent.BUS.addListener(AdvancementRewardHandler::onAdvancementEarned);
        PlayerEvent.PlayerLoggedInEvent.BUS.addListener(AdvancementRewardHandler::onPlayerLoggedIn);

        // Load the saved data as soon as the server is up
        ServerStartedEvent.BUS.addListener(event -> RewardedAdvancementsData.get(event.getServer()));

        // Only the physical client adds the client setup listener, so a dedicated server never
        // loads SolveNorClient.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            // Method reference keeps SolveNorClient unresolved unless this branch runs.
            FMLClientSetupEvent.getBus(busGroup).addListener(SolveNorClient::onClientSetup);
        }
    }
}
