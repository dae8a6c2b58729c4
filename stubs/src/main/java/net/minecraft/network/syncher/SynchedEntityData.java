// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

/** An entity's synced values, keyed by accessor; a value must be defined before it is read or set. */
public class SynchedEntityData {
    private static final Map<Class<?>, Integer> LAST_ID = new HashMap<>();
    private final Entity entity;
    private final Map<EntityDataAccessor<?>, Object> values = new IdentityHashMap<>();

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    /** A new key for the class: one past the highest id its class or its superclasses gave out. */
    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
        int id = -1;
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            id = Math.max(id, LAST_ID.getOrDefault(c, -1));
        }
        // No upper bound here; Minecraft throws once an id passes 254.
        LAST_ID.put(clazz, ++id);
        return serializer.m_135021_(id);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (values.containsKey(key)) {
            throw new IllegalArgumentException("Duplicate id value for " + key.m_135015_() + "!");
        }
        values.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!values.containsKey(key)) {
            throw new IllegalArgumentException("Unknown data accessor " + key.m_135015_() + " for " + entity.getClass().getSimpleName());
        }
        return (T) values.get(key);
    }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        Object old = m_135370_(key);
        if (!value.equals(old)) {
            values.put(key, value);
            // No dirty flag is kept for sending, unlike Minecraft, which also marks the value
            // dirty.
            entity.m_7350_(key);
        }
    }
}
