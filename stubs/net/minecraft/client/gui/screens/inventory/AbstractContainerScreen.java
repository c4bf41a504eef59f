// Stand-in for the game's AbstractContainerScreen: a menu's panel, centred in the window, with its buttons.
package net.minecraft.client.gui.screens.inventory;

import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    protected final T menu;
    protected final Component title;
    protected final Component playerInventoryTitle = Component.literal("Inventory");
    protected final Font font = new Font();
    protected final int imageWidth, imageHeight;
    protected int width, height, leftPos, topPos;
    /**
     * These stay 0 in this stub, while the game's constructor puts the title at 8, 6 and the
     * inventory label at 8, imageHeight - 94.
     */
    protected int titleLabelX, titleLabelY, inventoryLabelX, inventoryLabelY;
    public final List<Button> renderables = new ArrayList<>();

    protected AbstractContainerScreen(T menu, Inventory playerInventory, Component title, int imageWidth, int imageHeight) {
        this.menu = menu;
        this.title = title;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    public T getMenu() { return menu; }

    public void init(int width, int height) {
        this.width = width;
        this.height = height;
        renderables.clear();
        init();
    }

    protected void init() {
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
    }

    protected <W extends Button> W addRenderableWidget(W widget) {
        renderables.add(widget);
        return widget;
    }

    /**
     * This stub draws only the background and labels, with no slots, items or tooltips.
     */
    public void render(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTicks) {
        extractBackground(graphics, mouseX, mouseY, partialTicks);
        extractLabels(graphics, mouseX, mouseY);
    }

    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTicks) {
    }

    protected abstract void extractLabels(GuiGraphicsExtractor graphics, int mouseX, int mouseY);
}
