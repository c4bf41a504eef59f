// Stand-in for the game's Entity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.*;

public abstract class Entity {
    private final UUID uuid;
    private final String name;
    private final Random random = new Random();
    protected double x, y, z;

    protected Entity(UUID uuid, String name) {
        this.uuid = uuid;
        this.name = name;
    }

    public abstract Level level();

    public UUID getUUID() { return uuid; }
    public String getScoreboardName() { return name; }
    /**
     * Plain name only; the game adds team formatting and a hover event.
     */
    public Component getDisplayName() { return Component.literal(name); }
    public Random getRandom() { return random; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
}
