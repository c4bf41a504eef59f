/*
 * Checks the advancement rewards. Completing an advancement pays Copper Tukita into the player's
 * inventory once, with one chat message and one sound. An advancement with no price of its own
 * pays one copper when shown. Advancements finished before joining are paid together on join. The
 * ledger of paid advancements survives a restart and takes in the old per-player file. Each test
 * builds its advancements with the helper below, which adds them to the running server, so a
 * parent is always built before its child.
 */
package net.solvenor;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;
import net.minecraft.advancements.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.solvenor.data.*;
import net.solvenor.init.*;
import org.junit.jupiter.api.*;

class AdvancementRewardTest extends HostTest {

    /** An advancement with one criterion, "done", added to the server after its parent. */
    AdvancementHolder advancement(String path, String parent, boolean shown) {
        // A shown advancement gets its own path as a literal title; otherwise it has no title. Its
        // only criterion is named "done", which is what award and grantProgress complete.
        AdvancementHolder holder = new AdvancementHolder(Identifier.withDefaultNamespace(path), new Advancement(
                Optional.ofNullable(parent).map(Identifier::withDefaultNamespace),
                shown ? Optional.of(Component.literal(path)) : Optional.empty(), Set.of("done")));
        server.getAdvancements().add(holder);
        return holder;
    }

    @Test
    void completingPaysItsPriceOnce() {
        ServerPlayer player = join("Dan");
        // The root is built inside the argument, so it is already on the server when mine_stone
        // names it as its parent.
        AdvancementHolder mineStone = advancement("story/mine_stone", advancement("story/root", null, true).id().path(), true);
        assertTrue(player.getAdvancements().award(mineStone, "done"));
        // A second award of the same criterion must not pay again, so in all there are two copper,
        // one message and one sound.
        player.getAdvancements().award(mineStone, "done");
        assertEquals(2, count(player, ModItems.COPPER_TUKITA));
        assertEquals(List.of("Advancement reward: 2 Copper Tukita"), messages(player));
        assertEquals(1, player.level().sounds.size());
    }

    @Test
    void unpricedAdvancementsPayOneCopperWhenShown() {
        ServerPlayer player = join("Dee");
        advancement("story/root", null, true);
        advancement("recipes/root", null, false);
        // Of these two, only story/unpriced pays its single copper. The chest advancement sits
        // under recipes/root, which has no title, so the total stays at one.
        player.getAdvancements().award(advancement("story/unpriced", "story/root", true), "done");
        player.getAdvancements().award(advancement("recipes/misc/chest", "recipes/root", true), "done");
        assertEquals(1, count(player, ModItems.COPPER_TUKITA));
    }

    @Test
    void joinPaysWhatWasNeverPaidOnce() {
        advancement("story/root", null, true);
        // The player is built without joining, so grantProgress can mark both advancements done
        // with no payment made on the spot.
        ServerPlayer player = new ServerPlayer(server, "Eve");
        player.getAdvancements().getOrStartProgress(advancement("story/upgrade_tools", "story/root", true)).grantProgress("done");
        player.getAdvancements().getOrStartProgress(advancement("story/iron_tools", "story/root", true)).grantProgress("done");
        server.placeNewPlayer(player);
        // Joining twice pays the two unpaid advancements only once: three copper between them,
        // named in one message with one sound.
        server.placeNewPlayer(player);
        assertEquals(3, count(player, ModItems.COPPER_TUKITA));
        assertEquals(List.of("Advancement reward: 3 Copper Tukita"), messages(player));
        assertEquals(1, player.level().sounds.size());
    }

    @Test
    void ledgerOutlivesARestartAndTakesInTheLegacyFileOnce() throws Exception {
        ServerPlayer player = join("Fay");
        // With no parent, mine_stone is a root here; it is awarded only so the ledger has an entry
        // to carry over the restart.
        player.getAdvancements().award(advancement("story/mine_stone", null, true), "done");
        ListTag legacyIds = new ListTag();
        legacyIds.add(new StringTag("minecraft:story/smelt_iron"));
        CompoundTag legacy = new CompoundTag();
        legacy.put("data", new CompoundTag());
        legacy.getCompoundOrEmpty("data").put(player.getUUID().toString(), legacyIds);
        // The old file keeps, under "data", a list of advancement ids for each player UUID string.
        // It is written after the server started, so only the restart below can read it.
        Path legacyFile = world.resolve("data/neo_tukitas_rewarded_advancements.dat");
        Files.createDirectories(legacyFile.getParent());
        NbtIo.writeCompressed(legacy, legacyFile);

        server.stop();
        // A new server on the same world folder must read the ledger back from disk and take in
        // the old file while starting.
        server = new MinecraftServer(world);
        server.start();
        RewardedAdvancementsData data = RewardedAdvancementsData.get(server);
        assertTrue(data.hasRewarded(player.getUUID(), Identifier.withDefaultNamespace("story/mine_stone")));
        assertTrue(data.hasRewarded(player.getUUID(), Identifier.withDefaultNamespace("story/smelt_iron")));
        // Once taken in, the old file is renamed with a .migrated suffix, so a later start does
        // not read it a second time.
        assertFalse(Files.exists(legacyFile));
        assertTrue(Files.exists(world.resolve("data/neo_tukitas_rewarded_advancements.dat.migrated")));
    }
}
