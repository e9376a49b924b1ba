/*
 * Drives gas clouds, the cryo charge, the dirty bomb and irradiated soil through a booted test
 * server, then asserts on blocks, effects, health and radiation. Tests lay a floor with fill and
 * add players. They then either light a bomb at the origin or spawn a cloud directly, and advance
 * the level with tick. Config values are shared static fields: boot sets the gas-cloud ones, and
 * tests overwrite others, which stay in force for the tests after them.
 */
package com.selnenia.mnwe;

import static com.selnenia.mnwe.TestHost.*;
import static com.selnenia.mnwe.config.ModConfigs.*;
import static org.junit.jupiter.api.Assertions.*;

import com.selnenia.mnwe.common.block.*;
import com.selnenia.mnwe.common.entity.GasCloudEntity;
import com.selnenia.mnwe.common.gas.GasAgent;
import com.selnenia.mnwe.registry.*;

import java.util.*;

import mekanism.api.radiation.IRadiationManager;
import mekanism.common.registries.MekanismItems;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Gas bombs and clouds (J12), the cryo charge (J13), the dirty bomb and irradiated soil (J14). */
class GasCryoFalloutTest {
    @BeforeAll
    static void boot() {
        // Booting first lets these assignments override whatever the server loaded.
        server();
        GAS_CLOUD_RADIUS = 6;
        GAS_CLOUD_DURATION = 100;
        GAS_CLOUD_RISE = 2;
        GAS_CLOUD_REFLOW_INTERVAL = 2;
        GAS_CLOUD_EFFECT_INTERVAL = 1;
        GAS_CLOUD_GROWTH_FRACTION = 0.2;
        GAS_CLOUD_FADE_FRACTION = 0.3;
    }

    /** Places the bomb at the origin and lights it. */
    private static void light(ServerPlayer player, Item bomb) {
        var ground = new BlockPos(0, 0, 0);
        // The bomb goes onto the ground's top face at (0, 1, 0), and the flint and steel is then
        // used on that block's top.
        use(player, new ItemStack(bomb), ground, Direction.UP);
        use(player, new ItemStack(Items.FLINT_AND_STEEL), ground.above(), Direction.UP);
    }

    private static List<?> effects(LivingEntity entity) {
        return entity.getActiveEffects().stream().map(MobEffectInstance::getEffect).toList();
    }

    /** A cloud of the given age, loaded from a save, that does not drift. */
    private static GasCloudEntity cloud(ServerLevel level, GasAgent agent, double x, int radius, int duration, int age) {
        var cloud = new GasCloudEntity(level, x, 1, 0.5, agent, radius, duration, null);
        // Age and drift are set by rewriting the saved tag and loading it back; zero drift keeps
        // the centre where it was put.
        var tag = cloud.saveWithoutId(new CompoundTag());
        tag.putInt("Age", age);
        tag.putDouble("DriftX", 0);
        tag.putDouble("DriftZ", 0);
        cloud.load(tag);
        level.addFreshEntity(cloud);
        return cloud;
    }

    private static void hazmat(LivingEntity entity, int pieces) {
        var suit = List.of(MekanismItems.HAZMAT_MASK, MekanismItems.HAZMAT_GOWN, MekanismItems.HAZMAT_PANTS, MekanismItems.HAZMAT_BOOTS);
        for (int i = 0; i < pieces; i++) {
            // Index 5 - i walks the vanilla slot order down from HEAD, so mask, gown, pants and
            // boots go to head, chest, legs and feet; pieces 3 leaves the feet bare.
            entity.setItemSlot(EquipmentSlot.values()[5 - i], new ItemStack(suit.get(i)));
        }
    }

    private static double radiation(ServerLevel level, BlockPos pos) {
        // Gives 0.0 when no source is registered at exactly this position and dimension.
        return IRadiationManager.INSTANCE.getSources().getOrDefault(GlobalPos.of(level.dimension(), pos), 0.0);
    }

    private static boolean is(ServerLevel level, int x, int y, int z, Block block) {
        return level.getBlockState(new BlockPos(x, y, z)).is(block);
    }

    @Test
    void j12MustardBombFloodsTheRoomThroughItsDoorwayAndSparesTheProtected() {
        var level = level();
        fill(level, -8, 0, -8, 8, 0, 8, Blocks.STONE);
        // A stone box from -4 to 4, hollowed to leave one-block walls and a roof at y 4; the fill
        // after it cuts a two-high doorway at x 4, z 0.
        fill(level, -4, 1, -4, 4, 4, 4, Blocks.STONE);
        fill(level, -3, 1, -3, 3, 3, 3, Blocks.AIR);
        fill(level, 4, 1, 0, 4, 2, 0, Blocks.AIR);
        for (int x : new int[] {-6, -3, 6}) {
            // Places grass outside the solid west wall at x -6, inside the room at (-3, 1, 3), and
            // just past the doorway at x 6.
            level.setBlock(new BlockPos(x, 1, x == -3 ? 3 : 0), Blocks.SHORT_GRASS.defaultBlockState(), 2);
        }
        var victim = player(level, "Victim", -1.5, 1, -1.5);
        var suited = player(level, "Suited", 2.5, 1, 2.5);
        hazmat(suited, 4);
        var creative = player(level, "Creative", 2.5, 1, -2.5);
        creative.setCreative(true);
        light(victim, ModItems.MUSTARD_BOMB_ITEM.get());
        tick(level, 62);
        // The bomb must have become a cloud within 62 ticks, or get() throws.
        var cloud = (GasCloudEntity) level.getEntities().stream().filter(GasCloudEntity.class::isInstance).findAny().get();
        assertEquals(GasAgent.MUSTARD, cloud.getAgent());
        tick(level, 40);
        assertTrue(is(level, -3, 1, 3, Blocks.AIR) && is(level, 6, 1, 0, Blocks.AIR));
        // Grass behind the solid wall survives, so the gas spread only through the doorway.
        assertTrue(is(level, -6, 1, 0, Blocks.SHORT_GRASS));
        assertTrue(effects(victim).containsAll(List.of(MobEffects.POISON, MobEffects.BLINDNESS, MobEffects.WEAKNESS)));
        assertTrue(victim.getHealth() < 20 && victim.damageTaken.stream().allMatch(s -> s.is(ModDamageTypes.CHEMICAL)));
        for (var safe : List.of(suited, creative)) {
            assertTrue(effects(safe).isEmpty() && safe.getHealth() == 20);
        }
        tick(level, GAS_CLOUD_DURATION);
        assertTrue(cloud.isRemoved());
    }

    @Test
    void threeHazmatPiecesDoNotProtectAndEachAgentHasItsOwnEffects() {
        var level = level();
        // The clouds are 20 blocks apart with radius 3, so each player stands in only one.
        fill(level, -2, 0, -2, 22, 0, 2, Blocks.STONE);
        var partly = player(level, "Partly", 0.5, 1, 0.5);
        hazmat(partly, 3);
        var bare = player(level, "Bare", 20.5, 1, 0.5);
        cloud(level, GasAgent.PHOSGENE, 0.5, 3, 100, 0);
        cloud(level, GasAgent.NERVE, 20.5, 3, 100, 0);
        tick(level, 3);
        // Lists are compared, so effect order matters too.
        assertEquals(List.of(MobEffects.WITHER, MobEffects.MOVEMENT_SLOWDOWN), effects(partly));
        assertEquals(List.of(MobEffects.CONFUSION, MobEffects.WEAKNESS, MobEffects.MOVEMENT_SLOWDOWN), effects(bare));
    }

    /** How many of a row of players the cloud reaches at the given age. */
    private static long reachAtAge(int age, int ticks) {
        var level = level();
        fill(level, -2, 0, -2, 10, 0, 2, Blocks.STONE);
        // Starting at age - ticks and ticking ticks times leaves the cloud at the requested age.
        cloud(level, GasAgent.MUSTARD, 0.5, 6, 100, age - ticks);
        for (int d = 0; d <= 8; d++) {
            // Player d stands d blocks from the centre, so a count of n means distances 0 through
            // n - 1 are reached; 7 means the full radius of 6.
            player(level, "P" + d, d + 0.5, 1, 0.5);
        }
        tick(level, ticks);
        return level.players().stream().filter(p -> !p.getActiveEffects().isEmpty()).count();
    }

    @Test
    void gasCloudRadiusGrowsHoldsThenFades() {
        // Ages 11, 51 and 91 lie early, middle and late in the 100-tick life, reaching distances
        // 3, 6 and 2.
        assertEquals(4, reachAtAge(11, 1));
        assertEquals(7, reachAtAge(51, 1));
        assertEquals(3, reachAtAge(91, 1));
        GAS_CLOUD_REFLOW_INTERVAL = 1;
        // Spawned at age 10 and ticked 21 times with reflow every tick, the cloud reaches all 7
        // players by age 31.
        assertEquals(7, reachAtAge(31, 21), "reflowing every tick, the cloud grows");
        // Restores the boot value, since the field is shared with later tests.
        GAS_CLOUD_REFLOW_INTERVAL = 2;
    }

    @Test
    void aSavedCloudKeepsAgentSizeAndAgeAndUnknownAgentsReadAsMustard() {
        var level = level();
        var saved = cloud(level, GasAgent.NERVE, 0.5, 3, 40, 30).saveWithoutId(new CompoundTag());
        // get(0) relies on the cloud being the level's first entity.
        level.getEntities().get(0).discard();
        var loaded = new GasCloudEntity(ModEntities.GAS_CLOUD.get(), level);
        loaded.load(saved);
        // Equal tag text shows that every saved field survives the round trip.
        assertEquals(saved.toString(), loaded.saveWithoutId(new CompoundTag()).toString());
        level.addFreshEntity(loaded);
        // Ten ticks bring age 30 up to the 40-tick duration and the cloud still stands; the
        // eleventh tick removes it.
        tick(level, 10);
        assertFalse(loaded.isRemoved());
        tick(level, 1);
        assertTrue(loaded.isRemoved());
        assertEquals(GasAgent.PHOSGENE, GasAgent.byOrdinal(1));
        // Ordinals outside the known agents, 3 and -1 here, fall back to MUSTARD.
        assertEquals(GasAgent.MUSTARD, GasAgent.byOrdinal(3));
        assertEquals(GasAgent.MUSTARD, GasAgent.byOrdinal(-1));
    }

    private static int pond(ServerLevel level, Block block) {
        int count = 0;
        for (int i = 0; i < 6; i++) {
            // i from 0 to 5 gives x 3 + i / 3 and z i % 3 - 1, covering the 2 by 3 water patch;
            // for example, i = 4 gives (4, 0, 0).
            count += is(level, 3 + i / 3, 0, i % 3 - 1, block) ? 1 : 0;
        }
        return count;
    }

    @Test
    void j13CryoChargeFreezesWaterAndLavaPutsOutFiresAndChillsPlayers() {
        CRYO_CHARGE_RADIUS = 5;
        CRYO_ICE_THAW_TICKS = 20;
        var level = level();
        fill(level, -7, 0, -7, 7, 0, 7, Blocks.STONE);
        fill(level, 3, 0, -1, 4, 0, 1, Blocks.WATER);
        // A lava source at (-3, 0, 0), with flowing lava at level 3 beside it.
        level.setBlock(new BlockPos(-3, 0, 0), Blocks.LAVA.defaultBlockState(), 2);
        level.setBlock(new BlockPos(-3, 0, 1), Blocks.LAVA.defaultBlockState().setValue(LiquidBlock.LEVEL, 3), 2);
        var campfire = new BlockPos(0, 1, 3);
        level.setBlock(campfire, Blocks.CAMPFIRE.defaultBlockState(), 2);
        var gone = Map.of(new BlockPos(0, 1, -3), Blocks.FIRE, new BlockPos(-2, 1, -3), ModBlocks.NAPALM_FIRE.get(),
                new BlockPos(2, 1, 2), Blocks.SHORT_GRASS);
        gone.forEach((p, block) -> level.setBlock(p, block.defaultBlockState(), 3));
        var player = player(level, "Player", -1.5, 1, 2.5);
        light(player, ModItems.CRYO_CHARGE_ITEM.get());
        // The charge has not gone off at 60 ticks, so these blocks are all still there.
        tick(level, 60);
        gone.forEach((p, block) -> assertTrue(level.getBlockState(p).is(block)));
        tick(level, 4);
        assertEquals(6, pond(level, Blocks.FROSTED_ICE));
        // Source lava freezes to obsidian and flowing lava to cobblestone.
        assertTrue(is(level, -3, 0, 0, Blocks.OBSIDIAN) && is(level, -3, 0, 1, Blocks.COBBLESTONE));
        assertFalse(level.getBlockState(campfire).getValue(CampfireBlock.LIT));
        gone.keySet().forEach(p -> assertTrue(level.getBlockState(p).isAir()));
        // The minus 3 allows for the effects counting down in the ticks since the blast.
        for (var chill : List.of(MobEffects.MOVEMENT_SLOWDOWN, MobEffects.DIG_SLOWDOWN)) {
            assertTrue(player.getActiveEffects().stream().anyMatch(e -> e.getEffect() == chill
                    && e.getDuration() >= CRYO_CHARGE_MIN_CHILL_TICKS - 3));
        }
        assertTrue(player.getHealth() < 20);
        // This is 2 * 20 + 1 = 41 more ticks, after which all six pond blocks are water again.
        tick(level, 2 * CRYO_ICE_THAW_TICKS + 1);
        assertEquals(6, pond(level, Blocks.WATER));
    }

    private static Block soilAt(int z) {
        // floorMod keeps negative rows in range: z = -1 gives 2, which is gravel, so rows cycle
        // grass, sand, gravel on both sides of zero.
        return new Block[] {Blocks.GRASS_BLOCK, Blocks.SAND, Blocks.GRAVEL}[Math.floorMod(z, 3)];
    }

    @Test
    void j14DirtyBombRadiatesAndLaysThinningFalloutThatRemembersItsSoil() {
        DIRTY_BOMB_RADIUS = 3;
        DIRTY_BOMB_FALLOUT_RADIUS = 12;
        DIRTY_BOMB_RADIATION = 500;
        var level = level();
        for (int z = -15; z <= 15; z++) {
            fill(level, -15, 0, z, 15, 0, z, soilAt(z));
        }
        light(player(level, "Placer", 10.5, 1, 10.5), ModItems.DIRTY_BOMB_ITEM.get());
        tick(level, 70);
        // The whole configured 500 is registered at the bomb's own block.
        assertEquals(500, radiation(level, new BlockPos(0, 1, 0)));
        int[] counts = new int[6];
        for (int x = -15; x <= 15; x++) {
            for (int z = -15; z <= 15; z++) {
                var state = level.getBlockState(new BlockPos(x, 0, z));
                double d = Math.sqrt(x * x + z * z);
                boolean soiled = state.is(ModBlocks.IRRADIATED_SOIL.get());
                if (soiled) {
                    // Fallout lies only beyond distance 2 and within the fallout radius of 12, and
                    // records the soil its row held.
                    assertTrue(d > 2 && d <= 12);
                    assertEquals(FalloutSoil.of(soilAt(z).defaultBlockState()), state.getValue(IrradiatedSoilBlock.SOIL));
                }
                // Band 0 counts blocks with 3 < d <= 7 and band 2 those with 7 < d <= 12, each
                // with the next slot holding its fallout count; slots 4 and 5 take the rest and
                // are not compared.
                int band = d <= 3 || d > 12 ? 4 : d <= 7 ? 0 : 2;
                counts[band]++;
                counts[band + 1] += soiled ? 1 : 0;
            }
        }
        // Cross-multiplied to avoid division: the near band's covered fraction must exceed the far
        // band's, and the far band must have some fallout.
        assertTrue(counts[3] > 0 && counts[1] * counts[2] > counts[3] * counts[0]);
    }

    @Test
    void irradiatedSoilLeaksKillsPlantsAndWeathersBackToItsSoilUnlessDecayIsOff() {
        FALLOUT_RADIATION = 40;
        FALLOUT_DECAY_CHANCE = 0.3;
        var level = level();
        for (var was : List.of(FalloutSoil.GRASS, FalloutSoil.SAND, FalloutSoil.GRAVEL)) {
            var pos = new BlockPos(50 + was.ordinal(), 0, 50);
            // Decay is on for grass and sand and off for gravel, and it stays off in the shared
            // field afterwards.
            FALLOUT_DECAYS = was != FalloutSoil.GRAVEL;
            var soil = ModBlocks.IRRADIATED_SOIL.get().defaultBlockState().setValue(IrradiatedSoilBlock.SOIL, was);
            level.setBlock(pos, soil, 2);
            level.setBlock(pos.above(), Blocks.SHORT_GRASS.defaultBlockState(), 2);
            int maxAge = 0;
            // With decay off the block never reverts, so the loop runs all 500 random ticks.
            for (int i = 0; i < 500 && level.getBlockState(pos).getBlock() instanceof IrradiatedSoilBlock; i++) {
                // DECAY is read before each tick, so the last stage before the block reverts is
                // still seen.
                maxAge = Math.max(maxAge, level.getBlockState(pos).getValue(IrradiatedSoilBlock.DECAY));
                level.getBlockState(pos).randomTick(level, pos, level.random);
            }
            assertTrue(level.getBlockState(pos.above()).isAir() && radiation(level, pos) > 0);
            assertEquals(FALLOUT_DECAYS ? was.block().defaultBlockState() : soil, level.getBlockState(pos));
            // Decay climbs to stage 7 before the block reverts; with decay off it stays at 0.
            assertEquals(FALLOUT_DECAYS ? 7 : 0, maxAge);
        }
    }

    @Test
    void falloutSoilOfKnowsEveryTaggedSoilAndNothingElse() {
        for (var soil : FalloutSoil.values()) {
            // Each kind's block must carry the fallout-soil tag and map back to the same kind.
            assertTrue(soil.block().defaultBlockState().is(ModTags.FALLOUT_SOIL));
            assertEquals(soil, FalloutSoil.of(soil.block().defaultBlockState()));
        }
        // Untagged blocks such as stone give null.
        assertNull(FalloutSoil.of(Blocks.STONE.defaultBlockState()));
    }
}
