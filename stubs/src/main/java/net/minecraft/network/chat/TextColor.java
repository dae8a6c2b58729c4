// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public final class TextColor {
    private final ChatFormatting format;

    private TextColor(ChatFormatting format) {
        this.format = format;
    }

    public static TextColor m_131270_(ChatFormatting format) {
        return new TextColor(format);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TextColor c && c.format == format;
    }

    @Override
    public int hashCode() {
        return format.hashCode();
    }

    @Override
    public String toString() {
        return format.name().toLowerCase();
    }
}
