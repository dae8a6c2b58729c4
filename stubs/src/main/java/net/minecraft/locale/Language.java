// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.locale;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import standin.ModFiles;

/** The en_us language: every assets/NAMESPACE/lang/en_us.json in the mod files. */
public class Language {
    /**
     * Only en_us files from the mod's own files are read, unlike the game, which loads the
     * selected language from its resource packs.
     */
    private static final Pattern LANG_FILE = Pattern.compile("assets/[^/]+/lang/en_us\\.json");
    private static Language instance;
    private final Map<String, String> table = new HashMap<>();

    private Language() {
        for (Path root : ModFiles.roots()) {
            for (String entry : ModFiles.entries(root)) {
                if (LANG_FILE.matcher(entry).matches()) {
                    read(ModFiles.read(root, entry));
                }
            }
        }
    }

    private void read(byte[] json) {
        Map<String, String> entries = new Gson().fromJson(new String(json, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() { }.getType());
        table.putAll(entries);
    }

    public static synchronized Language m_128107_() {
        if (instance == null) {
            instance = new Language();
        }
        return instance;
    }

    public String m_6834_(String key) {
        return table.getOrDefault(key, key);
    }
}
