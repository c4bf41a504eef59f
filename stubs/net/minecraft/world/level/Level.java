// Stand-in for the game's Level.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.*;

public class Level {
    public final List<String> sounds = new ArrayList<>();

    public boolean isClientSide() { return false; }

    public void playSound(Player except, double x, double y, double z, String sound, SoundSource source, float volume, float pitch) {
        // Only records the sound name; nothing plays.
        sounds.add(sound);
    }
}
