/*
 * Checks the wallet's card styling. Dyeing a wallet and then adding a dye with a pattern item
 * gives a CardStyle of a base colour plus one layer, and matching custom model data. Grids that
 * fit no recipe give nothing. A server tick fills in model data for a styled wallet. The NBT and
 * byte codecs of CardStyle give back what they were given and refuse a fourth layer.
 */
package net.solvenor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.nbt.*;
import net.minecraft.network.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.crafting.*;
import net.solvenor.card.*;
import net.solvenor.init.*;
import org.junit.jupiter.api.*;

class CardTest extends HostTest {
    static final CardStyle.Layer BLUE_STAR = new CardStyle.Layer(CardPattern.STAR, DyeColor.BLUE);
    /**
     * FULL holds three layers, the most the codecs accept, as the last test shows.
     */
    static final CardStyle FULL = new CardStyle(Optional.of(DyeColor.RED), List.of(BLUE_STAR,
            new CardStyle.Layer(CardPattern.TUKI, DyeColor.RED), new CardStyle.Layer(CardPattern.CREEPER, DyeColor.GREEN)));

    /** Crafting as the host does it: the recipe found for the grid, then assembled. */
    Optional<ItemStack> craft(ItemStack... grid) {
        CraftingInput input = CraftingInput.of(List.of(grid));
        // Empty when no recipe matches the grid; otherwise the assembled stack.
        return server.getRecipeManager().getRecipeFor(input, server.overworld()).map(recipe -> recipe.assemble(input));
    }

    @Test
    void dyeThenPaintTheWallet() {
        ItemStack red = craft(new ItemStack(ModItems.WALLET), new ItemStack(Items.RED_DYE)).orElseThrow();
        ItemStack painted = craft(red, new ItemStack(Items.BLUE_DYE), new ItemStack(Items.NETHER_STAR)).orElseThrow();
        assertEquals(new CardStyle(Optional.of(DyeColor.RED), List.of(BLUE_STAR)), CardStyle.of(painted));
        // Model data lists the layer patterns as strings, then the colours: the base's colour
        // first, then one for each layer.
        assertEquals(new CustomModelData(List.of(), List.of(), List.of("star"),
                List.of(DyeColor.RED.getTextureDiffuseColor(), DyeColor.BLUE.getTextureDiffuseColor())),
                painted.get(DataComponents.CUSTOM_MODEL_DATA));
    }

    @Test
    void otherGridsAreNoRecipe() {
        ItemStack full = new ItemStack(ModItems.WALLET), wallet = new ItemStack(ModItems.WALLET);
        ItemStack blue = new ItemStack(Items.BLUE_DYE), star = new ItemStack(Items.NETHER_STAR);
        // FULL already holds three layers, so adding a blue star as a fourth must give no recipe.
        FULL.applyTo(full);
        assertTrue(craft(full, blue, star).isEmpty());
        // The test expects no recipe in each case: a pattern on an undyed wallet, two dyes
        // together, and a gold coin in place of a pattern item.
        assertTrue(craft(wallet, blue, star).isEmpty());
        assertTrue(craft(wallet, blue, new ItemStack(Items.RED_DYE)).isEmpty());
        assertTrue(craft(wallet, blue, new ItemStack(ModItems.GOLD_TUKITA)).isEmpty());
    }

    @Test
    void tickGivesAStyledWalletItsModelData() {
        ItemStack wallet = new ItemStack(ModItems.WALLET);
        // The style is set directly with no model data, so only the tick below can add it.
        wallet.set(CardStyle.TYPE.get(), FULL);
        join("Kit").getInventory().setItem(0, wallet);
        server.tick();
        assertEquals(List.of("star", "tuki", "creeper"), wallet.get(DataComponents.CUSTOM_MODEL_DATA).strings());
    }

    @Test
    void codecsGiveBackWhatTheyWereGivenAndRefuseFourLayers() {
        // The NBT round trip: encode FULL, parse the result back, and expect an equal style.
        assertEquals(FULL, CardStyle.CODEC.parse(NbtOps.INSTANCE, CardStyle.CODEC.encodeStart(NbtOps.INSTANCE, FULL).getOrThrow()).getOrThrow());
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        CardStyle.STREAM_CODEC.encode(buf, FULL);
        assertEquals(FULL, CardStyle.STREAM_CODEC.decode(buf));

        CompoundTag tag = (CompoundTag) CardStyle.CODEC.encodeStart(NbtOps.INSTANCE, FULL).getOrThrow();
        ((ListTag) tag.get("layers")).add(((ListTag) tag.get("layers")).get(0));
        assertTrue(CardStyle.CODEC.parse(NbtOps.INSTANCE, tag).result().isEmpty());
        buf.clear();
        CardStyle.STREAM_CODEC.encode(buf, FULL);
        // Four layers: the layer count follows the base's presence flag and id.
        buf.setByte(2, 4);
        // Raising the count from 3 to 4 alone would leave the decoder short of bytes, so one more
        // layer is written after the three.
        CardStyle.Layer.STREAM_CODEC.encode(buf, BLUE_STAR);
        // Decoding four layers must throw IllegalArgumentException rather than return a style.
        assertThrows(IllegalArgumentException.class, () -> CardStyle.STREAM_CODEC.decode(buf));
    }
}
