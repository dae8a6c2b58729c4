// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.network.chat;

public interface Component {
    /** The text shown: a literal as given, a translatable through the language (the key when missing). */
    String getString();

    Style m_7383_();

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, false);
    }

    static MutableComponent m_237119_() {
        return m_237113_("");
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, true);
    }
}
