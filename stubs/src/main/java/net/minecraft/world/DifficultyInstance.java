// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.world;

public class DifficultyInstance {
    private final float effectiveDifficulty;

    public DifficultyInstance(float effectiveDifficulty) {
        this.effectiveDifficulty = effectiveDifficulty;
    }

    public float m_19056_() {
        return effectiveDifficulty;
    }

    /** 0 up to difficulty 2, rising to 1 at difficulty 4. */
    public float m_19057_() {
        return Math.max(0.0F, Math.min(1.0F, (effectiveDifficulty - 2.0F) / 2.0F));
    }
}
