// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;

/** Each living entity type's attributes: the vanilla ones here, the mods' from EntityAttributeCreationEvent. */
public class DefaultAttributes {
    private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    private static boolean vanillaAdded;

    private static void addVanilla() {
        if (!vanillaAdded) {
            vanillaAdded = true;
            AttributeSupplier monster = Monster.m_33035_().m_22265_();
            // Only the types listed here and the player start with attributes; in the game every
            // vanilla living type has its supplier.
            for (EntityType<?> vanilla : new EntityType<?>[] { EntityType.f_20479_, EntityType.f_20554_, EntityType.f_20501_,
                    EntityType.f_20458_, EntityType.f_20524_, EntityType.f_20481_, EntityType.f_20497_ }) {
                SUPPLIERS.put(cast(vanilla), monster);
            }
            SUPPLIERS.put(EntityType.f_20532_, Player.m_36340_().m_22265_());
        }
    }

    public static synchronized AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) {
        addVanilla();
        AttributeSupplier supplier = SUPPLIERS.get(type);
        if (supplier == null) {
            throw new IllegalStateException("No attributes registered for " + type);
        }
        return supplier;
    }

    /** Called by the loader with what EntityAttributeCreationEvent collected. */
    public static synchronized void putAll(Map<EntityType<? extends LivingEntity>, AttributeSupplier> suppliers) {
        addVanilla();
        SUPPLIERS.putAll(suppliers);
    }

    @SuppressWarnings("unchecked")
    private static EntityType<? extends LivingEntity> cast(EntityType<?> type) {
        return (EntityType<? extends LivingEntity>) type;
    }
}
