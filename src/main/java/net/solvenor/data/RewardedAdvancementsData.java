package net.solvenor.data;

import com.mojang.logging.LogUtils;
import com.mojang.serialization.Codec;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.UUIDUtil;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.NbtOps;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;
import net.minecraft.world.level.storage.LevelResource;

import org.slf4j.Logger;

/**
 * World-saved ledger of reward payouts, persisted through Mojang's
 * {@link SavedDataType} API. Tracking which advancements were already
 * rewarded lets players claim rewards retroactively while avoiding
 * duplicate payouts.
 */
public class RewardedAdvancementsData extends SavedData {

    private static final Logger LOGGER = LogUtils.getLogger();
    /** Filename the ledger used before the SavedDataType migration. */
    private static final String LEGACY_FILE = "neo_tukitas_rewarded_advancements.dat";
    /**
     * Sets are stored as lists. Decoding turns each list into a HashSet, so duplicates collapse
     * and order is not kept.
     */
    private static final Codec<Map<UUID, Set<Identifier>>> MAP_CODEC = Codec.unboundedMap(
            UUIDUtil.STRING_CODEC,
            Identifier.CODEC.listOf().<Set<Identifier>>xmap(HashSet::new, List::copyOf));
    private static final Codec<RewardedAdvancementsData> CODEC = MAP_CODEC.xmap(
            RewardedAdvancementsData::new,
            data -> data.rewarded);

    public static final SavedDataType<RewardedAdvancementsData> TYPE = new SavedDataType<>(
            Identifier.fromNamespaceAndPath("neo_tukitas", "rewarded_advancements"),
            RewardedAdvancementsData::new,
            CODEC,
            null);

    private final Map<UUID, Set<Identifier>> rewarded = new HashMap<>();

    /** Transient: the legacy-file import only runs once per loaded instance. */
    private transient boolean legacyChecked;

    public RewardedAdvancementsData() {
        this(Map.of());
    }

    private RewardedAdvancementsData(Map<UUID, Set<Identifier>> rewarded) {
        // Each set is copied into a fresh HashSet because markRewarded adds to these sets, and the
        // incoming ones, such as decoded lists or Map.of, may not be mutable.
        rewarded.forEach((uuid, set) -> this.rewarded.put(uuid, new HashSet<>(set)));
    }

    public static RewardedAdvancementsData get(MinecraftServer server) {
        RewardedAdvancementsData data = server.getDataStorage().computeIfAbsent(TYPE);
        // The flag is not persisted, so the check runs again after a restart. A successful import
        // renames the file, which makes the next check a no-op.
        if (!data.legacyChecked) {
            data.legacyChecked = true;
            data.importLegacy(server.getWorldPath(LevelResource.DATA).resolve(LEGACY_FILE));
        }
        return data;
    }

    /**
     * A player with no set has never been rewarded for anything.
     */
    public boolean hasRewarded(UUID player, Identifier advancement) {
        Set<Identifier> set = this.rewarded.get(player);
        return set != null && set.contains(advancement);
    }

    public void markRewarded(UUID player, Identifier advancement) {
        this.rewarded.computeIfAbsent(player, id -> new HashSet<>()).add(advancement);
        // Marks the ledger for saving, so a payout survives a restart.
        this.setDirty();
    }

    /**
     * Imports a ledger from the legacy file, then renames the file out of the
     * way so it is not imported again. The file is a gzipped compound whose
     * {@code data} entry holds the map.
     */
    private void importLegacy(Path legacyFile) {
        if (!Files.isRegularFile(legacyFile)) return;
        try {
            CompoundTag root = NbtIo.readCompressed(legacyFile, NbtAccounter.unlimitedHeap());
            // A missing "data" entry yields an empty compound and so imports nothing.
            // resultOrPartial keeps whatever entries did parse and logs the rest.
            MAP_CODEC.parse(NbtOps.INSTANCE, root.getCompoundOrEmpty("data"))
                    .resultOrPartial(error -> LOGGER.warn("Partially failed to read {}: {}", legacyFile, error))
                    .ifPresent(legacy -> legacy.forEach(
                            (uuid, set) -> this.rewarded.computeIfAbsent(uuid, id -> new HashSet<>()).addAll(set)));
            // Without this, imported entries would stay in memory only and would not be written to
            // the new storage.
            this.setDirty();
            // If the rename fails, for example because a ".migrated" file already exists, the
            // IOException is logged and the file stays. It is imported again on a later load,
            // which is harmless because the merge is idempotent.
            Files.move(legacyFile, legacyFile.resolveSibling(LEGACY_FILE + ".migrated"));
            LOGGER.info("Imported legacy Neo Tukitas reward records from {}", legacyFile);
        } catch (IOException e) {
            LOGGER.error("Failed to import legacy Neo Tukitas reward records from {}", legacyFile, e);
        }
    }
}
