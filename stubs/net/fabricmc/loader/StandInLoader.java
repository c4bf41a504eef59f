// Stand-in for Fabric Loader and the game's start: reads each mod's fabric.mod.json from the class path, calls its
// entrypoints once, then runs a server with the players named on the command line, taking the first player's chat
// commands from standard input.
package net.fabricmc.loader;

import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import com.google.gson.*;
import com.google.gson.reflect.*;
import net.fabricmc.api.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;

public final class StandInLoader {
    private static final List<JsonObject> MODS = readMods();
    private static boolean loaded;

    private static List<JsonObject> readMods() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(StandInLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (InputStream in = url.openStream()) {
                    mods.add(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return mods;
    }

    private static List<String> strings(JsonObject object, String member) {
        List<String> values = new ArrayList<>();
        JsonArray array = object == null ? null : object.getAsJsonArray(member);
        if (array != null) array.forEach(value -> values.add(value.getAsString()));
        return values;
    }

    public static List<String> modIds() { return MODS.stream().map(mod -> mod.get("id").getAsString()).toList(); }

    /** The mixin configs that the mods name, for the agent. */
    static List<String> mixinConfigs() {
        return MODS.stream().flatMap(mod -> strings(mod, "mixins").stream()).toList();
    }

    /** Loads the mods' English lines, then calls every "main" entrypoint and then every "client" one; once a JVM. */
    public static synchronized void load() throws ReflectiveOperationException, IOException {
        if (loaded) return;
        loaded = true;
        for (String id : modIds()) {
            InputStream in = StandInLoader.class.getResourceAsStream("/assets/" + id + "/lang/en_us.json");
            if (in == null) continue;
            try (in) {
                Map<String, String> lines = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                        new TypeToken<Map<String, String>>() { }.getType());
                Component.LANGUAGE.putAll(lines);
            }
        }
        for (String entrypoint : List.of("main", "client")) {
            for (JsonObject mod : MODS) {
                for (String className : strings(mod.getAsJsonObject("entrypoints"), entrypoint)) {
                    Object instance = Class.forName(className).getConstructor().newInstance();
                    if (instance instanceof ModInitializer main) main.onInitialize();
                    else ((ClientModInitializer) instance).onInitializeClient();
                }
            }
        }
    }

    /** Usage: [player...]; the world is run/world. */
    public static void main(String[] args) throws Exception {
        load();
        MinecraftServer server = new MinecraftServer(Path.of("run", "world"));
        server.start();
        List<ServerPlayer> players = new ArrayList<>();
        for (String name : args.length == 0 ? new String[] {"Player"} : args) {
            ServerPlayer player = new ServerPlayer(server, name);
            server.placeNewPlayer(player);
            players.add(player);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
            if (!line.isBlank()) server.getCommands().performPrefixedCommand(players.get(0).createCommandSourceStack(), line);
        }
        server.stop();
    }
}
