// Stand-in for the game's AdvancementNode.
package net.minecraft.advancements;

public record AdvancementNode(AdvancementHolder holder, AdvancementNode parent) {
    public AdvancementNode root() { return parent == null ? this : parent.root(); }
}
