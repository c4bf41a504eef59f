// Stand-in for the game's GuiGraphicsExtractor: records what a screen draws, in order, as plain strings.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.client.renderer.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class GuiGraphicsExtractor {
    /** Text as its English string, an item as its description id, a blit as its texture id. */
    public final List<String> drawn = new ArrayList<>();

    public void text(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        drawn.add(text.getString());
    }

    public void item(ItemStack stack, int x, int y) { drawn.add(stack.getItem().getDescriptionId()); }

    public void blit(RenderPipelines pipeline, Identifier texture, int x, int y, float u, float v, int width, int height,
            int textureWidth, int textureHeight) {
        if (GuiGraphicsExtractor.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()) == null) {
            throw new IllegalStateException("Missing texture " + texture);
        }
        drawn.add(texture.toString());
    }
}
