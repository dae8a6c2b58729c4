// Stand-in for Forge's mod loader, written from the mod's needs.
package standin;

import java.lang.reflect.InvocationTargetException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Loads the mods on the class path in Forge's order: constructs each @Mod class with its mod bus
 * current, registers its @Mod.EventBusSubscriber classes (client ones only on a client start), runs
 * the registry stage, fires EntityAttributeCreationEvent, loads the registered configs and, on a
 * client start, registers layers and renderers and builds the renderers. Loads once per process.
 */
public final class Loader {
    public record Loaded(Map<String, IEventBus> modBuses, Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes,
            List<ModConfig> configs, ClientStart.Result client) {
    }

    private static Loaded loaded;

    private Loader() {
    }

    public static synchronized Loaded load(boolean client) {
        if (loaded == null) {
            loaded = loadMods(client);
        } else if (client && loaded.client() == null) {
            loaded = new Loaded(loaded.modBuses(), loaded.attributes(), loaded.configs(), ClientStart.start(List.copyOf(loaded.modBuses().values())));
        }
        return loaded;
    }

    private static Loaded loadMods(boolean client) {
        Dist dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        // Mods are constructed in mod id order here, whereas Forge sorts them by their declared
        // dependencies.
        Map<String, Class<?>> mods = new TreeMap<>();
        List<Class<?>> subscribers = new ArrayList<>();
        for (Path root : ModFiles.roots()) {
            for (String entry : ModFiles.entries(root)) {
                if (!entry.endsWith(".class") || entry.contains("-")) {
                    continue;
                }
                Class<?> type = classFor(entry.substring(0, entry.length() - 6).replace('/', '.'));
                if (type.isAnnotationPresent(Mod.class)) {
                    mods.put(type.getAnnotation(Mod.class).value(), type);
                }
                if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                    subscribers.add(type);
                }
            }
        }
        Map<String, IEventBus> buses = new LinkedHashMap<>();
        for (Map.Entry<String, Class<?>> mod : mods.entrySet()) {
            IEventBus modBus = new EventBus();
            buses.put(mod.getKey(), modBus);
            ModLoadingContext.get().setActiveContainer(mod.getKey(), modBus);
            try {
                mod.getValue().getConstructor().newInstance();
            } catch (InvocationTargetException e) {
                throw new IllegalStateException("Failed to create mod instance. ModID: " + mod.getKey(), e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            } finally {
                ModLoadingContext.get().setActiveContainer(null, null);
            }
            for (Class<?> subscriber : subscribers) {
                Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
                if (annotation.modid().equals(mod.getKey()) && List.of(annotation.value()).contains(dist)) {
                    (annotation.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
                }
            }
        }
        List<ForgeRegistry<?>> registries = new ArrayList<>(List.of(ForgeRegistry.of(Registries.f_256929_),
                ForgeRegistry.of(Registries.f_256939_), ForgeRegistry.of(Registries.f_256913_), ForgeRegistry.of(Registries.f_279569_)));
        for (ForgeRegistry<?> registry : ForgeRegistry.all()) {
            if (!registries.contains(registry)) {
                registries.add(registry);
            }
        }
        for (ForgeRegistry<?> registry : registries) {
            buses.values().forEach(bus -> bus.post(new RegisterEvent(registry)));
        }
        Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new HashMap<>();
        buses.values().forEach(bus -> bus.post(new EntityAttributeCreationEvent(attributes)));
        DefaultAttributes.putAll(attributes);
        List<ModConfig> configs = List.copyOf(ModLoadingContext.get().getConfigs());
        for (ModConfig config : configs) {
            buses.get(config.getModId()).post(new ModConfigEvent.Loading(config));
        }
        // No lifecycle events such as FMLCommonSetupEvent or FMLClientSetupEvent are fired by this
        // stub, unlike Forge.
        return new Loaded(buses, attributes, configs, client ? ClientStart.start(List.copyOf(buses.values())) : null);
    }

    private static Class<?> classFor(String name) {
        try {
            return Class.forName(name, false, Thread.currentThread().getContextClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static long count(Iterable<?> names, String namespace) {
        long count = 0;
        for (Object name : names) {
            if (name.toString().startsWith(namespace + ":")) {
                count++;
            }
        }
        return count;
    }

    /** The start: loads the mods (add "client" for a client start) and prints what each registered. */
    public static void main(String[] args) {
        boolean client = List.of(args).contains("client");
        Loaded result = load(client);
        System.out.println("Loaded " + result.modBuses().size() + " mod(s) on a " + (client ? "client" : "server") + " start");
        for (String modId : result.modBuses().keySet()) {
            System.out.println("[" + modId + "]");
            System.out.println("  mob effects:  " + count(ForgeRegistries.MOB_EFFECTS.getKeys(), modId));
            System.out.println("  entity types: " + count(ForgeRegistries.ENTITY_TYPES.getKeys(), modId));
            System.out.println("  items:        " + count(ForgeRegistries.ITEMS.getKeys(), modId));
            System.out.println("  creative tabs: " + count(ForgeRegistry.of(Registries.f_279569_).getKeys(), modId));
            System.out.println("  attribute sets: " + count(result.attributes().keySet().stream()
                    .map(ForgeRegistries.ENTITY_TYPES::getKey).toList(), modId));
            for (ModConfig config : result.configs()) {
                if (config.getModId().equals(modId) && config.getSpec() instanceof ForgeConfigSpec spec) {
                    System.out.println("  config " + config.getFileName() + " (" + config.getType() + "): " + spec.getValues().size() + " values loaded");
                }
            }
        }
        if (result.client() != null) {
            System.out.println("Client: " + result.client().layerDefinitions() + " layer definitions registered, "
                    + result.client().renderers().size() + " renderers built");
            result.client().renderers().forEach((type, renderer) ->
                    System.out.println("  " + ForgeRegistries.ENTITY_TYPES.getKey(type) + " -> " + renderer.getClass().getSimpleName()));
        }
    }
}
