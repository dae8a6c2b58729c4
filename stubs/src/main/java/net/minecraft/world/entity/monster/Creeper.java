// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Creeper extends Monster {
    private boolean powered;
    private int droppedSkulls;

    public Creeper(EntityType<? extends Creeper> type, Level level) {
        super(type, level);
    }

    public void setPowered(boolean powered) {
        this.powered = powered;
    }

    /** A charged creeper gives one skull at most. */
    public boolean m_32313_() {
        return powered && droppedSkulls < 1;
    }

    public void m_32314_() {
        droppedSkulls++;
    }
}
