/*
 * Tests the blast system against small seeded worlds from TestHost. Each test sets the static
 * ModConfigs fields it depends on and builds terrain with fill. It then starts a bomb by item use,
 * by spawning an entity, or by calling a carver or runner directly, advances with tick, and checks
 * blocks, entities, particles and radiation. The config fields are shared statics, so any value a
 * test does not set keeps whatever an earlier test left. distSq mirrors the carvers' squashed
 * sphere, so the block checks can predict which positions are cut.
 */
package com.selnenia.mnwe;

import static com.selnenia.mnwe.TestHost.*;
import static com.selnenia.mnwe.common.blast.BlastProfiles.*;
import static com.selnenia.mnwe.config.ModConfigs.*;
import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnenia.mnwe.common.blast.BlastCarver;
import com.selnenia.mnwe.common.blast.BlastProfile;
import com.selnenia.mnwe.common.blast.BlastRunner;
import com.selnenia.mnwe.common.entity.AntimatterBombEntity;
import com.selnenia.mnwe.common.entity.HydrogenBombEntity;
import com.selnenia.mnwe.common.entity.IndustrialBombEntity;
import com.selnenia.mnwe.common.entity.NuclearBombEntity;
import com.selnenia.mnwe.registry.ModBlocks;
import com.selnenia.mnwe.registry.ModEntities;
import com.selnenia.mnwe.registry.ModItems;
import com.selnenia.mnwe.util.ExplosionMath;

import java.util.List;

import mekanism.api.radiation.IRadiationManager;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Staged blasts (J5), industrial bomb (J6), chunks and saves (J15), crater shell (J22), and their rules. */
class StagedBlastTest {
    private static final BlockPos ORIGIN = new BlockPos(0, 0, 0);

    @BeforeAll
    static void boot() {
        TestHost.server();
    }

    /** Squared distance from the centre as the carvers measure it. */
    private static double distSq(int x, int y, int z) {
        // Depth below the centre counts 1.2 times and height above it 0.92 times, so a radius r
        // reaches r / 1.2 down and r / 0.92 up; for r = 12 that is 10 blocks down and about 13 up.
        double dy = y < 0 ? y * 1.2 : y * 0.92;
        return x * x + dy * dy + z * z;
    }

    private static BlockState at(ServerLevel level, int x, int y, int z) {
        return level.getBlockState(new BlockPos(x, y, z));
    }

    /** Irradiated soil on the grass, all within 0.6 x 12 of the centre. */
    private static int fallout(ServerLevel level) {
        int soil = 0;
        // Only the grass layer at y = 0 is scanned, and each soil block found must lie within 7
        // blocks horizontally (7 * 7 = 49).
        for (int x = -14; x <= 14; x++) {
            for (int z = -14; z <= 14; z++) {
                if (at(level, x, 0, z).is(ModBlocks.IRRADIATED_SOIL.get())) {
                    assertTrue(x * x + z * z <= 49);
                    soil++;
                }
            }
        }
        return soil;
    }

    @Test
    void j5NuclearBombFlashesLaysFalloutCarvesItsCraterVaporizesAndIrradiates() {
        NUCLEAR_BOMB_MAX_RADIUS = 12;
        NUCLEAR_BOMB_RADIUS_STEP_PER_TICK = 5;
        // The radiation manager is a shared singleton, so sources from earlier tests are cleared
        // before the exact value is checked below.
        IRadiationManager.INSTANCE.clearSources();
        ServerLevel level = level();
        fill(level, -14, -11, -14, 14, -1, 14, STONE);
        fill(level, -14, 0, -14, 14, 0, 14, GRASS_BLOCK);
        fill(level, 2, -3, 0, 2, -3, 0, BEDROCK);
        // Players stand at x = 3.5, 40.5 and 100.5 from the bomb: inside the crater, within the
        // range the flash blinds, and beyond it.
        ServerPlayer inside = player(level, "Inside", 3.5, 1, 0.5);
        ServerPlayer near = player(level, "Near", 40.5, 1, 0.5);
        ServerPlayer far = player(level, "Far", 100.5, 1, 0.5);
        ItemEntity item = new ItemEntity(level, 0.5, 1, 4.5, new ItemStack(DIRT));
        PrimedTnt tnt = new PrimedTnt(level, -3.5, 1, 0.5, null);
        // A long fuse keeps the TNT from going off on its own, so its absence later comes from the
        // blast.
        tnt.setFuse(1000);
        level.addFreshEntity(item);
        level.addFreshEntity(tnt);
        use(inside, new ItemStack(ModItems.NUCLEAR_BOMB_ITEM.get()), ORIGIN, Direction.UP);
        // The bomb item placed on top of the origin stands at (0, 1, 0), and flint and steel on
        // that block lights it.
        use(inside, new ItemStack(Items.FLINT_AND_STEEL), ORIGIN.above(), Direction.UP);

        // Fallout is checked at 200 and then at 201 ticks to pin down the tick on which it starts.
        tick(level, 200);
        for (ServerPlayer player : List.of(inside, near, far)) {
            assertTrue(level.playerParticles.get(player.getUUID()).get(ParticleTypes.FLASH) > 0);
        }
        assertTrue(inside.hasEffect(MobEffects.BLINDNESS) && near.hasEffect(MobEffects.BLINDNESS));
        assertFalse(far.hasEffect(MobEffects.BLINDNESS));
        assertEquals(0, fallout(level));
        tick(level, 1);
        assertTrue(fallout(level) > 0);

        tick(level, 3);
        // Besides the three players only the dropped item is left: the TNT is gone and items are
        // spared.
        assertEquals(List.of(inside, near, far, item), level.getEntities(), "items survive");
        assertEquals(0.0F, inside.getHealth());
        assertEquals(20.0F, near.getHealth());
        assertEquals(32000.0, IRadiationManager.INSTANCE.getSources().get(GlobalPos.of(level.dimension(), ORIGIN.above())));
        assertTrue(level.particles.get(ParticleTypes.CAMPFIRE_SIGNAL_SMOKE) > 0);
        assertNull(level.particles.get(ParticleTypes.EXPLOSION_EMITTER));
        int rimAir = 0, melted = 0;
        for (int x = -14; x <= 14; x++) {
            for (int y = -11; y <= 0; y++) {
                for (int z = -14; z <= 14; z++) {
                    BlockState state = at(level, x, y, z);
                    // Using y - 1 measures from the bomb at y = 1, not from the origin.
                    double d = distSq(x, y - 1, z);
                    // Within 9.5 every block is air except the bedrock. Between 9.6 and the radius
                    // of 12, some rim blocks are air and some are turned into obsidian or magma.
                    // The thin band from 9.5 to 9.6 is not checked either way.
                    if (d <= 9.5 * 9.5) {
                        assertEquals(x == 2 && y == -3 && z == 0 ? BEDROCK : AIR, state.getBlock());
                    } else if (d > 9.6 * 9.6 && d <= 144) {
                        rimAir += state.isAir() ? 1 : 0;
                        melted += state.is(OBSIDIAN) || state.is(MAGMA_BLOCK) ? 1 : 0;
                    }
                }
            }
        }
        assertTrue(rimAir > 0 && melted > 0);
    }

    @Test
    void j6IndustrialBombExplodesVanillaStyleAtItsPowerWhenTheFuseEnds() {
        INDUSTRIAL_BOMB_POWER = 3;
        // Sets power 3 and a 20-tick fuse; the obsidian floor resists the blast, so only the dirt
        // and the player show its reach.
        INDUSTRIAL_BOMB_FUSE = 20;
        ServerLevel level = level();
        fill(level, -9, 0, -9, 9, 0, 9, OBSIDIAN);
        fill(level, 2, 1, 0, 2, 1, 0, DIRT);
        fill(level, 7, 1, 0, 7, 1, 0, DIRT);
        ServerPlayer player = player(level, "Near", 0.5, 1, 3.5);
        level.addFreshEntity(new IndustrialBombEntity(level, 0.5, 1, 0.5, null));
        // Nothing changes after 19 ticks; the 20th tick explodes the bomb and removes its entity.
        tick(level, 19);
        assertTrue(at(level, 2, 1, 0).is(DIRT));
        tick(level, 1);
        assertEquals(List.of(player), level.getEntities());
        assertTrue(at(level, 2, 1, 0).isAir());
        assertTrue(at(level, 7, 1, 0).is(DIRT), "power 3 does not reach 7 blocks");
        assertTrue(at(level, 0, 0, 0).is(OBSIDIAN));
        assertTrue(player.getHealth() < 20.0F);
        assertTrue(level.particles.get(ParticleTypes.LARGE_SMOKE) > 0);
        assertNull(level.particles.get(ParticleTypes.FLASH), "no staged blast");
    }

    @Test
    void j15BlastForceLoadsAnUnloadedChunkCarvesItAndReleasesIt() {
        NUCLEAR_BOMB_MAX_RADIUS = 12;
        for (boolean force : new boolean[] {false, true}) {
            BLAST_FORCE_LOAD_CHUNKS = force;
            ServerLevel level = level();
            // Stone spans x = 0..20, so it covers chunk column 0 (x 0..15) and part of chunk 1 (x
            // 16..20), which is then unloaded.
            fill(level, 0, -3, 0, 20, 0, 16, STONE);
            level.unloadChunk(1, 0);
            level.addFreshEntity(new NuclearBombEntity(level, 8.5, 1, 8.5, null));
            tick(level, 206);
            assertTrue(level.getForcedChunks().isEmpty());
            assertTrue(at(level, 15, 0, 8).isAir());
            // x = 15 lies in the loaded chunk and is carved in both modes; x = 17, in the unloaded
            // chunk, is carved only when force loading is on.
            assertEquals(force, at(level, 17, 0, 8).isAir());
        }
    }

    @Test
    void j15BombSavedMidBlastResumesFromItsSavedRadius() {
        NUCLEAR_BOMB_MAX_RADIUS = 12;
        NUCLEAR_BOMB_RADIUS_STEP_PER_TICK = 3;
        ServerLevel level = level();
        fill(level, -13, -10, -13, 13, 0, 13, STONE);
        NuclearBombEntity bomb = new NuclearBombEntity(level, 0.5, 1, 0.5, null);
        level.addFreshEntity(bomb);
        // With a step of 3, 203 ticks leave the blast part way, so the saved state holds a radius
        // between zero and the 9 blocks still standing.
        tick(level, 203);
        assertTrue(at(level, 0, 0, 0).isAir());
        assertTrue(at(level, 0, 0, 9).is(STONE));
        CompoundTag saved = bomb.saveWithoutId(new CompoundTag());
        bomb.discard();
        assertTrue(level.getForcedChunks().isEmpty(), "removal releases its chunks");

        // Refilling the centre shows whether the reloaded bomb starts over, since a restart from
        // radius zero would cut it again.
        level.setBlock(ORIGIN, STONE.defaultBlockState(), 2);
        NuclearBombEntity loaded = ModEntities.NUCLEAR_BOMB_ENTITY.get().create(level);
        loaded.load(saved);
        level.addFreshEntity(loaded);
        tick(level, 3);
        assertTrue(loaded.isRemoved());
        assertTrue(at(level, 0, 0, 9).isAir());
        assertTrue(at(level, 0, 0, 0).is(STONE), "not restarted from zero");
    }

    @Test
    void j22CraterShellRemovesOnlyTheBlocksBetweenRadiusMinusStepAndRadius() {
        ServerLevel level = level();
        fill(level, -6, -6, -6, 6, 6, 6, STONE);
        // Radius 4 and step 2 cut a shell between 2 and 4 in distSq terms: (3, 0, 0) has d = 9 and
        // is cut, while (1, 0, 0) with d = 1 and (0, -4, 0) with d = 23.04 stay.
        ExplosionMath.carveOrganicCraterShell(level, ORIGIN, 4, 2, 20);
        for (int x = -6; x <= 6; x++) {
            for (int y = -6; y <= 6; y++) {
                for (int z = -6; z <= 6; z++) {
                    double d = distSq(x, y, z);
                    assertEquals(d > 4 && d <= 16, at(level, x, y, z).isAir());
                }
            }
        }
        level.setBlock(ORIGIN.offset(0, 13, 0), STONE.defaultBlockState(), 2);
        // At radius 12 the top of the shell is at 12 / 0.92, about 13: distSq(0, 13, 0) = 11.96² =
        // 143.04, which is within 144.
        ExplosionMath.carveOrganicCraterShell(level, ORIGIN, 12, 2, 20);
        assertTrue(at(level, 0, 13, 0).isAir(), "a shell reaches r / 0.92 above the centre");
    }

    @Test
    void carverKeepsImmuneBlocksSparesResistantOnesHalfTheTimeAndCutsOnlyItsCone() {
        ServerLevel level = level();
        fill(level, -6, -6, -6, 6, 6, 6, OBSIDIAN);
        fill(level, 0, -2, 0, 0, -2, 0, REINFORCED_DEEPSLATE);
        fill(level, 2, 0, 0, 2, 0, 0, STONE);
        BlastCarver.carveShell(level, ORIGIN, 0, 10, 10, nuclear(), Direction.DOWN, null);
        int core = 0, kept = 0;
        for (int x = -6; x <= 6; x++) {
            for (int y = -6; y <= 6; y++) {
                for (int z = -6; z <= 6; z++) {
                    if (distSq(x, y, z) <= 7.5 * 7.5) {
                        core++;
                        kept += at(level, x, y, z).is(OBSIDIAN) ? 1 : 0;
                    }
                }
            }
        }
        assertTrue(at(level, 0, -2, 0).is(REINFORCED_DEEPSLATE));
        assertTrue(at(level, 2, 0, 0).isAir());
        // The ratio is taken over every block within 7.5 of the centre, and the seeded level makes
        // the random draws repeat from run to run.
        assertEquals(0.5, (double) kept / core, 0.05, "obsidian in the core survives half the time");

        SHAPED_CHARGE_CONE_ANGLE = 18;
        ServerLevel cone = level();
        fill(cone, -8, -8, -8, 8, 8, 8, STONE);
        BlastCarver.carveShell(cone, ORIGIN, 0, 8, 20, shapedCharge(), Direction.EAST, null);
        // With an 18-degree cone pointing east, (6, 1, 1) lies about 13 degrees off the axis and
        // is cut, while (3, 2, 0) lies about 34 degrees off and stays. Blocks behind and below the
        // centre also stay.
        assertTrue(at(cone, 1, 0, 0).isAir() && at(cone, 6, 0, 0).isAir() && at(cone, 6, 1, 1).isAir());
        assertTrue(at(cone, 3, 2, 0).is(STONE) && at(cone, -3, 0, 0).is(STONE) && at(cone, 0, -3, 0).is(STONE));
    }

    @Test
    void runnerShortensItsStepToTheBlockBudgetButNotBelowHalfABlock() {
        ServerLevel level = level();
        BlastRunner runner = new BlastRunner(BlastProfile.builder().maxRadius(40).stepPerTick(5).build(), Direction.DOWN);
        // {budget, step}: full at the centre, then budget / shell area but at least 0.5; 0 turns it off
        for (double[] tick : new double[][] {{1000, 5}, {1000, 1000 / (4 * Math.PI * 25)}, {10, 0.5}, {0, 5}}) {
            BLAST_BLOCK_BUDGET_PER_TICK = (int) tick[0];
            // One runner is reused, so each row starts from the radius the previous row left.
            double before = runner.getCurrentRadius();
            runner.tick(level, ORIGIN, null, null);
            assertEquals(tick[1], runner.getCurrentRadius() - before, 1e-9);
        }
    }

    @Test
    void onlyTheIndustrialProfileIsVanillaAndEachProfileReadsItsOwnValues() {
        for (BlastProfile staged : List.of(nuclear(), hydrogen(), antimatter(), shapedCharge(), incendiary(),
                fragmentation(), seismic(), mustard(), phosgene(), nerveGas(), cryo(), dirty(), bunkerBuster())) {
            assertTrue(staged.isStaged());
        }
        INDUSTRIAL_BOMB_FUSE = 5;
        assertFalse(industrial().isStaged());
        // fuse() gives 60 even after INDUSTRIAL_BOMB_FUSE is set to 5, so this profile's fuse is
        // not read from that field, while the j6 test shows the entity going off after
        // INDUSTRIAL_BOMB_FUSE ticks.
        assertEquals(60, industrial().fuse());
        // J5's other two bombs read their own values
        HYDROGEN_BOMB_MAX_RADIUS = 3;
        ANTIMATTER_BOMB_RADIATION = 9;
        // The entities' profiles pick up config values set just before the entities are made.
        assertEquals(3, new HydrogenBombEntity(level(), 0, 0, 0, null).profile().maxRadius());
        assertEquals(9, new AntimatterBombEntity(level(), 0, 0, 0, null).profile().radiation());
    }
}
