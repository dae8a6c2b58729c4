// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.network.chat;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;

public class Style {
    public static final Style f_131099_ = new Style(null);
    @Nullable
    private final TextColor color;

    private Style(@Nullable TextColor color) {
        this.color = color;
    }

    @Nullable
    public TextColor m_131135_() {
        return color;
    }

    public Style m_131157_(ChatFormatting format) {
        // Non-colour formats like bold are dropped, unlike the game.
        return format.m_126664_() ? new Style(TextColor.m_131270_(format)) : this;
    }
}
