// Stand-in for Forge 47, written from the mod's calls.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.IConfigSpec;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** The mod being loaded right now: its id and its mod bus, set by the loader while it constructs the mod. */
public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private String activeModId;
    private FMLJavaModLoadingContext extension;
    private final List<ModConfig> configs = new ArrayList<>();

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public void setActiveContainer(String modId, IEventBus modBus) {
        this.activeModId = modId;
        this.extension = modId == null ? null : new FMLJavaModLoadingContext(modBus);
    }

    public String getActiveNamespace() {
        return activeModId == null ? "minecraft" : activeModId;
    }

    public FMLJavaModLoadingContext extension() {
        return extension;
    }

    /**
     * Only recorded; Forge also attaches the config to the mod so its file gets loaded.
     */
    public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec) {
        configs.add(new ModConfig(type, spec, getActiveNamespace()));
    }

    /** Every config registered so far, in order. */
    public List<ModConfig> getConfigs() {
        return configs;
    }
}
