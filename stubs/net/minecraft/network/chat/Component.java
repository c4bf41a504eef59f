// Stand-in for the game's Component: chat text, literal or translated through the loaded mods' English lines.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.*;

public final class Component {
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String text;
    private final boolean translatable;
    private final Object[] args;

    private Component(String text, boolean translatable, Object[] args) {
        this.text = text;
        this.translatable = translatable;
        this.args = args;
    }

    public static Component literal(String text) { return new Component(text, false, new Object[0]); }
    public static Component translatable(String key, Object... args) { return new Component(key, true, args); }

    /** Plain text has no style to show. */
    public Component withStyle(ChatFormatting style) { return this; }

    /** The English text; a key with no line shows as itself, as in the game. */
    public String getString() {
        if (!translatable) return text;
        Object[] resolved = Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : String.valueOf(arg)).toArray();
        return String.format(LANGUAGE.getOrDefault(text, text), resolved);
    }
}
