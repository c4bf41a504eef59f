// Stand-in for the game's RenderPipelines.
package net.minecraft.client.renderer;

public enum RenderPipelines {
    GUI_TEXTURED
}
