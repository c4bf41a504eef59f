// Stand-in for the game's DimensionDataStorage: saved data kept as data/<namespace>/<path>.dat in the world folder.
package net.minecraft.world.level.storage;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.saveddata.*;
import org.slf4j.*;

public class DimensionDataStorage {
    private final Path dataFolder;
    private final Map<SavedDataType<?>, SavedData> cache = new HashMap<>();

    public DimensionDataStorage(Path dataFolder) { this.dataFolder = dataFolder; }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedDataType<T> type) {
        T data = (T) cache.get(type);
        if (data == null) {
            data = load(type);
            cache.put(type, data);
        }
        return data;
    }

    private Path file(SavedDataType<?> type) {
        return dataFolder.resolve(type.id().namespace()).resolve(type.id().path() + ".dat");
    }

    private <T extends SavedData> T load(SavedDataType<T> type) {
        Path file = file(type);
        if (!Files.exists(file)) return type.constructor().get();
        try {
            // Reads the stored tag with no data-fixer upgrade and ignores the type's dataFixType,
            // where the game upgrades old saves first.
            return type.codec().parse(NbtOps.INSTANCE, NbtIo.readCompressed(file, NbtAccounter.unlimitedHeap()).get("data"))
                    .resultOrPartial(error -> LoggerFactory.getLogger(DimensionDataStorage.class).error("Failed to read {}: {}", file, error))
                    .orElseGet(type.constructor());
        } catch (IOException e) {
            throw new IllegalStateException("Failed to read " + file, e);
        }
    }

    public void saveAndJoin() throws IOException {
        for (Map.Entry<SavedDataType<?>, SavedData> entry : cache.entrySet()) {
            if (entry.getValue().isDirty()) save(entry.getKey(), entry.getValue());
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends SavedData> void save(SavedDataType<T> type, SavedData data) throws IOException {
        CompoundTag root = new CompoundTag();
        root.put("data", type.codec().encodeStart(NbtOps.INSTANCE, (T) data).getOrThrow());
        Files.createDirectories(file(type).getParent());
        // Writes no data version beside the data, unlike the game.
        NbtIo.writeCompressed(root, file(type));
        data.setDirty(false);
    }
}
