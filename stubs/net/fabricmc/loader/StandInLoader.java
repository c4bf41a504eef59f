// Stand-in for Fabric Loader and the game's start: reads each mod's fabric.mod.json from the class path, calls its
// entrypoints once, then runs a server with the players named on the command line, taking the first player's chat
// commands from standard input.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.fabricmc.api.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;

public final class StandInLoader {
    private static final List<JsonObject> MODS = new ArrayList<>();
    private static boolean loaded;

    static {
        try {
            // Reads only the fabric.mod.json files at class-path roots, while Fabric Loader also
            // loads mods nested inside jars.
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                MODS.add(read(url.openStream()).getAsJsonObject());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonElement read(InputStream in) throws IOException {
        try (in) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
    }

    private static Stream<String> strings(JsonObject object, String member) {
        return object == null || !object.has(member) ? Stream.empty()
                : object.getAsJsonArray(member).asList().stream().map(JsonElement::getAsString);
    }

    public static List<String> modIds() { return MODS.stream().map(mod -> mod.get("id").getAsString()).toList(); }

    static List<String> mixinConfigs() { return MODS.stream().flatMap(mod -> strings(mod, "mixins")).toList(); }

    /** The mods' English lines, then every "main" entrypoint, then every "client" one; once a JVM. */
    public static synchronized void load() throws ReflectiveOperationException, IOException {
        if (loaded) return;
        loaded = true;
        for (String id : modIds()) {
            InputStream lang = ClassLoader.getSystemResourceAsStream("assets/" + id + "/lang/en_us.json");
            if (lang != null) read(lang).getAsJsonObject().asMap().forEach((key, line) -> Component.LANGUAGE.put(key, line.getAsString()));
        }
        for (String entrypoint : List.of("main", "client")) {
            // Each entry must be a plain class name with a no-argument constructor, while Fabric
            // also accepts Class::member references and objects naming an adapter. Fabric also
            // runs "server" entrypoints, which this stub skips.
            for (String className : MODS.stream().flatMap(mod -> strings(mod.getAsJsonObject("entrypoints"), entrypoint)).toList()) {
                Object instance = Class.forName(className).getConstructor().newInstance();
                if (instance instanceof ModInitializer main) main.onInitialize();
                else ((ClientModInitializer) instance).onInitializeClient();
            }
        }
    }

    public static void main(String[] args) throws Exception {
        load();
        MinecraftServer server = new MinecraftServer(Path.of("run", "world"));
        server.start();
        List<ServerPlayer> players = new ArrayList<>();
        for (String name : args.length == 0 ? new String[] {"Player"} : args) {
            players.add(new ServerPlayer(server, name));
            server.placeNewPlayer(players.get(players.size() - 1));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
            if (!line.isBlank()) server.getCommands().performPrefixedCommand(players.get(0).createCommandSourceStack(), line);
        }
        server.stop();
    }
}
