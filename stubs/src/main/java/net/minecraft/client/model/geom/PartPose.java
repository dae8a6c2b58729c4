// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.client.model.geom;

/** A part's offset (the mod and the stand-in set no rotation through a pose). */
public final class PartPose {
    public static final PartPose f_171404_ = m_171419_(0.0F, 0.0F, 0.0F);
    private final float x;
    private final float y;
    private final float z;

    private PartPose(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static PartPose m_171419_(float x, float y, float z) {
        return new PartPose(x, y, z);
    }

    /** Moves the part to this pose's offset. */
    public void applyTo(ModelPart part) {
        part.f_104200_ = x;
        part.f_104201_ = y;
        part.f_104202_ = z;
    }
}
