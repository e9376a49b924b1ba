// Stand-in for Minecraft's Blocks: the vanilla blocks used here, with the game's hardness, blast resistance and fire odds.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;

public final class Blocks {
    public static final Block AIR = block("air", Properties.of().replaceable().noCollission().air());
    public static final Block STONE = block("stone", Properties.of().strength(1.5F, 6.0F));
    public static final Block COBBLESTONE = block("cobblestone", Properties.of().strength(2.0F, 6.0F));
    public static final Block DIRT = block("dirt", Properties.of().strength(0.5F));
    /**
     * Grass, farmland and magma are plain blocks here, so grass doesn't spread, farmland isn't
     * trampled and magma doesn't hurt, as each does in the game.
     */
    public static final Block GRASS_BLOCK = block("grass_block", Properties.of().strength(0.6F));
    public static final Block COARSE_DIRT = block("coarse_dirt", Properties.of().strength(0.5F));
    public static final Block PODZOL = block("podzol", Properties.of().strength(0.5F));
    public static final Block ROOTED_DIRT = block("rooted_dirt", Properties.of().strength(0.5F));
    public static final Block MYCELIUM = block("mycelium", Properties.of().strength(0.6F));
    public static final Block SAND = block("sand", Properties.of().strength(0.5F));
    public static final Block RED_SAND = block("red_sand", Properties.of().strength(0.5F));
    public static final Block GRAVEL = block("gravel", Properties.of().strength(0.6F));
    public static final Block CLAY = block("clay", Properties.of().strength(0.6F));
    public static final Block MUD = block("mud", Properties.of().strength(0.5F));
    public static final Block FARMLAND = block("farmland", Properties.of().strength(0.6F));
    public static final Block SNOW_BLOCK = block("snow_block", Properties.of().strength(0.2F));
    public static final Block MOSS_BLOCK = block("moss_block", Properties.of().strength(0.1F));
    public static final Block OBSIDIAN = block("obsidian", Properties.of().strength(50.0F, 1200.0F));
    public static final Block CRYING_OBSIDIAN = block("crying_obsidian", Properties.of().strength(50.0F, 1200.0F));
    public static final Block MAGMA_BLOCK = block("magma_block", Properties.of().strength(0.5F));
    public static final Block BEDROCK = block("bedrock", Properties.of().strength(-1.0F, 3600000.0F));
    public static final Block REINFORCED_DEEPSLATE = block("reinforced_deepslate", Properties.of().strength(55.0F, 1200.0F));
    public static final Block BARRIER = block("barrier", Properties.of().strength(-1.0F, 3600000.8F).noOcclusion());
    public static final Block END_PORTAL_FRAME = block("end_portal_frame", Properties.of().strength(-1.0F, 3600000.0F));
    public static final Block COMMAND_BLOCK = block("command_block", Properties.of().strength(-1.0F, 3600000.0F));
    public static final Block WATER = block("water", new LiquidBlock(Fluids.WATER, Properties.of().replaceable().noCollission().strength(100.0F)));
    public static final Block LAVA = block("lava", new LiquidBlock(Fluids.LAVA, Properties.of().replaceable().noCollission().strength(100.0F)));
    public static final Block FIRE = block("fire", new FireBlock(Properties.of().replaceable().noCollission().instabreak()));
    public static final Block ICE = block("ice", Properties.of().strength(0.5F).noOcclusion());
    public static final Block FROSTED_ICE = block("frosted_ice", new FrostedIceBlock(Properties.of().strength(0.5F).noOcclusion()));
    public static final Block CAMPFIRE = block("campfire", new CampfireBlock(Properties.of().strength(2.0F).noOcclusion()));
    public static final Block SHORT_GRASS = block("short_grass", new BushBlock(Properties.of().replaceable().noCollission().instabreak()));
    public static final Block TNT = block("tnt", new TntBlock(Properties.of().instabreak()));
    public static final Block REDSTONE_BLOCK = block("redstone_block", Properties.of().strength(5.0F, 6.0F));
    public static final Block OAK_PLANKS = block("oak_planks", Properties.of().strength(2.0F, 3.0F));

    static {
        // The odds sit in fields on each block here; the game keeps them in FireBlock's own
        // tables, filled at bootstrap.
        flammable(TNT, 15, 100);
        flammable(SHORT_GRASS, 60, 100);
        flammable(MOSS_BLOCK, 5, 100);
        flammable(OAK_PLANKS, 5, 20);
    }

    private static Block block(String name, Block block) { return Registry.register(BuiltInRegistries.BLOCK, name, block); }

    private static Block block(String name, Properties properties) { return block(name, new Block(properties)); }

    private static void flammable(Block block, int ignite, int burn) {
        block.igniteOdds = ignite;
        block.burnOdds = burn;
    }
}
