/*
 * Ten registry categories as enum constants, in fixed declaration order.
 */
package com.galsato.corex;

public enum CorexRegistries {
    BLOCKS,
    FLUIDS,
    ITEMS,
    MOB_EFFECTS,
    SOUND_EVENTS,
    POTIONS,
    ENCHANTMENTS,
    ENTITY_TYPES,
    BLOCK_ENTITY_TYPES,
    PARTICLE_TYPES
}
