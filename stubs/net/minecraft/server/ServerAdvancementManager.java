// Stand-in for the game's ServerAdvancementManager.
package net.minecraft.server;

import java.util.*;
import net.minecraft.advancements.*;

public class ServerAdvancementManager {
    private final Map<AdvancementHolder, AdvancementNode> tree = new LinkedHashMap<>();

    /** A parent must be added before its children. */
    public void add(AdvancementHolder holder) {
        // An unknown parent makes a root here; the game drops such orphans.
        AdvancementNode parent = holder.value().parent()
                .flatMap(id -> tree.values().stream().filter(node -> node.holder().id().equals(id)).findFirst())
                .orElse(null);
        tree.put(holder, new AdvancementNode(holder, parent));
    }

    public Collection<AdvancementHolder> getAllAdvancements() { return tree.keySet(); }
    public Map<AdvancementHolder, AdvancementNode> tree() { return tree; }
}
