/*
 * Declares every block in the mod's own NeoForge block register: fourteen explosive blocks and two
 * non-explosive blocks, a fire and a soil. Each explosive is a BombBlock or DirectionalBombBlock
 * given the constructor of its own entity class. Suppliers run when the register is filled, not
 * when this class loads. All explosives share metal sound and lava ignition, and they differ in
 * map color, strength and whether they occlude.
 */
package com.selnenia.mnwe.registry;

import com.selnenia.mnwe.common.block.BombBlock;
import com.selnenia.mnwe.common.block.DirectionalBombBlock;
import com.selnenia.mnwe.common.block.IrradiatedSoilBlock;
import com.selnenia.mnwe.common.block.NapalmFireBlock;
import com.selnenia.mnwe.common.entity.AntimatterBombEntity;
import com.selnenia.mnwe.common.entity.BunkerBusterEntity;
import com.selnenia.mnwe.common.entity.CryoChargeEntity;
import com.selnenia.mnwe.common.entity.DirtyBombEntity;
import com.selnenia.mnwe.common.entity.FragmentationBombEntity;
import com.selnenia.mnwe.common.entity.HydrogenBombEntity;
import com.selnenia.mnwe.common.entity.IncendiaryBombEntity;
import com.selnenia.mnwe.common.entity.IndustrialBombEntity;
import com.selnenia.mnwe.common.entity.MustardBombEntity;
import com.selnenia.mnwe.common.entity.NerveGasBombEntity;
import com.selnenia.mnwe.common.entity.NuclearBombEntity;
import com.selnenia.mnwe.common.entity.PhosgeneBombEntity;
import com.selnenia.mnwe.common.entity.SeismicChargeEntity;
import com.selnenia.mnwe.common.entity.ShapedChargeEntity;

import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    /**
     * This must stay above the fields below, because static initializers run top to bottom and
     * each field calls BLOCKS.register while it is being initialized.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("mnwe");

    /**
     * The one-argument strength sets both hardness and blast resistance to 1.0. noOcclusion stops
     * the block from hiding neighbouring faces or blocking light. Bombs are declared as
     * Supplier<Block>, so code that needs BombBlock methods has to cast, unlike the two blocks at
     * the end.
     */
    public static final Supplier<Block> INDUSTRIAL_BOMB = BLOCKS.register("industrial_bomb", () -> new BombBlock(
            BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_YELLOW)
                    .strength(1.0F)
                    .sound(SoundType.METAL)
                    .noOcclusion()
                    .ignitedByLava(),
            IndustrialBombEntity::new));
    /**
     * Unlike most bombs here, this one omits noOcclusion, so it is treated as an opaque block for
     * face culling and lighting. Strength 2.0 sets both hardness and blast resistance.
     */
    public static final Supplier<Block> NUCLEAR_BOMB = BLOCKS.register("nuclear_bomb",
            () -> new BombBlock(
                    BlockBehaviour.Properties.of()
                            .mapColor(MapColor.FIRE)
                            .strength(2.0F)
                            .sound(SoundType.METAL)
                            .ignitedByLava(),
                    NuclearBombEntity::new));
    /**
     * With the two-argument strength, hardness stays at 4.0 while blast resistance is 1200, so
     * explosions affect it far less than mining does. It also omits noOcclusion.
     */
    public static final Supplier<Block> HYDROGEN_BOMB = BLOCKS.register("hydrogen_bomb",
            () -> new BombBlock(
                    BlockBehaviour.Properties.of()
                            .mapColor(MapColor.COLOR_RED)
                            .strength(4.0F, 1200.0F)
                            .sound(SoundType.METAL)
                            .ignitedByLava(),
                    HydrogenBombEntity::new));
    /**
     * At 6.0 it has the highest hardness of all the bombs, with the same 1200 blast resistance as
     * HYDROGEN_BOMB and likewise no noOcclusion.
     */
    public static final Supplier<Block> ANTIMATTER_BOMB = BLOCKS.register("antimatter_bomb",
            () -> new BombBlock(
                    BlockBehaviour.Properties.of()
                            .mapColor(MapColor.COLOR_PURPLE)
                            .strength(6.0F, 1200.0F)
                            .sound(SoundType.METAL)
                            .ignitedByLava(),
                    AntimatterBombEntity::new));

    /**
     * This is one of the two bombs built on DirectionalBombBlock instead of BombBlock; the other
     * is BUNKER_BUSTER. The constructor reference hands the block its entity class.
     */
    public static final Supplier<Block> SHAPED_CHARGE = BLOCKS.register("shaped_charge",
            () -> new DirectionalBombBlock(
                    BlockBehaviour.Properties.of()
                            .mapColor(MapColor.COLOR_ORANGE)
                            .strength(1.5F)
                            .sound(SoundType.METAL)
                            .noOcclusion()
                            .ignitedByLava(),
                    ShapedChargeEntity::new));

    /**
     * Every bomb from here down uses strength 1.5, except SEISMIC_CHARGE at 2.0 and BUNKER_BUSTER
     * at 3.0. All of them keep noOcclusion and ignitedByLava.
     */
    public static final Supplier<Block> INCENDIARY_BOMB = BLOCKS.register("incendiary_bomb",
            () -> new BombBlock(
                    BlockBehaviour.Properties.of()
                            .mapColor(MapColor.TERRACOTTA_RED)
                            .strength(1.5F)
                            .sound(SoundType.METAL)
                            .noOcclusion()
                            .ignitedByLava(),
                    IncendiaryBombEntity::new));

    /**
     * Uses MapColor.METAL, while the block's sound is SoundType.METAL like every other bomb here.
     */
    public static final Supplier<Block> FRAGMENTATION_BOMB = BLOCKS.register("fragmentation_bomb",
            () -> new BombBlock(
                    BlockBehaviour.Properties.of()
                            .mapColor(MapColor.METAL)
                            .strength(1.5F)
                            .sound(SoundType.METAL)
                            .noOcclusion()
                            .ignitedByLava(),
                    FragmentationBombEntity::new));

    /**
     * Its strength of 2.0 matches NUCLEAR_BOMB, but unlike that block it keeps noOcclusion.
     */
    public static final Supplier<Block> SEISMIC_CHARGE = BLOCKS.register("seismic_charge",
            () -> new BombBlock(
                    BlockBehaviour.Properties.of()
                            .mapColor(MapColor.COLOR_BROWN)
                            .strength(2.0F)
                            .sound(SoundType.METAL)
                            .noOcclusion()
                            .ignitedByLava(),
                    SeismicChargeEntity::new));

    /**
     * At 3.0 it has the highest strength among the bombs that skip occlusion, and it is
     * directional like SHAPED_CHARGE.
     */
    public static final Supplier<Block> BUNKER_BUSTER = BLOCKS.register("bunker_buster",
            () -> new DirectionalBombBlock(
                    BlockBehaviour.Properties.of()
                            .mapColor(MapColor.COLOR_GRAY)
                            .strength(3.0F)
                            .sound(SoundType.METAL)
                            .noOcclusion()
                            .ignitedByLava(),
                    BunkerBusterEntity::new));

    /**
     * Shares MapColor.COLOR_YELLOW with INDUSTRIAL_BOMB, so the two show the same color on maps.
     */
    public static final Supplier<Block> MUSTARD_BOMB = BLOCKS.register("mustard_bomb",
            () -> new BombBlock(
                    BlockBehaviour.Properties.of()
                            .mapColor(MapColor.COLOR_YELLOW)
                            .strength(1.5F)
                            .sound(SoundType.METAL)
                            .noOcclusion()
                            .ignitedByLava(),
                    MustardBombEntity::new));

    /**
     * Apart from its map color and entity constructor, this has the same properties as
     * MUSTARD_BOMB and NERVE_GAS_BOMB.
     */
    public static final Supplier<Block> PHOSGENE_BOMB = BLOCKS.register("phosgene_bomb",
            () -> new BombBlock(
                    BlockBehaviour.Properties.of()
                            .mapColor(MapColor.TERRACOTTA_WHITE)
                            .strength(1.5F)
                            .sound(SoundType.METAL)
                            .noOcclusion()
                            .ignitedByLava(),
                    PhosgeneBombEntity::new));

    public static final Supplier<Block> NERVE_GAS_BOMB = BLOCKS.register("nerve_gas_bomb",
            () -> new BombBlock(
                    BlockBehaviour.Properties.of()
                            .mapColor(MapColor.COLOR_GREEN)
                            .strength(1.5F)
                            .sound(SoundType.METAL)
                            .noOcclusion()
                            .ignitedByLava(),
                    NerveGasBombEntity::new));

    /**
     * Same 1.5 strength and non-occluding metal block as the gas bombs, differing only in color
     * and entity.
     */
    public static final Supplier<Block> CRYO_CHARGE = BLOCKS.register("cryo_charge",
            () -> new BombBlock(
                    BlockBehaviour.Properties.of()
                            .mapColor(MapColor.COLOR_LIGHT_BLUE)
                            .strength(1.5F)
                            .sound(SoundType.METAL)
                            .noOcclusion()
                            .ignitedByLava(),
                    CryoChargeEntity::new));

    /**
     * This is the last explosive entry. The blocks after it take no entity constructor and are
     * typed with their own classes.
     */
    public static final Supplier<Block> DIRTY_BOMB = BLOCKS.register("dirty_bomb",
            () -> new BombBlock(
                    BlockBehaviour.Properties.of()
                            .mapColor(MapColor.TERRACOTTA_GREEN)
                            .strength(1.5F)
                            .sound(SoundType.METAL)
                            .noOcclusion()
                            .ignitedByLava(),
                    DirtyBombEntity::new));

    /**
     * replaceable lets a placed block overwrite it, noCollission lets entities pass through, and
     * instabreak removes it with no mining time. lightLevel returns 15, the maximum, for every
     * state. randomTicks makes the block receive random ticks. Pistons destroy it rather than push
     * it, and noLootTable means breaking it drops nothing. It is typed as
     * Supplier<NapalmFireBlock>, so callers get the subclass without a cast.
     */
    public static final Supplier<NapalmFireBlock> NAPALM_FIRE = BLOCKS.register("napalm_fire",
            () -> new NapalmFireBlock(BlockBehaviour.Properties.of()
                    .mapColor(MapColor.FIRE)
                    .replaceable()
                    .noCollission()
                    .instabreak()
                    .lightLevel(state -> 15)
                    .randomTicks()
                    .sound(SoundType.WOOL)
                    .pushReaction(PushReaction.DESTROY)
                    .noLootTable()));

    /**
     * A soft block at strength 0.6 with gravel sound. Without randomTicks, no random-tick logic in
     * IrradiatedSoilBlock would ever run. Unlike NAPALM_FIRE, it keeps collision and its loot
     * table.
     */
    public static final Supplier<IrradiatedSoilBlock> IRRADIATED_SOIL = BLOCKS.register("irradiated_soil",
            () -> new IrradiatedSoilBlock(BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_GREEN)
                    .strength(0.6F)
                    .sound(SoundType.GRAVEL)
                    .randomTicks()));
}
