// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/** One per level; sources without an entity are shared, so they can be compared with ==. */
public class DamageSources {
    private final DamageSource generic = new DamageSource("generic", null);
    private final DamageSource magic = new DamageSource("magic", null);
    private final DamageSource wither = new DamageSource("wither", null);
    private final DamageSource onFire = new DamageSource("onFire", null);

    public DamageSource m_269264_() {
        return generic;
    }

    public DamageSource m_269425_() {
        return magic;
    }

    public DamageSource m_269251_() {
        return wither;
    }

    public DamageSource m_269333_(LivingEntity mob) {
        return new DamageSource("mob", mob);
    }

    public DamageSource m_269075_(Player player) {
        return new DamageSource("player", player);
    }
}
