// Stand-in for Forge 47, written from the mod's calls.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.Event;

/** Fired on each mod bus once per registry, during the loader's registry stage. */
public class RegisterEvent extends Event {
    private final ForgeRegistry<?> registry;

    public RegisterEvent(ForgeRegistry<?> registry) {
        this.registry = registry;
    }

    public ResourceKey<? extends Registry<?>> getRegistryKey() {
        return registry.getRegistryKey();
    }

    /**
     * Never null here; Forge gives null for vanilla registries it does not wrap.
     */
    public ForgeRegistry<?> getForgeRegistry() {
        return registry;
    }
}
