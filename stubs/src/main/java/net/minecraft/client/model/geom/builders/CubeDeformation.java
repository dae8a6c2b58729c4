// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.client.model.geom.builders;

/** How far cubes grow beyond their size. */
public class CubeDeformation {
    public static final CubeDeformation f_171458_ = new CubeDeformation(0.0F);
    final float grow;

    public CubeDeformation(float grow) {
        this.grow = grow;
    }
}
