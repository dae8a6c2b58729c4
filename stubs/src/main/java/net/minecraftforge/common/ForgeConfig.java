// Stand-in for Forge 47, written from the mod's calls.
package net.minecraftforge.common;

public class ForgeConfig {
    public static final Server SERVER;
    public static final ForgeConfigSpec SERVER_SPEC;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        SERVER = new Server(builder);
        SERVER_SPEC = builder.build();
    }

    public static class Server {
        public final ForgeConfigSpec.DoubleValue zombieBabyChance;

        Server(ForgeConfigSpec.Builder builder) {
            builder.push("server");
            zombieBabyChance = builder.comment("Chance that a zombie (or subclass) is a baby.")
                    .defineInRange("zombieBabyChance", 0.05D, 0.0D, 1.0D);
            builder.pop();
        }
    }
}
