package com.galsato.corex.configs;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Builds the COMMON spec once: CommonConfig defines its values on the builder, then the builder
 * makes the spec that ModSetup registers.
 */
public final class ConfigHolder {
    public static final ForgeConfigSpec COMMON_SPEC;
    static final CommonConfig COMMON;

    static {
        final ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // CommonConfig has to define its values on the builder before build() runs, or the spec
        // would come out without them.
        COMMON = new CommonConfig(builder);
        COMMON_SPEC = builder.build();
    }
}
