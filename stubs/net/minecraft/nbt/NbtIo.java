// Stand-in for the game's NbtIo: gzipped NBT files (compound, list, string and int tags).
package net.minecraft.nbt;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

public final class NbtIo {
    private static final byte END = 0, INT = 3, STRING = 8, LIST = 9, COMPOUND = 10;

    /**
     * The accounter is ignored, so no size limit applies, unlike the game's reader, which throws
     * past its limit.
     */
    public static CompoundTag readCompressed(Path file, NbtAccounter accounter) throws IOException {
        try (DataInputStream in = new DataInputStream(new GZIPInputStream(Files.newInputStream(file)))) {
            in.readByte();
            in.readUTF();
            return (CompoundTag) read(in, COMPOUND);
        }
    }

    public static void writeCompressed(CompoundTag tag, Path file) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(Files.newOutputStream(file)))) {
            out.writeByte(COMPOUND);
            out.writeUTF("");
            write(out, tag);
        }
    }

    private static byte id(Tag tag) {
        return tag instanceof CompoundTag ? COMPOUND : tag instanceof ListTag ? LIST : tag instanceof IntTag ? INT : STRING;
    }

    private static void write(DataOutputStream out, Tag tag) throws IOException {
        if (tag instanceof CompoundTag compound) {
            for (Map.Entry<String, Tag> entry : compound.entrySet()) {
                out.writeByte(id(entry.getValue()));
                out.writeUTF(entry.getKey());
                write(out, entry.getValue());
            }
            out.writeByte(END);
        } else if (tag instanceof ListTag list) {
            out.writeByte(list.isEmpty() ? END : id(list.get(0)));
            out.writeInt(list.size());
            for (Tag element : list) write(out, element);
        } else if (tag instanceof IntTag number) {
            out.writeInt(number.value());
        } else {
            out.writeUTF(((StringTag) tag).value());
        }
    }

    private static Tag read(DataInputStream in, byte id) throws IOException {
        switch (id) {
            case COMPOUND -> {
                CompoundTag compound = new CompoundTag();
                for (byte type = in.readByte(); type != END; type = in.readByte()) compound.put(in.readUTF(), read(in, type));
                return compound;
            }
            case LIST -> {
                byte type = in.readByte();
                ListTag list = new ListTag();
                for (int size = in.readInt(); size > 0; size--) list.add(read(in, type));
                return list;
            }
            case INT -> {
                return new IntTag(in.readInt());
            }
            // Every other tag id is read as a string here, while the game reads each tag type by
            // its own format.
            default -> {
                return new StringTag(in.readUTF());
            }
        }
    }
}
