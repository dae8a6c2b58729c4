// Stand-in for Forge 47, written from the mod's calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class LivingEvent extends Event {
    private final LivingEntity livingEntity;

    public LivingEvent(LivingEntity entity) {
        this.livingEntity = entity;
    }

    public LivingEntity getEntity() {
        return livingEntity;
    }

    /** Fired on the FORGE bus at the start of every living entity's tick. */
    public static class LivingTickEvent extends LivingEvent {
        public LivingTickEvent(LivingEntity e) {
            super(e);
        }
    }
}
