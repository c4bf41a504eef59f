/*
 * Registers three coin items and a wallet item in the item registry under the neo_tukitas
 * namespace, then adds a creative tab that lists them. The items are registered by static field
 * initializers, so that happens when the class is first loaded. Calling register() loads the class
 * first, which means the items already exist by the time the tab is registered. Each item's
 * properties carry the same id as its registry entry, and both ids are built by id().
 */
package net.solvenor.init;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.solvenor.item.WalletItem;

public class ModItems {

    public static final Item COPPER_TUKITA = register("copper_tukita", new Item(props("copper_tukita")));
    public static final Item SILVER_TUKITA = register("silver_tukita", new Item(props("silver_tukita")));
    public static final Item GOLD_TUKITA = register("gold_tukita", new Item(props("gold_tukita")));

    /**
     * The wallet is fire resistant and stacks to 1, and it uses WalletItem so that using it opens
     * a menu.
     */
    public static final Item WALLET = register("wallet", new WalletItem(props("wallet").fireResistant().stacksTo(1)));

    /**
     * Only the key is created here; the tab itself is registered in register().
     */
    public static final ResourceKey<CreativeModeTab> TUKITAS_TAB_KEY = ResourceKey.create(
            Registries.CREATIVE_MODE_TAB, id("tukitas_tab")
    );

    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath("neo_tukitas", path);
    }

    /**
     * The properties must carry the item's id before the Item is constructed, and that id has to
     * match the path given to register(). This is why each field passes the same string twice.
     */
    private static Item.Properties props(String path) {
        return new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id(path)));
    }

    private static Item register(String path, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, id(path), item);
    }

    public static void register() {
        Registry.register(
                BuiltInRegistries.CREATIVE_MODE_TAB,
                TUKITAS_TAB_KEY,
                FabricCreativeModeTab.builder()
                        .title(Component.translatable("itemGroup.neo_tukitas.tukitas_tab"))
                        .icon(() -> new ItemStack(GOLD_TUKITA))
                        .displayItems((parameters, output) -> {
                            // The order of accept calls sets the order of the items in the tab.
                            output.accept(COPPER_TUKITA);
                            output.accept(SILVER_TUKITA);
                            output.accept(GOLD_TUKITA);
                            output.accept(WALLET);
                        })
                        .build()
        );
    }
}
