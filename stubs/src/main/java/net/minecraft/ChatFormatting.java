// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft;

public enum ChatFormatting {
    DARK_AQUA,
    GRAY,
    GREEN,
    AQUA,
    RED,
    YELLOW,
    GOLD,
    WHITE;

    /** Every constant here is a colour. */
    public boolean m_126664_() {
        return true;
    }
}
