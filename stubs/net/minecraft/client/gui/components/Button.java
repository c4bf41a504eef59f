// Stand-in for the game's Button: a labelled widget that runs its action when pressed; it is its own builder.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.*;

public class Button {
    private final Component message;
    private final OnPress onPress;

    private Button(Component message, OnPress onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static Button builder(Component message, OnPress onPress) { return new Button(message, onPress); }

    /** The stand-in lays nothing out. */
    public Button bounds(int x, int y, int width, int height) { return this; }

    public Button build() { return this; }
    public Component getMessage() { return message; }
    public void onPress() { onPress.onPress(this); }

    public interface OnPress {
        void onPress(Button button);
    }
}
