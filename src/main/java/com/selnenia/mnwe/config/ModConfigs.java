/*
 * Declares the mod's explosive tunables as public static fields and loads them in one pass.
 * registerConfigs builds a provider and fills it with key, default and description entries through
 * createConfigs. It then requests the config named "mnweconfig" on that provider and copies each
 * value into its field through assignConfigs. Because the fields are public and static, anything
 * that reads them before registerConfigs runs sees Java's zero defaults (0, false, 0.0). Each key
 * is written out by hand in several places: its field, createConfigs, assignConfigs and the string
 * tables. Their spellings and defaults must be kept in step.
 */
package com.selnenia.mnwe.config;

import com.mojang.datafixers.util.Pair;

import java.io.IOException;

/**
 * Every member is static, so the class works as a global holder. A second registerConfigs call
 * builds a new provider, requests the config again and reassigns every field.
 */
public class ModConfigs {

    /**
     * Assigned only inside registerConfigs and null until then. assignConfigs dereferences it, so
     * assignConfigs can only run after the request on the provider has returned.
     */
    public static MekanismNuclearWeaponsExplosivesConfig CONFIG;
    /**
     * Provider that createConfigs fills with one entry per key. It is replaced on every
     * registerConfigs call and must be non-null before createConfigs dereferences it.
     */
    private static ModConfigProvider configs;

    // Filled from the config file by assignConfigs().
    public static int BLAST_BLOCK_BUDGET_PER_TICK;
    /**
     * Works together with the two ints on the next line: that radius caps how far the
     * force-loading reaches, and that tick count caps how long the blast waits for loading.
     */
    public static boolean BLAST_FORCE_LOAD_CHUNKS;
    /**
     * The chunk radius is counted in chunks from the centre. At the default 10, with 16-block
     * chunks, it reaches 160 blocks out. The warmup is in ticks, and its default 200 is 10 seconds
     * at the game's 20 ticks per second.
     */
    public static int BLAST_MAX_FORCED_CHUNK_RADIUS, BLAST_CHUNK_WARMUP_MAX_TICKS;
    /**
     * Default 8.0 is twice the 4.0 that the registered description gives for vanilla TNT.
     */
    public static double INDUSTRIAL_BOMB_POWER;
    /**
     * Fuse in ticks. The default 60 is 3 seconds at 20 ticks per second.
     */
    public static int INDUSTRIAL_BOMB_FUSE;
    public static boolean INDUSTRIAL_BOMB_CAUSES_FIRE;
    /**
     * Max radius in blocks, default 32. The nuclear, hydrogen and antimatter warheads each get the
     * same trio of max radius, per-tick radius step and radiation magnitude.
     */
    public static int NUCLEAR_BOMB_MAX_RADIUS;
    /**
     * As described, the step is blocks of growth per tick. With defaults, 32 / 5.0 = 6.4, so seven
     * steps cover the full radius. The radiation default of 32000.0 is the smallest of the three
     * warheads.
     */
    public static double NUCLEAR_BOMB_RADIUS_STEP_PER_TICK, NUCLEAR_BOMB_RADIATION;
    public static int HYDROGEN_BOMB_MAX_RADIUS;
    /**
     * With defaults, 64 / 8.0 = 8 steps to full size. Radiation 100000.0 is 3.125 times the
     * nuclear default.
     */
    public static double HYDROGEN_BOMB_RADIUS_STEP_PER_TICK, HYDROGEN_BOMB_RADIATION;
    public static int ANTIMATTER_BOMB_MAX_RADIUS;
    /**
     * With defaults, 124 / 10.0 = 12.4, so thirteen steps reach full size. Radiation 500000.0 is
     * five times the hydrogen default.
     */
    public static double ANTIMATTER_BOMB_RADIUS_STEP_PER_TICK, ANTIMATTER_BOMB_RADIATION;
    /**
     * Reach in blocks along the block's facing, default 24.
     */
    public static int SHAPED_CHARGE_RANGE;
    /**
     * The angle is a half-angle in degrees, so the default 18.0 gives a cone 36 degrees across. At
     * the default range of 24, the far end's radius is 24 × tan(18°) ≈ 7.8 blocks.
     */
    public static double SHAPED_CHARGE_CONE_ANGLE, SHAPED_CHARGE_DAMAGE;
    /**
     * Both radii are in blocks. The napalm field (default 10) is larger than the blast itself
     * (default 6).
     */
    public static int INCENDIARY_BOMB_RADIUS, INCENDIARY_BOMB_NAPALM_RADIUS;
    /**
     * Damage at the blast centre, which the description says falls off with distance.
     */
    public static double INCENDIARY_BOMB_DAMAGE;
    /**
     * Per its description, false leaves napalm hurting entities only, without lighting flammable
     * blocks.
     */
    public static boolean NAPALM_IGNITES_BLOCKS;
    /**
     * Shrapnel reach in blocks, default 20. The description says this bomb removes no blocks.
     */
    public static int FRAGMENTATION_BOMB_RADIUS;
    public static double FRAGMENTATION_BOMB_DAMAGE;
    /**
     * Two unrelated settings share this declaration. The first is a visual streak count, where 0
     * disables the streaks. The second is the seismic shockwave radius in blocks.
     */
    public static int FRAGMENTATION_BOMB_PARTICLES, SEISMIC_CHARGE_RADIUS;
    /**
     * The resistance threshold is inclusive ("at or below"). With the default 4.0, the
     * description's own figures mean stone at 6.0 survives while dirt at 0.5 and wood at 3.0 are
     * destroyed. The damage is a centre value that ignores cover.
     */
    public static double SEISMIC_CHARGE_MAX_BLOCK_RESISTANCE, SEISMIC_CHARGE_DAMAGE;
    /**
     * One seismic cap and six gas-cloud ints share this line. Default duration 3600 ticks is 180
     * seconds. A reflow every 40 ticks gives 90 recomputations over a full default life, and an
     * effect pass every 20 ticks gives 180 damage passes.
     */
    public static int SEISMIC_CHARGE_MAX_LAUNCHED_BLOCKS, GAS_CLOUD_RADIUS, GAS_CLOUD_DURATION, GAS_CLOUD_MAX_VOLUME, GAS_CLOUD_RISE, GAS_CLOUD_REFLOW_INTERVAL, GAS_CLOUD_EFFECT_INTERVAL;
    /**
     * Both values are fractions of GAS_CLOUD_DURATION. With defaults, growth takes 0.06 × 3600 =
     * 216 ticks and fading takes 0.3 × 3600 = 1080 ticks. That leaves 2304 ticks at full size if
     * the phases follow one another.
     */
    public static double GAS_CLOUD_GROWTH_FRACTION, GAS_CLOUD_FADE_FRACTION;
    /**
     * Per the description, true lets drifting gas destroy crops and other plants.
     */
    public static boolean GAS_CLOUD_KILLS_CROPS;
    /**
     * Particle sites set visual density only, per the description. The cryo radius on the same
     * line is in blocks, default 14.
     */
    public static int GAS_CLOUD_PARTICLE_SITES, CRYO_CHARGE_RADIUS;
    /**
     * Cold damage at the centre, before distance falloff.
     */
    public static double CRYO_CHARGE_DAMAGE;
    /**
     * At the centre the chill lasts 1200 ticks, which is 60 seconds. The minimum of 300 ticks (15
     * seconds) is the floor at the blast's edge. The ice thaw delay is also 300 ticks.
     * DIRTY_BOMB_RADIUS shares this line and defaults to 6 blocks.
     */
    public static int CRYO_CHARGE_CHILL_TICKS, CRYO_CHARGE_MIN_CHILL_TICKS, CRYO_ICE_THAW_TICKS, DIRTY_BOMB_RADIUS;
    /**
     * The default 60000.0 exceeds the nuclear warhead's 32000.0 even though its blast radius is
     * far smaller.
     */
    public static double DIRTY_BOMB_RADIATION;
    /**
     * Fallout reach in blocks. The default 28 is more than four times the dirty bomb's blast
     * radius of 6.
     */
    public static int DIRTY_BOMB_FALLOUT_RADIUS;
    /**
     * The fraction scales the nuclear line's blast radius. With defaults it gives 0.6 × 32 = 19.2,
     * 0.6 × 64 = 38.4 and 0.6 × 124 = 74.4 blocks. A fraction of 0 turns fallout off. The
     * radiation value is leaked per random tick per block.
     */
    public static double FALLOUT_RADIUS_FRACTION, FALLOUT_RADIATION;
    /**
     * When false, irradiated soil stays permanently, per the description.
     */
    public static boolean FALLOUT_DECAYS;
    /**
     * The chance applies once per random tick. At 0.05 a block waits on average 1 / 0.05 = 20
     * random ticks for each aging step.
     */
    public static double FALLOUT_DECAY_CHANCE;
    /**
     * The burrow distance is measured along the heading before detonation. The radius of 12
     * applies once burrowing stops.
     */
    public static int BUNKER_BUSTER_BURROW_DISTANCE, BUNKER_BUSTER_RADIUS;

    // Each entry as a "KEY=value #description | default: value" line.
    public static String[] configsStrings = {"BLAST_BLOCK_BUDGET_PER_TICK=2000000 #Safety cap on block positions a staged blast may process per tick, 0 disables it. Stock radii stay under this; raising a bomb radius a long way past its default is what makes it engage | default: 2000000", "BLAST_FORCE_LOAD_CHUNKS=true #Whether a staged blast force-loads the chunks it will carve, so it works across unloaded chunk borders | default: true", "BLAST_MAX_FORCED_CHUNK_RADIUS=10 #Hard cap on how many chunks out from the blast centre may be force-loaded | default: 10", "BLAST_CHUNK_WARMUP_MAX_TICKS=200 #How long a staged blast waits for its force-loaded chunks to finish loading before carving anyway. Too low and a blast into unexplored terrain leaves gaps | default: 200", "INDUSTRIAL_BOMB_POWER=8.0 #Explosion power of the Industrial Bomb, vanilla TNT is 4.0 | default: 8.0", "INDUSTRIAL_BOMB_FUSE=60 #Fuse time of the Industrial Bomb in ticks | default: 60", "INDUSTRIAL_BOMB_CAUSES_FIRE=false #Whether the Industrial Bomb sets the blast area on fire | default: false", "NUCLEAR_BOMB_MAX_RADIUS=32 #Maximum explosion radius of the Nuclear Bomb | default: 32", "NUCLEAR_BOMB_RADIUS_STEP_PER_TICK=5.0 #How many blocks the Nuclear Bomb explosion expands per tick | default: 5.0", "NUCLEAR_BOMB_RADIATION=32000.0 #Mekanism Radiation magnitude for the Nuclear Bomb | default: 32000.0", "HYDROGEN_BOMB_MAX_RADIUS=64 #Maximum explosion radius of the Hydrogen Bomb | default: 64", "HYDROGEN_BOMB_RADIUS_STEP_PER_TICK=8.0 #How many blocks the Hydrogen Bomb explosion expands per tick | default: 8.0", "HYDROGEN_BOMB_RADIATION=100000.0 #Mekanism Radiation magnitude for the Hydrogen Bomb | default: 100000.0", "ANTIMATTER_BOMB_MAX_RADIUS=124 #Maximum explosion radius of the Antimatter Bomb | default: 124", "ANTIMATTER_BOMB_RADIUS_STEP_PER_TICK=10.0 #How many blocks the Antimatter Bomb explosion expands per tick | default: 10.0", "ANTIMATTER_BOMB_RADIATION=500000.0 #Mekanism Radiation magnitude for the Antimatter Bomb | default: 500000.0", "SHAPED_CHARGE_RANGE=24 #How far the Shaped Charge cone reaches along the block's facing | default: 24", "SHAPED_CHARGE_CONE_ANGLE=18.0 #Half-angle of the Shaped Charge cone in degrees. Smaller is a narrower, more surgical cut | default: 18.0", "SHAPED_CHARGE_DAMAGE=30.0 #Damage the Shaped Charge deals to entities caught in the jet, before distance falloff | default: 30.0", "INCENDIARY_BOMB_RADIUS=6 #Blast radius of the Incendiary Bomb. Deliberately small, the fire is the weapon | default: 6", "INCENDIARY_BOMB_NAPALM_RADIUS=10 #Radius of the napalm fire field the Incendiary Bomb leaves behind | default: 10", "INCENDIARY_BOMB_DAMAGE=8.0 #Direct blast damage of the Incendiary Bomb, before distance falloff | default: 8.0", "NAPALM_IGNITES_BLOCKS=true #Whether napalm sets flammable blocks alight with ordinary fire, so the fire actually burns terrain down instead of only hurting entities standing in it. Turn off on servers where you want the fire to be non-destructive | default: true", "FRAGMENTATION_BOMB_RADIUS=20 #How far Fragmentation Bomb shrapnel reaches. It destroys no blocks | default: 20", "FRAGMENTATION_BOMB_DAMAGE=40.0 #Shrapnel damage at the centre, falling off with distance and blocked by cover | default: 40.0", "FRAGMENTATION_BOMB_PARTICLES=160 #How many visible shrapnel streaks the Fragmentation Bomb throws. 0 turns them off | default: 160", "SEISMIC_CHARGE_RADIUS=28 #Radius of the Seismic Charge shockwave | default: 28", "SEISMIC_CHARGE_MAX_BLOCK_RESISTANCE=4.0 #The Seismic Charge only destroys blocks with an explosion resistance at or below this. Stone is 6.0, dirt 0.5, wood 3.0 | default: 4.0", "SEISMIC_CHARGE_DAMAGE=35.0 #Shockwave damage at the centre. Ignores cover, falls off with distance | default: 35.0", "SEISMIC_CHARGE_MAX_LAUNCHED_BLOCKS=600 #How many blocks a single Seismic Charge may throw outwards as flying falling-blocks. Past this cap the rest are simply removed, which keeps a big charge from spawning thousands of entities | default: 600", "GAS_CLOUD_RADIUS=18 #Radius of the cloud a gas warhead leaves behind | default: 18", "GAS_CLOUD_DURATION=3600 #How long a gas cloud lasts, in ticks. 3600 is three minutes | default: 3600", "GAS_CLOUD_MAX_VOLUME=5000 #Hard cap on how many blocks one gas cloud may occupy. This is the main performance dial for gas warheads | default: 5000", "GAS_CLOUD_RISE=4 #How far a gas cloud may climb above where it was released. Low values make it pool in hollows and cellars | default: 4", "GAS_CLOUD_REFLOW_INTERVAL=40 #How often a gas cloud recomputes the volume it fills, in ticks. Lower is more responsive to doors opening, and more expensive | default: 40", "GAS_CLOUD_EFFECT_INTERVAL=20 #How often a gas cloud damages and poisons what is standing in it, in ticks | default: 20", "GAS_CLOUD_GROWTH_FRACTION=0.06 #Fraction of its life a gas cloud spends expanding to full size | default: 0.06", "GAS_CLOUD_FADE_FRACTION=0.3 #Fraction of its life a gas cloud spends thinning back out | default: 0.3", "GAS_CLOUD_PARTICLE_SITES=34 #How many points of a gas cloud emit particles each burst. The cloud is drawn by sweeping through its whole volume, so this is visual density, not size. Lower it if gas clouds cost you frames or bandwidth | default: 34", "GAS_CLOUD_KILLS_CROPS=true #Whether gas clouds destroy crops and other plants they drift over | default: true", "CRYO_CHARGE_RADIUS=14 #Radius of the Cryo Charge. It freezes water, solidifies lava and puts out fire, including napalm | default: 14", "CRYO_CHARGE_DAMAGE=6.0 #Cold damage the Cryo Charge deals at the centre, before distance falloff | default: 6.0", "CRYO_CHARGE_CHILL_TICKS=1200 #How long the Cryo Charge's Slowness and Mining Fatigue last at the centre, in ticks. 1200 is a minute | default: 1200", "CRYO_CHARGE_MIN_CHILL_TICKS=300 #Floor on the Cryo Charge's Slowness and Mining Fatigue, so being caught at the very edge of the blast still means something | default: 300", "CRYO_ICE_THAW_TICKS=300 #How long a cryo charge's ice lasts before it starts thawing back into water, in ticks. The ice melts in stages from the edges inwards, so a big frozen lake outlives this by a good margin | default: 300", "DIRTY_BOMB_RADIUS=6 #Blast radius of the Dirty Bomb. Deliberately tiny - the radiation is the weapon | default: 6", "DIRTY_BOMB_RADIATION=60000.0 #Mekanism Radiation magnitude for the Dirty Bomb. Large for how cheap it is | default: 60000.0", "DIRTY_BOMB_FALLOUT_RADIUS=28 #How far the Dirty Bomb spreads irradiated soil | default: 28", "FALLOUT_RADIUS_FRACTION=0.6 #Fraction of a nuclear warhead's blast radius that gets covered in irradiated soil. 0 disables fallout for the nuclear line | default: 0.6", "FALLOUT_RADIATION=40.0 #Radiation each irradiated soil block leaks per random tick. 0 makes fallout inert but still barren | default: 40.0", "FALLOUT_DECAYS=true #Whether irradiated soil slowly weathers back into dirt. Turn off to make fallout permanent | default: true", "FALLOUT_DECAY_CHANCE=0.05 #Chance per random tick that irradiated soil ages one step towards clean dirt. Lower means fallout lingers for longer | default: 0.05", "BUNKER_BUSTER_BURROW_DISTANCE=24 #How many blocks the Bunker Buster tunnels along its heading before detonating | default: 24", "BUNKER_BUSTER_RADIUS=12 #Blast radius of the Bunker Buster once it stops burrowing | default: 12"};
    // Per-entry descriptions, in the same order
    public static String[] descStrings = {"#Safety cap on block positions a staged blast may process per tick, 0 disables it. Stock radii stay under this; raising a bomb radius a long way past its default is what makes it engage", "#Whether a staged blast force-loads the chunks it will carve, so it works across unloaded chunk borders", "#Hard cap on how many chunks out from the blast centre may be force-loaded", "#How long a staged blast waits for its force-loaded chunks to finish loading before carving anyway. Too low and a blast into unexplored terrain leaves gaps", "#Explosion power of the Industrial Bomb, vanilla TNT is 4.0", "#Fuse time of the Industrial Bomb in ticks", "#Whether the Industrial Bomb sets the blast area on fire", "#Maximum explosion radius of the Nuclear Bomb", "#How many blocks the Nuclear Bomb explosion expands per tick", "#Mekanism Radiation magnitude for the Nuclear Bomb", "#Maximum explosion radius of the Hydrogen Bomb", "#How many blocks the Hydrogen Bomb explosion expands per tick", "#Mekanism Radiation magnitude for the Hydrogen Bomb", "#Maximum explosion radius of the Antimatter Bomb", "#How many blocks the Antimatter Bomb explosion expands per tick", "#Mekanism Radiation magnitude for the Antimatter Bomb", "#How far the Shaped Charge cone reaches along the block's facing", "#Half-angle of the Shaped Charge cone in degrees. Smaller is a narrower, more surgical cut", "#Damage the Shaped Charge deals to entities caught in the jet, before distance falloff", "#Blast radius of the Incendiary Bomb. Deliberately small, the fire is the weapon", "#Radius of the napalm fire field the Incendiary Bomb leaves behind", "#Direct blast damage of the Incendiary Bomb, before distance falloff", "#Whether napalm sets flammable blocks alight with ordinary fire, so the fire actually burns terrain down instead of only hurting entities standing in it. Turn off on servers where you want the fire to be non-destructive", "#How far Fragmentation Bomb shrapnel reaches. It destroys no blocks", "#Shrapnel damage at the centre, falling off with distance and blocked by cover", "#How many visible shrapnel streaks the Fragmentation Bomb throws. 0 turns them off", "#Radius of the Seismic Charge shockwave", "#The Seismic Charge only destroys blocks with an explosion resistance at or below this. Stone is 6.0, dirt 0.5, wood 3.0", "#Shockwave damage at the centre. Ignores cover, falls off with distance", "#How many blocks a single Seismic Charge may throw outwards as flying falling-blocks. Past this cap the rest are simply removed, which keeps a big charge from spawning thousands of entities", "#Radius of the cloud a gas warhead leaves behind", "#How long a gas cloud lasts, in ticks. 3600 is three minutes", "#Hard cap on how many blocks one gas cloud may occupy. This is the main performance dial for gas warheads", "#How far a gas cloud may climb above where it was released. Low values make it pool in hollows and cellars", "#How often a gas cloud recomputes the volume it fills, in ticks. Lower is more responsive to doors opening, and more expensive", "#How often a gas cloud damages and poisons what is standing in it, in ticks", "#Fraction of its life a gas cloud spends expanding to full size", "#Fraction of its life a gas cloud spends thinning back out", "#How many points of a gas cloud emit particles each burst. The cloud is drawn by sweeping through its whole volume, so this is visual density, not size. Lower it if gas clouds cost you frames or bandwidth", "#Whether gas clouds destroy crops and other plants they drift over", "#Radius of the Cryo Charge. It freezes water, solidifies lava and puts out fire, including napalm", "#Cold damage the Cryo Charge deals at the centre, before distance falloff", "#How long the Cryo Charge's Slowness and Mining Fatigue last at the centre, in ticks. 1200 is a minute", "#Floor on the Cryo Charge's Slowness and Mining Fatigue, so being caught at the very edge of the blast still means something", "#How long a cryo charge's ice lasts before it starts thawing back into water, in ticks. The ice melts in stages from the edges inwards, so a big frozen lake outlives this by a good margin", "#Blast radius of the Dirty Bomb. Deliberately tiny - the radiation is the weapon", "#Mekanism Radiation magnitude for the Dirty Bomb. Large for how cheap it is", "#How far the Dirty Bomb spreads irradiated soil", "#Fraction of a nuclear warhead's blast radius that gets covered in irradiated soil. 0 disables fallout for the nuclear line", "#Radiation each irradiated soil block leaks per random tick. 0 makes fallout inert but still barren", "#Whether irradiated soil slowly weathers back into dirt. Turn off to make fallout permanent", "#Chance per random tick that irradiated soil ages one step towards clean dirt. Lower means fallout lingers for longer", "#How many blocks the Bunker Buster tunnels along its heading before detonating", "#Blast radius of the Bunker Buster once it stops burrowing"};

    // Placeholder pairs, one per entry
    public static String oldDescStrings[][] = {{"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}, {"XXYYZZ", "XXYYZZ"}};

    /**
     * Order matters. The provider must exist before entries are added, entries must be in it
     * before the request, and CONFIG must be set before values are copied out. Callers must handle
     * the IOException this method declares.
     */
    public static void registerConfigs() throws IOException {
        // Creates a fresh provider. Skipping this line would leave createConfigs dereferencing
        // null on first use.
        configs = new ModConfigProvider();
        // Registers every key, default and description on the provider before the config is
        // requested from it.
        createConfigs();
        // Requests the config named "mnweconfig" with the filled provider. The result becomes the
        // source that assignConfigs reads each key from.
        CONFIG = MekanismNuclearWeaponsExplosivesConfig.of("mnweconfig").provider(configs).request();
        // Runs last because it reads from CONFIG, which the previous line set.
        assignConfigs();
    }

    /**
     * Each call pairs a key with a default value and passes the description text. That text
     * matches the descStrings entry at the same position without its leading "#". Pair is built
     * raw, so the default's boxed type comes from its literal: whole numbers box to Integer,
     * decimals to Double, true or false to Boolean. Writing 8 instead of 8.000 would therefore
     * register an Integer.
     */
    private static void createConfigs() {
        // Seven digits: two million block positions per tick. The description makes 0 switch the
        // cap off.
        configs.addKeyValuePair(new Pair("BLAST_BLOCK_BUDGET_PER_TICK", 2000000), "Safety cap on block positions a staged blast may process per tick, 0 disables it. Stock radii stay under this; raising a bomb radius a long way past its default is what makes it engage");
        configs.addKeyValuePair(new Pair("BLAST_FORCE_LOAD_CHUNKS", true), "Whether a staged blast force-loads the chunks it will carve, so it works across unloaded chunk borders");
        configs.addKeyValuePair(new Pair("BLAST_MAX_FORCED_CHUNK_RADIUS", 10), "Hard cap on how many chunks out from the blast centre may be force-loaded");
        configs.addKeyValuePair(new Pair("BLAST_CHUNK_WARMUP_MAX_TICKS", 200), "How long a staged blast waits for its force-loaded chunks to finish loading before carving anyway. Too low and a blast into unexplored terrain leaves gaps");
        // 8.000 is the same double as the 8.0 in configsStrings. The trailing zeros only pad the
        // literal.
        configs.addKeyValuePair(new Pair("INDUSTRIAL_BOMB_POWER", 8.000), "Explosion power of the Industrial Bomb, vanilla TNT is 4.0");
        configs.addKeyValuePair(new Pair("INDUSTRIAL_BOMB_FUSE", 60), "Fuse time of the Industrial Bomb in ticks");
        configs.addKeyValuePair(new Pair("INDUSTRIAL_BOMB_CAUSES_FIRE", false), "Whether the Industrial Bomb sets the blast area on fire");
        configs.addKeyValuePair(new Pair("NUCLEAR_BOMB_MAX_RADIUS", 32), "Maximum explosion radius of the Nuclear Bomb");
        // Written as a decimal so the default boxes to Double, matching the double field it feeds.
        configs.addKeyValuePair(new Pair("NUCLEAR_BOMB_RADIUS_STEP_PER_TICK", 5.000), "How many blocks the Nuclear Bomb explosion expands per tick");
        configs.addKeyValuePair(new Pair("NUCLEAR_BOMB_RADIATION", 32000.000), "Mekanism Radiation magnitude for the Nuclear Bomb");
        configs.addKeyValuePair(new Pair("HYDROGEN_BOMB_MAX_RADIUS", 64), "Maximum explosion radius of the Hydrogen Bomb");
        configs.addKeyValuePair(new Pair("HYDROGEN_BOMB_RADIUS_STEP_PER_TICK", 8.000), "How many blocks the Hydrogen Bomb explosion expands per tick");
        configs.addKeyValuePair(new Pair("HYDROGEN_BOMB_RADIATION", 100000.000), "Mekanism Radiation magnitude for the Hydrogen Bomb");
        configs.addKeyValuePair(new Pair("ANTIMATTER_BOMB_MAX_RADIUS", 124), "Maximum explosion radius of the Antimatter Bomb");
        configs.addKeyValuePair(new Pair("ANTIMATTER_BOMB_RADIUS_STEP_PER_TICK", 10.000), "How many blocks the Antimatter Bomb explosion expands per tick");
        configs.addKeyValuePair(new Pair("ANTIMATTER_BOMB_RADIATION", 500000.000), "Mekanism Radiation magnitude for the Antimatter Bomb");
        configs.addKeyValuePair(new Pair("SHAPED_CHARGE_RANGE", 24), "How far the Shaped Charge cone reaches along the block's facing");
        // Degrees, not radians. The value is a half-angle, per the description.
        configs.addKeyValuePair(new Pair("SHAPED_CHARGE_CONE_ANGLE", 18.000), "Half-angle of the Shaped Charge cone in degrees. Smaller is a narrower, more surgical cut");
        configs.addKeyValuePair(new Pair("SHAPED_CHARGE_DAMAGE", 30.000), "Damage the Shaped Charge deals to entities caught in the jet, before distance falloff");
        configs.addKeyValuePair(new Pair("INCENDIARY_BOMB_RADIUS", 6), "Blast radius of the Incendiary Bomb. Deliberately small, the fire is the weapon");
        configs.addKeyValuePair(new Pair("INCENDIARY_BOMB_NAPALM_RADIUS", 10), "Radius of the napalm fire field the Incendiary Bomb leaves behind");
        configs.addKeyValuePair(new Pair("INCENDIARY_BOMB_DAMAGE", 8.000), "Direct blast damage of the Incendiary Bomb, before distance falloff");
        configs.addKeyValuePair(new Pair("NAPALM_IGNITES_BLOCKS", true), "Whether napalm sets flammable blocks alight with ordinary fire, so the fire actually burns terrain down instead of only hurting entities standing in it. Turn off on servers where you want the fire to be non-destructive");
        configs.addKeyValuePair(new Pair("FRAGMENTATION_BOMB_RADIUS", 20), "How far Fragmentation Bomb shrapnel reaches. It destroys no blocks");
        configs.addKeyValuePair(new Pair("FRAGMENTATION_BOMB_DAMAGE", 40.000), "Shrapnel damage at the centre, falling off with distance and blocked by cover");
        configs.addKeyValuePair(new Pair("FRAGMENTATION_BOMB_PARTICLES", 160), "How many visible shrapnel streaks the Fragmentation Bomb throws. 0 turns them off");
        configs.addKeyValuePair(new Pair("SEISMIC_CHARGE_RADIUS", 28), "Radius of the Seismic Charge shockwave");
        configs.addKeyValuePair(new Pair("SEISMIC_CHARGE_MAX_BLOCK_RESISTANCE", 4.000), "The Seismic Charge only destroys blocks with an explosion resistance at or below this. Stone is 6.0, dirt 0.5, wood 3.0");
        configs.addKeyValuePair(new Pair("SEISMIC_CHARGE_DAMAGE", 35.000), "Shockwave damage at the centre. Ignores cover, falls off with distance");
        configs.addKeyValuePair(new Pair("SEISMIC_CHARGE_MAX_LAUNCHED_BLOCKS", 600), "How many blocks a single Seismic Charge may throw outwards as flying falling-blocks. Past this cap the rest are simply removed, which keeps a big charge from spawning thousands of entities");
        configs.addKeyValuePair(new Pair("GAS_CLOUD_RADIUS", 18), "Radius of the cloud a gas warhead leaves behind");
        // 3600 ticks at 20 ticks per second is the three minutes the description states.
        configs.addKeyValuePair(new Pair("GAS_CLOUD_DURATION", 3600), "How long a gas cloud lasts, in ticks. 3600 is three minutes");
        configs.addKeyValuePair(new Pair("GAS_CLOUD_MAX_VOLUME", 5000), "Hard cap on how many blocks one gas cloud may occupy. This is the main performance dial for gas warheads");
        configs.addKeyValuePair(new Pair("GAS_CLOUD_RISE", 4), "How far a gas cloud may climb above where it was released. Low values make it pool in hollows and cellars");
        configs.addKeyValuePair(new Pair("GAS_CLOUD_REFLOW_INTERVAL", 40), "How often a gas cloud recomputes the volume it fills, in ticks. Lower is more responsive to doors opening, and more expensive");
        configs.addKeyValuePair(new Pair("GAS_CLOUD_EFFECT_INTERVAL", 20), "How often a gas cloud damages and poisons what is standing in it, in ticks");
        // Registered before the fade fraction. Together the defaults take 0.36 of a cloud's life.
        configs.addKeyValuePair(new Pair("GAS_CLOUD_GROWTH_FRACTION", 0.060), "Fraction of its life a gas cloud spends expanding to full size");
        configs.addKeyValuePair(new Pair("GAS_CLOUD_FADE_FRACTION", 0.300), "Fraction of its life a gas cloud spends thinning back out");
        // Registered ahead of GAS_CLOUD_KILLS_CROPS, the reverse of the field declaration order.
        // Pairing works by key, not position.
        configs.addKeyValuePair(new Pair("GAS_CLOUD_PARTICLE_SITES", 34), "How many points of a gas cloud emit particles each burst. The cloud is drawn by sweeping through its whole volume, so this is visual density, not size. Lower it if gas clouds cost you frames or bandwidth");
        configs.addKeyValuePair(new Pair("GAS_CLOUD_KILLS_CROPS", true), "Whether gas clouds destroy crops and other plants they drift over");
        configs.addKeyValuePair(new Pair("CRYO_CHARGE_RADIUS", 14), "Radius of the Cryo Charge. It freezes water, solidifies lava and puts out fire, including napalm");
        configs.addKeyValuePair(new Pair("CRYO_CHARGE_DAMAGE", 6.000), "Cold damage the Cryo Charge deals at the centre, before distance falloff");
        configs.addKeyValuePair(new Pair("CRYO_CHARGE_CHILL_TICKS", 1200), "How long the Cryo Charge's Slowness and Mining Fatigue last at the centre, in ticks. 1200 is a minute");
        configs.addKeyValuePair(new Pair("CRYO_CHARGE_MIN_CHILL_TICKS", 300), "Floor on the Cryo Charge's Slowness and Mining Fatigue, so being caught at the very edge of the blast still means something");
        configs.addKeyValuePair(new Pair("CRYO_ICE_THAW_TICKS", 300), "How long a cryo charge's ice lasts before it starts thawing back into water, in ticks. The ice melts in stages from the edges inwards, so a big frozen lake outlives this by a good margin");
        configs.addKeyValuePair(new Pair("DIRTY_BOMB_RADIUS", 6), "Blast radius of the Dirty Bomb. Deliberately tiny - the radiation is the weapon");
        configs.addKeyValuePair(new Pair("DIRTY_BOMB_RADIATION", 60000.000), "Mekanism Radiation magnitude for the Dirty Bomb. Large for how cheap it is");
        configs.addKeyValuePair(new Pair("DIRTY_BOMB_FALLOUT_RADIUS", 28), "How far the Dirty Bomb spreads irradiated soil");
        // Must stay a decimal literal because FALLOUT_RADIUS_FRACTION is a double.
        configs.addKeyValuePair(new Pair("FALLOUT_RADIUS_FRACTION", 0.600), "Fraction of a nuclear warhead's blast radius that gets covered in irradiated soil. 0 disables fallout for the nuclear line");
        configs.addKeyValuePair(new Pair("FALLOUT_RADIATION", 40.000), "Radiation each irradiated soil block leaks per random tick. 0 makes fallout inert but still barren");
        configs.addKeyValuePair(new Pair("FALLOUT_DECAYS", true), "Whether irradiated soil slowly weathers back into dirt. Turn off to make fallout permanent");
        // A probability, so values between 0.0 and 1.0 are meaningful. 0.050 is the same double as
        // 0.05.
        configs.addKeyValuePair(new Pair("FALLOUT_DECAY_CHANCE", 0.050), "Chance per random tick that irradiated soil ages one step towards clean dirt. Lower means fallout lingers for longer");
        configs.addKeyValuePair(new Pair("BUNKER_BUSTER_BURROW_DISTANCE", 24), "How many blocks the Bunker Buster tunnels along its heading before detonating");
        // Last registration. assignConfigs reads the same key at its end.
        configs.addKeyValuePair(new Pair("BUNKER_BUSTER_RADIUS", 12), "Blast radius of the Bunker Buster once it stops burrowing");
    }

	/**
	 * Copies each key into its field, passing the same fallback literal that createConfigs
	 * registered as the default. The fallback's literal type matches the field: int for whole
	 * numbers, double for decimals, boolean for flags. Each key string here must match the one in
	 * createConfigs and the string tables character for character. Its position in the call
	 * sequence has no effect.
	 */
	private static void assignConfigs() throws IOException {
		// The fallback 2000000 matches the registered default, so both sources agree on the
		// budget.
		BLAST_BLOCK_BUDGET_PER_TICK = CONFIG.getOrDefault("BLAST_BLOCK_BUDGET_PER_TICK", 2000000);
		BLAST_FORCE_LOAD_CHUNKS = CONFIG.getOrDefault("BLAST_FORCE_LOAD_CHUNKS", true);
		BLAST_MAX_FORCED_CHUNK_RADIUS = CONFIG.getOrDefault("BLAST_MAX_FORCED_CHUNK_RADIUS", 10);
		BLAST_CHUNK_WARMUP_MAX_TICKS = CONFIG.getOrDefault("BLAST_CHUNK_WARMUP_MAX_TICKS", 200);
		// The decimal fallback keeps the value double, matching INDUSTRIAL_BOMB_POWER.
		INDUSTRIAL_BOMB_POWER = CONFIG.getOrDefault("INDUSTRIAL_BOMB_POWER", 8.000);
		INDUSTRIAL_BOMB_FUSE = CONFIG.getOrDefault("INDUSTRIAL_BOMB_FUSE", 60);
		INDUSTRIAL_BOMB_CAUSES_FIRE = CONFIG.getOrDefault("INDUSTRIAL_BOMB_CAUSES_FIRE", false);
		// Whole-number fallback for an int field. A decimal here would not compile against an int
		// field.
		NUCLEAR_BOMB_MAX_RADIUS = CONFIG.getOrDefault("NUCLEAR_BOMB_MAX_RADIUS", 32);
		NUCLEAR_BOMB_RADIUS_STEP_PER_TICK = CONFIG.getOrDefault("NUCLEAR_BOMB_RADIUS_STEP_PER_TICK", 5.000);
		NUCLEAR_BOMB_RADIATION = CONFIG.getOrDefault("NUCLEAR_BOMB_RADIATION", 32000.000);
		HYDROGEN_BOMB_MAX_RADIUS = CONFIG.getOrDefault("HYDROGEN_BOMB_MAX_RADIUS", 64);
		HYDROGEN_BOMB_RADIUS_STEP_PER_TICK = CONFIG.getOrDefault("HYDROGEN_BOMB_RADIUS_STEP_PER_TICK", 8.000);
		HYDROGEN_BOMB_RADIATION = CONFIG.getOrDefault("HYDROGEN_BOMB_RADIATION", 100000.000);
		ANTIMATTER_BOMB_MAX_RADIUS = CONFIG.getOrDefault("ANTIMATTER_BOMB_MAX_RADIUS", 124);
		ANTIMATTER_BOMB_RADIUS_STEP_PER_TICK = CONFIG.getOrDefault("ANTIMATTER_BOMB_RADIUS_STEP_PER_TICK", 10.000);
		ANTIMATTER_BOMB_RADIATION = CONFIG.getOrDefault("ANTIMATTER_BOMB_RADIATION", 500000.000);
		SHAPED_CHARGE_RANGE = CONFIG.getOrDefault("SHAPED_CHARGE_RANGE", 24);
		SHAPED_CHARGE_CONE_ANGLE = CONFIG.getOrDefault("SHAPED_CHARGE_CONE_ANGLE", 18.000);
		SHAPED_CHARGE_DAMAGE = CONFIG.getOrDefault("SHAPED_CHARGE_DAMAGE", 30.000);
		INCENDIARY_BOMB_RADIUS = CONFIG.getOrDefault("INCENDIARY_BOMB_RADIUS", 6);
		INCENDIARY_BOMB_NAPALM_RADIUS = CONFIG.getOrDefault("INCENDIARY_BOMB_NAPALM_RADIUS", 10);
		INCENDIARY_BOMB_DAMAGE = CONFIG.getOrDefault("INCENDIARY_BOMB_DAMAGE", 8.000);
		NAPALM_IGNITES_BLOCKS = CONFIG.getOrDefault("NAPALM_IGNITES_BLOCKS", true);
		FRAGMENTATION_BOMB_RADIUS = CONFIG.getOrDefault("FRAGMENTATION_BOMB_RADIUS", 20);
		FRAGMENTATION_BOMB_DAMAGE = CONFIG.getOrDefault("FRAGMENTATION_BOMB_DAMAGE", 40.000);
		FRAGMENTATION_BOMB_PARTICLES = CONFIG.getOrDefault("FRAGMENTATION_BOMB_PARTICLES", 160);
		SEISMIC_CHARGE_RADIUS = CONFIG.getOrDefault("SEISMIC_CHARGE_RADIUS", 28);
		SEISMIC_CHARGE_MAX_BLOCK_RESISTANCE = CONFIG.getOrDefault("SEISMIC_CHARGE_MAX_BLOCK_RESISTANCE", 4.000);
		SEISMIC_CHARGE_DAMAGE = CONFIG.getOrDefault("SEISMIC_CHARGE_DAMAGE", 35.000);
		SEISMIC_CHARGE_MAX_LAUNCHED_BLOCKS = CONFIG.getOrDefault("SEISMIC_CHARGE_MAX_LAUNCHED_BLOCKS", 600);
		GAS_CLOUD_RADIUS = CONFIG.getOrDefault("GAS_CLOUD_RADIUS", 18);
		// The fallback 3600 equals the registered default duration, giving three minutes of cloud
		// life.
		GAS_CLOUD_DURATION = CONFIG.getOrDefault("GAS_CLOUD_DURATION", 3600);
		GAS_CLOUD_MAX_VOLUME = CONFIG.getOrDefault("GAS_CLOUD_MAX_VOLUME", 5000);
		GAS_CLOUD_RISE = CONFIG.getOrDefault("GAS_CLOUD_RISE", 4);
		GAS_CLOUD_REFLOW_INTERVAL = CONFIG.getOrDefault("GAS_CLOUD_REFLOW_INTERVAL", 40);
		GAS_CLOUD_EFFECT_INTERVAL = CONFIG.getOrDefault("GAS_CLOUD_EFFECT_INTERVAL", 20);
		// 0.060 and the fade fallback 0.300 below are both fractions of GAS_CLOUD_DURATION.
		GAS_CLOUD_GROWTH_FRACTION = CONFIG.getOrDefault("GAS_CLOUD_GROWTH_FRACTION", 0.060);
		GAS_CLOUD_FADE_FRACTION = CONFIG.getOrDefault("GAS_CLOUD_FADE_FRACTION", 0.300);
		GAS_CLOUD_PARTICLE_SITES = CONFIG.getOrDefault("GAS_CLOUD_PARTICLE_SITES", 34);
		GAS_CLOUD_KILLS_CROPS = CONFIG.getOrDefault("GAS_CLOUD_KILLS_CROPS", true);
		CRYO_CHARGE_RADIUS = CONFIG.getOrDefault("CRYO_CHARGE_RADIUS", 14);
		CRYO_CHARGE_DAMAGE = CONFIG.getOrDefault("CRYO_CHARGE_DAMAGE", 6.000);
		// The centre chill of 1200 must stay at or above the 300-tick floor on the next line for
		// the floor to be a true minimum.
		CRYO_CHARGE_CHILL_TICKS = CONFIG.getOrDefault("CRYO_CHARGE_CHILL_TICKS", 1200);
		CRYO_CHARGE_MIN_CHILL_TICKS = CONFIG.getOrDefault("CRYO_CHARGE_MIN_CHILL_TICKS", 300);
		CRYO_ICE_THAW_TICKS = CONFIG.getOrDefault("CRYO_ICE_THAW_TICKS", 300);
		DIRTY_BOMB_RADIUS = CONFIG.getOrDefault("DIRTY_BOMB_RADIUS", 6);
		DIRTY_BOMB_RADIATION = CONFIG.getOrDefault("DIRTY_BOMB_RADIATION", 60000.000);
		DIRTY_BOMB_FALLOUT_RADIUS = CONFIG.getOrDefault("DIRTY_BOMB_FALLOUT_RADIUS", 28);
		// The fallback 0.600 matches the registered fraction, so the nuclear default of 32 gives
		// 19.2 blocks of fallout.
		FALLOUT_RADIUS_FRACTION = CONFIG.getOrDefault("FALLOUT_RADIUS_FRACTION", 0.600);
		FALLOUT_RADIATION = CONFIG.getOrDefault("FALLOUT_RADIATION", 40.000);
		FALLOUT_DECAYS = CONFIG.getOrDefault("FALLOUT_DECAYS", true);
		// The fallback 0.050 matches the registered chance per random tick.
		FALLOUT_DECAY_CHANCE = CONFIG.getOrDefault("FALLOUT_DECAY_CHANCE", 0.050);
		BUNKER_BUSTER_BURROW_DISTANCE = CONFIG.getOrDefault("BUNKER_BUSTER_BURROW_DISTANCE", 24);
		// Last assignment. BUNKER_BUSTER_RADIUS falls back to 12 blocks, matching its registered
		// default.
		BUNKER_BUSTER_RADIUS = CONFIG.getOrDefault("BUNKER_BUSTER_RADIUS", 12);
	}
}
