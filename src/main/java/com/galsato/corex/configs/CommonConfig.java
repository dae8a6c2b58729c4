/*
 * Defines the common config spec for item bonus prefixes: six rarity spawn chances and, for every
 * prefix in a built-in table, nine tunable stat and effect entries. The constructor takes a
 * ForgeConfigSpec builder and defines the rarity values first. It then walks prefixTemplate tier
 * by tier and mirrors its shape into the prefix array, whose cells hold the resulting config value
 * handles. prefixTemplate supplies both the row layout and the defaults, so the two arrays share
 * indices and readers can look up the same tier and row in either. All definitions sit inside one
 * "settings" section.
 */
package com.galsato.corex.configs;

import net.minecraftforge.common.ForgeConfigSpec;

final class CommonConfig {
    /**
     * Six slots, indexed by the rarity id 0..5 passed to initRarity. The defaults 40, 44, 10, 3, 2
     * and 1 add up to 100, but each value is checked only against 0..100 on its own.
     */
    final ForgeConfigSpec.IntValue[] RARITY_CHANCE = new ForgeConfigSpec.IntValue[6];
    /**
     * Each row is {id, name, damage, attack speed, knockback, armor, armor toughness, knockback
     * resistance, speed, on-hit, aura}. Columns 2..8 must be written as double literals because
     * initSettings casts them to double; an int literal such as 5 would box to Integer and throw
     * ClassCastException. Columns 9 and 10 hold "none" or a comma-separated list of effect names
     * such as "poison100". The six outer groups hold 5, 10, 30, 15, 8 and 2 rows.
     */
    public static Object[][][] prefixTemplate = {{{"0.0","Plain",0.0,0.0,0.0,0.0,0.0,0.0,0.0,"none","none"},
            {"0.1","Rusty",-0.5,-0.2,0.0,0.0,0.0,0.0,0.0,"none","none"},
            {"0.2","Worn",-0.5,0.0,0.0,0.0,0.0,0.0,0.0,"none","none"},
            {"0.3","Used",-0.25,0.0,0.0,0.0,0.0,0.0,0.0,"none","none"},
            {"0.4","Weakened",-0.25,-0.1,0.0,0.0,0.0,0.0,-0.01,"none","none"}},

            {{"1.0","Ordinary",0.0,0.0,0.0,0.0,0.0,0.0,0.0,"none","none"},
                    {"1.1","Basic",0.5,-0.2,0.0,0.0,0.0,0.0,0.0,"none","none"},
                    {"1.2","Simple",0.25,0.2,0.0,0.0,0.0,0.0,0.0,"none","none"},
                    {"1.3","Regular",0.25,0.1,0.0,0.0,0.0,0.0,0.0,"none","none"},
                    {"1.4","Stained",0.25,0.0,0.0,0.0,0.0,0.0,0.0,"none","none"},
                    {"1.5","Trainee's",0.5,-0.1,0.0,0.0,0.0,0.0,0.0,"none","none"},
                    {"1.6","Footman's",0.5,0.0,0.0,0.0,0.0,0.0,0.0,"none","none"},
                    {"1.7","Polished",0.25,0.1,0.0,0.0,0.0,0.0,0.0,"none","none"},
                    {"1.8","Sharpened",0.5,0.1,0.0,0.0,0.0,0.0,0.0,"none","none"},
                    {"1.9","Edged",1.0,-0.4,0.0,0.0,0.0,0.0,0.0,"none","none"}},

            {{"2.0","First-rate",1.0,0.2,0.0,0.0,0.0,0.0,0.0,"none","none"},
                    {"2.1","Veteran's",1.0,0.0,0.5,0.0,0.0,0.0,0.0,"none","none"},
                    {"2.2","Excellent",0.5,0.4,0.0,0.0,0.0,0.0,0.0,"none","none"},
                    {"2.3","Divine",1.0,0.4,0.0,0.0,0.0,0.0,0.03,"none","none"},
                    {"2.4","Bloody",0.5,0.0,0.0,0.0,0.0,0.0,0.0,"lifesteal","none"},
                    {"2.5","Commander's",1.0,0.0,0.0,5.0,0.0,0.0,0.0,"none","shieldaura"},
                    {"2.6","Monkey's",0.0,0.8,0.0,0.0,0.0,0.0,0.03,"none","none"},
                    {"2.7","Hunter's",0.5,0.0,1.0,0.0,0.0,0.0,0.0,"none","none"},
                    {"2.8","Protector's",0.0,0.0,0.5,5.0,3.0,0.0,0.0,"none","none"},
                    {"2.9","Blazing",1.0,0.0,0.0,0.0,0.0,0.0,0.0,"fire100","none"},
                    {"2.10","Frost",1.0,0.0,0.0,0.0,0.0,0.0,0.0,"frost300","none"},
                    {"2.11","Ender",1.0,0.0,0.0,0.0,0.0,0.0,0.0,"randomteleport","none"},
                    {"2.12","Poison",1.0,0.0,0.0,0.0,0.0,0.0,0.0,"poison100","none"},
                    {"2.13","Venom",0.5,0.4,0.0,0.0,0.0,0.0,0.0,"poison160","none"},
                    {"2.14","Stalker's",2.0,0.0,0.0,0.0,0.0,0.0,-0.02,"none","stealth"},
                    {"2.15","Predator's",1.0,0.0,0.0,0.0,0.0,0.0,0.03,"weakness","none"},
                    {"2.16","Apothecary's",0.0,0.0,0.0,0.0,0.0,0.0,0.0,"poison100","healingaura"},
                    {"2.17","Blessed",0.5,0.2,0.2,3.0,0.0,0.2,0.0,"none","none"},
                    {"2.18","Leeching",0.0,0.5,0.0,0.0,0.0,0.0,0.0,"lifesteal","none"},
                    {"2.19","Assassin's",1.0,0.0,0.0,0.0,0.0,0.0,0.0,"poison100","stealth"},
                    {"2.20","Executioner's",2.0,-0.4,0.0,0.0,0.0,0.0,0.0,"none","none"},
                    {"2.21","Giant's",3.0,-0.5,1.0,0.0,0.0,0.0,-0.01,"none","increasesize"},
                    {"2.22","Adventurer's",1.0,0.3,0.0,0.0,0.0,0.0,0.0,"none","none"},
                    {"2.23","Journeyman's",0.0,0.0,0.0,0.0,0.0,0.0,0.04,"none","none"},
                    {"2.24","Lord's",0.0,0.0,0.0,0.0,0.0,0.0,0.02,"none","weaknessaura,strengthaura"},
                    {"2.25","Dignified",0.0,0.0,0.0,0.0,0.0,0.0,0.0,"none","dolphinsgrace,regeneration"},
                    {"2.26","Captain's",1.0,0.0,0.0,0.0,0.0,0.0,0.02,"none","speedaura"},
                    {"2.27","Arachnid",0.0,0.0,0.0,0.0,0.0,0.0,0.0,"tamespider","none"},
                    {"2.28","Mystical",0.0,0.0,0.0,0.0,0.0,0.0,0.0,"none","temptanimal"},
                    {"2.29","Corrupted",0.5,0.0,0.0,0.0,0.0,0.0,0.0,"wither60","none"}},

            {{"3.0","Champion's",1.5,0.4,0.0,0.0,0.0,0.2,0.0,"none","none"},
                    {"3.1","Hero's",2.0,0.0,0.0,0.0,0.0,0.0,0.0,"none","regeneration,villagehero"},
                    {"3.2","Elite's",1.5,0.4,0.0,0.0,0.0,0.0,0.0,"none","none"},
                    {"3.3","Master's",1.0,0.4,0.5,4.0,0.0,0.2,0.02,"none","none"},
                    {"3.4","Supreme",2.0,0.4,0.0,0.0,0.0,0.0,0.0,"none","none"},
                    {"3.5","Iridescent",1.5,0.0,0.0,0.0,0.0,0.0,0.0,"glowing","nightvision300"},
                    {"3.6","Inferno",1.5,0.0,0.0,0.0,0.0,0.0,0.0,"none","fireaura"},
                    {"3.7","Glacial",1.5,0.0,0.0,0.0,0.0,0.0,0.0,"none","frostaura"},
                    {"3.8","Runic",1.0,0.4,0.0,0.0,0.0,0.0,0.03,"slowness","none"},
                    {"3.9","Sage's",0.0,0.0,1.5,0.0,0.0,0.0,0.0,"levitation","slowfalling"},
                    {"3.10","Demonic",1.0,0.0,0.0,0.0,0.0,0.0,0.0,"wither60","weaknessaura"},
                    {"3.11","Vampire's",0.0,0.0,0.0,0.0,0.0,0.0,0.0,"summonbat,lifesteal","regeneration"},
                    {"3.12","Behemoth",3.0,0.0,0.0,0.0,0.0,0.0,0.0,"none","none"},
                    {"3.13","Berserker's",0.0,0.8,0.0,0.0,0.0,0.0,0.03,"none","immortality100"},
                    {"3.12","Blind man's",3.0,0.0,1.0,0.0,0.0,0.0,-0.02,"none","blindness"}},

            {{"4.0","Evil",0.0,0.5,0.5,0.0,0.0,0.0,0.03,"confusion,hunger,weakness,lifesteal","none"},
                    {"4.1","King's",1.5,0.0,0.0,4.0,0.0,0.0,0.0,"summonsoldier","strengthaura"},
                    {"4.2","Emperor's",1.5,0.0,0.0,4.0,0.0,0.0,0.0,"summonsoldier","shieldaura"},
                    {"4.3","Phoenix's",1.5,0.0,0.0,0.0,0.0,0.0,0.03,"none","flameaura,fireres,immortality100"},
                    {"4.4","Deathbringer's",1.0,0.0,0.0,0.0,0.0,0.0,0.0,"tameundead,slowness,confusion","none"},
                    {"4.5","Bladefist",1.5,0.0,0.0,6.0,4.0,0.75,0.0,"bleeding100","none"},
                    {"4.6","Archmage's",0.0,0.0,5.0,0.0,0.0,0.0,0.0,"summonwitch,levitation,glowing","slowfalling"},
                    {"4.7","Templar's",1.5,0.0,0.0,4.0,0.0,0.0,0.0,"fireaoe60","healingaura,shieldaura,fireresaura"}},

            {{"5.0","Ancient's",1.5,0.5,0.0,6.0,2.0,0.75,0.02,"none","dolphinsgrace,waterbreathing,regeneration,fireres,immortality100,nightvision300"},
                    {"5.1","Falled God's",2.0,0.0,0.0,0.0,0.0,0.75,0.02,"tameundead","weaknessaura,darknessaura,blindnessaura,confusionaura,immortality100,nightvision300"}}};
    /**
     * Has the same outer length as prefixTemplate, with inner arrays allocated in the constructor.
     * After construction, columns 0 and 1 of every row stay null and columns 2..10 hold config
     * value handles, not numbers.
     */
    final Object[][][] prefix = new Object[prefixTemplate.length][][];
    CommonConfig(ForgeConfigSpec.Builder builder) {
        // This push is matched by the pop at the end of the constructor, so every key defined
        // between them lands under "settings".
        builder.comment("Item Bonus settings:\n")
                .push("settings");
        // Each call fills the RARITY_CHANCE slot given by its id; ids 0..5 cover all six slots
        // once, so none is left null.
        initRarity("poor", 40, 0, builder, RARITY_CHANCE);
        initRarity("common", 44, 1, builder, RARITY_CHANCE);
        initRarity("uncommon", 10, 2, builder, RARITY_CHANCE);
        initRarity("rare", 3, 3, builder, RARITY_CHANCE);
        initRarity("unique", 2, 4, builder, RARITY_CHANCE);
        initRarity("legendary", 1, 5, builder, RARITY_CHANCE);
        // Walks every tier and row of prefixTemplate, so adding a row to the template adds a
        // config section with no other change.
        for (int i=0;i<prefixTemplate.length;i++){
            prefix[i] = new Object[prefixTemplate[i].length][];
            for(int j=0;j<prefixTemplate[i].length;j++){
                // Eleven columns match the template's row width, so column indices line up between
                // prefixTemplate and prefix.
                prefix[i][j] = new Object[11];
                initSettings(i,j,builder, prefix);
            }
        }
        builder.pop();
    }
    /**
     * Defines an int entry named after the rarity that accepts 0..100, and stores its handle in
     * array[id]. An id outside 0..5 throws ArrayIndexOutOfBoundsException on the six-slot array.
     */
    public static void initRarity(String rarity, int chancePercent, int id, ForgeConfigSpec.Builder builder, ForgeConfigSpec.IntValue[] array) {
        array[id] = builder
                .comment("\nSpawn Chance for "+rarity+" quality.")
                .defineInRange(rarity, chancePercent, 0, 100);
    }
    /**
     * Fills columns 2..10 of array[i][j] with config values whose defaults come from the same
     * columns of prefixTemplate, so the order of the define calls must match the column order.
     */
    public static void initSettings(int i, int j, ForgeConfigSpec.Builder builder, Object[][][] array) {
        // For example, i=2 and j=4 give id "2-4", the section "2-4-Bloody", and keys such as
        // "2-4-damage" with default 0.5 and "2-4-on-hit" with default "lifesteal".
        String id = i+"-"+j;
        // Starts at 2 to skip the id and name columns, which are not made configurable.
        int column = 2;
        builder.push(id+"-"+prefixTemplate[i][j][1]);
        // Each numeric stat accepts -100.0..100.0, so negative defaults such as Rusty's -0.5
        // damage are valid.
        array[i][j][column] = builder.defineInRange(id+"-damage", (double)prefixTemplate[i][j][column], -100.0, 100.0);
        column++;
        array[i][j][column] = builder.defineInRange(id+"-attack_speed", (double)prefixTemplate[i][j][column], -100.0, 100.0);
        column++;
        array[i][j][column] = builder.defineInRange(id+"-knockback", (double)prefixTemplate[i][j][column], -100.0, 100.0);
        column++;
        array[i][j][column] = builder.defineInRange(id+"-armor", (double)prefixTemplate[i][j][column], -100.0, 100.0);
        column++;
        array[i][j][column] = builder.defineInRange(id+"-armor_toughness", (double)prefixTemplate[i][j][column], -100.0, 100.0);
        column++;
        array[i][j][column] = builder.defineInRange(id+"-knockback_resistance", (double)prefixTemplate[i][j][column], -100.0, 100.0);
        column++;
        array[i][j][column] = builder.defineInRange(id+"-speed", (double)prefixTemplate[i][j][column], -100.0, 100.0);
        column++;
        // String entries use define with no range, so any text is accepted.
        array[i][j][column] = builder.define(id+"-on-hit", (String)prefixTemplate[i][j][column]);
        column++;
        array[i][j][column] = builder.define(id+"-aura", (String)prefixTemplate[i][j][column]);
        // Closes the per-prefix section opened above; without it the next prefix would nest inside
        // this one.
        builder.pop();
    }
}
