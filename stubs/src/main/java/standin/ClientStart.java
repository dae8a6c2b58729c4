// Stand-in for Forge's mod loader, written from the mod's needs.
package standin;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public final class ClientStart {
    public record Result(int layerDefinitions, Map<EntityType<?>, EntityRenderer<?>> renderers) {
    }

    private ClientStart() {
    }

    /** Fires RegisterLayerDefinitions, then RegisterRenderers, on every mod bus, and builds each registered renderer through a Context on the model set made from those layers. */
    public static Result start(List<IEventBus> modBuses) {
        Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new LinkedHashMap<>();
        modBuses.forEach(bus -> bus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers)));
        Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>();
        modBuses.forEach(bus -> bus.post(new EntityRenderersEvent.RegisterRenderers(providers)));

        Map<ModelLayerLocation, LayerDefinition> definitions = new LinkedHashMap<>();
        layers.forEach((layer, definition) -> definitions.put(layer, definition.get()));
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(new EntityModelSet(definitions));
        Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();
        // Only renderers registered through RegisterRenderers are built here, whereas Forge also
        // builds every vanilla entity renderer.
        providers.forEach((type, provider) -> renderers.put(type, provider.create(context)));
        return new Result(layers.size(), renderers);
    }
}
