/*
 * Builds terrain in a test-host level and has a player place and light a directed bomb. The level
 * then ticks until no bomb or falling-block entity is left, and the test checks blocks, health,
 * damage types and particle counts. The napalm test instead lays a napalm field and checks block
 * ignition with the config option on and off. Config values are static fields set at the start of
 * each test.
 */
package com.selnenia.mnwe;

import static com.selnenia.mnwe.TestHost.fill;
import static com.selnenia.mnwe.TestHost.player;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnenia.mnwe.common.entity.AbstractBombEntity;
import com.selnenia.mnwe.config.ModConfigs;
import com.selnenia.mnwe.registry.ModBlocks;
import com.selnenia.mnwe.registry.ModDamageTypes;
import com.selnenia.mnwe.registry.ModItems;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Shaped charge, incendiary, fragmentation, seismic and bunker buster (J7 to J11), napalm and wave cover. */
class DirectedBlastTest {
    private static final BlockPos ORIGIN = new BlockPos(0, 0, 0);
    /**
     * JUnit makes a new instance per test method by default, so each test calls TestHost.level()
     * again and starts with an empty thrown map.
     */
    private final ServerLevel level = TestHost.level();
    /** Each falling block seen while ticking, with where it was first seen. */
    private final Map<FallingBlockEntity, Vec3> thrown = new HashMap<>();

    @BeforeAll
    static void boot() {
        TestHost.server();
    }

    /** The player places the bomb on a face of the clicked block, lights it, and the level ticks until all settles. */
    private void detonate(ServerPlayer placer, Supplier<Item> bomb, BlockPos clicked, Direction face) {
        // The bomb is placed at clicked.relative(face), and that cell is then lit.
        TestHost.use(placer, new ItemStack(bomb.get()), clicked, face);
        TestHost.use(placer, new ItemStack(Items.FLINT_AND_STEEL), clicked.relative(face), Direction.UP);
        // The loop runs while any bomb or falling block exists; t counts ticks, and reaching 400
        // fails the test.
        for (int t = 0; level.getEntities().stream()
                .anyMatch(e -> e instanceof AbstractBombEntity || e instanceof FallingBlockEntity); t++) {
            assertTrue(t < 400, "settles");
            level.tick();
            // Looks after each tick; putIfAbsent keeps the first position seen, so a block's later
            // moves do not overwrite where it started.
            level.getEntities().forEach(e -> {
                if (e instanceof FallingBlockEntity block) {
                    thrown.putIfAbsent(block, block.position());
                }
            });
        }
    }

    private boolean is(int x, int y, int z, Block block) {
        return level.getBlockState(new BlockPos(x, y, z)).is(block);
    }

    /** How many blocks of a kind lie in the layers y1..y2 between two distances from the vertical axis. */
    private static int count(ServerLevel level, Block block, int y1, int y2, double from, double to) {
        // Only the fixed square -12..12 on x and z is scanned, over the half-open ring from < r <=
        // to; a from of -1 includes the axis column (r = 0), while a from of 0 leaves it out.
        int found = 0;
        for (int x = -12; x <= 12; x++) {
            for (int z = -12; z <= 12; z++) {
                for (int y = y1; y <= y2; y++) {
                    final double r = Math.hypot(x, z);
                    found += r > from && r <= to && level.getBlockState(new BlockPos(x, y, z)).is(block) ? 1 : 0;
                }
            }
        }
        return found;
    }

    private static boolean hurtBy(LivingEntity entity, ResourceKey<DamageType> type) {
        return entity.damageTaken.stream().anyMatch(source -> source.is(type));
    }

    @Test
    void j7ShapedChargeCarvesAConeIntoTheWallItFacesAndHurtsWhoItSees() {
        ModConfigs.SHAPED_CHARGE_RANGE = 8;
        ModConfigs.SHAPED_CHARGE_DAMAGE = 20.0;
        fill(level, -8, 0, -8, 8, 0, 16, Blocks.STONE);
        // A stone wall fills z 3..14 in front of the bomb's cell at (0, 1, 2), and another fills z
        // -6..-3 behind it, to show the blast goes one way only.
        fill(level, -4, 1, 3, 4, 8, 14, Blocks.STONE);
        fill(level, -4, 1, -6, 4, 8, -3, Blocks.STONE);
        final ServerPlayer near = player(level, "Near", 3.5, 1, 0.5);
        final ServerPlayer far = player(level, "Far", -3.5, 1, -1.5);
        detonate(near, ModItems.SHAPED_CHARGE_ITEM, new BlockPos(0, 1, 3), Direction.NORTH);

        for (int z = 3; z <= 8; z++) {
            assertTrue(is(0, 1, z, Blocks.AIR), "bored at z=" + z);
        }
        assertTrue(is(1, 2, 8, Blocks.AIR), "the cone widens");
        // Stone stays beside the bore near its base, past the range at z = 12, and in the rear
        // wall.
        assertTrue(is(1, 1, 4, Blocks.STONE) && is(0, 1, 12, Blocks.STONE) && is(0, 1, -4, Blocks.STONE));
        // Both players are hurt, the one nearer the bomb more.
        assertTrue(near.getHealth() < far.getHealth() && far.getHealth() < 20.0F);
    }

    @Test
    void j8IncendiaryBombLeavesABurntCraterAndANapalmField() {
        ModConfigs.INCENDIARY_BOMB_RADIUS = 4;
        ModConfigs.INCENDIARY_BOMB_NAPALM_RADIUS = 8;
        fill(level, -12, -3, -12, 12, -1, 12, Blocks.DIRT);
        for (int x = -12; x <= 12; x++) {
            // x % 2 is -1 for negative odd x, so every odd column, negative or positive, gets
            // grass blocks and even columns get planks.
            fill(level, x, 0, -12, x, 0, 12, x % 2 == 0 ? Blocks.OAK_PLANKS : Blocks.GRASS_BLOCK);
        }
        // Short grass on the south half gives plants on which napalm must not be placed.
        fill(level, -12, 1, 6, 12, 1, 12, Blocks.SHORT_GRASS);
        detonate(player(level, "Placer", 10.5, 1, 0.5), ModItems.INCENDIARY_BOMB_ITEM, ORIGIN, Direction.UP);

        assertTrue(is(0, 0, 0, Blocks.AIR) && is(2, 0, 0, Blocks.AIR) && is(0, -1, 0, Blocks.AIR), "crater");
        // Within r <= 6, layers -3..1 must hold at least one fire, obsidian or magma block.
        assertTrue(count(level, Blocks.FIRE, -3, 1, 0, 6) + count(level, Blocks.OBSIDIAN, -3, 1, 0, 6)
                + count(level, Blocks.MAGMA_BLOCK, -3, 1, 0, 6) > 0, "fire or melted blocks at the edge");
        final Block napalm = ModBlocks.NAPALM_FIRE.get();
        assertTrue(count(level, napalm, 1, 1, 5, 8) > 40, "napalm on the ground around the crater");
        // No napalm beyond r = 8 at any checked height, and none in layer 2, which is on top of
        // the short grass.
        assertEquals(0, count(level, napalm, -3, 3, 8, 99) + count(level, napalm, 2, 2, 0, 8),
                "none further out, none on plants");
    }

    @Test
    void j9FragmentationBombHurtsByDistanceWhatIsInTheOpenAndBreaksNothing() {
        ModConfigs.FRAGMENTATION_BOMB_DAMAGE = 20.0;
        ModConfigs.FRAGMENTATION_BOMB_PARTICLES = 16;
        fill(level, -12, 0, -3, 12, 0, 3, Blocks.STONE);
        // A wall at x = -5 stands between the bomb and the covered player at x = -9.5.
        fill(level, -5, 1, -2, -5, 4, 2, Blocks.STONE);
        final ServerPlayer open = player(level, "Open", 10.5, 1, 0.5);
        final ServerPlayer covered = player(level, "Covered", -9.5, 1, 0.5);
        detonate(open, ModItems.FRAGMENTATION_BOMB_ITEM, ORIGIN, Direction.UP);

        // The open player, 10 blocks away, keeps about half of 20 health, within 0.5.
        assertEquals(10.0F, open.getHealth(), 0.5F);
        assertTrue(hurtBy(open, ModDamageTypes.SHRAPNEL));
        assertEquals(20.0F, covered.getHealth());
        assertTrue(is(0, 0, 0, Blocks.STONE) && is(-5, 1, 0, Blocks.STONE) && is(-5, 4, 2, Blocks.STONE));
        // The crit particle count equals the configured particle count.
        assertEquals(16, level.particles.get(ParticleTypes.CRIT));
    }

    @Test
    void waveDamageNeedingSightIsCutByTheShareOfTheTargetBehindCover() {
        ModConfigs.FRAGMENTATION_BOMB_DAMAGE = 20.0;
        fill(level, -12, 0, -3, 12, 0, 3, Blocks.STONE);
        // A one-block-high wall at x = -9 hides only the lower half of the two-block-tall player
        // behind it.
        fill(level, -9, 1, -2, -9, 1, 2, Blocks.STONE);
        final ServerPlayer open = player(level, "Open", 10.5, 1, 0.5);
        final ServerPlayer halfHidden = player(level, "HalfHidden", -9.5, 1, 0.5);
        detonate(open, ModItems.FRAGMENTATION_BOMB_ITEM, ORIGIN, Direction.UP);

        // At about the same distance as the open player, the half-hidden one must keep more than 2
        // health extra.
        assertTrue(halfHidden.getHealth() < 20.0F && halfHidden.getHealth() > open.getHealth() + 2.0F,
                halfHidden.getHealth() + " vs " + open.getHealth());
    }

    @Test
    void j10SeismicChargeThrowsSoftGroundOutwardsKeepsStoneAndHurtsThroughWalls() {
        ModConfigs.SEISMIC_CHARGE_RADIUS = 5;
        ModConfigs.SEISMIC_CHARGE_MAX_LAUNCHED_BLOCKS = 40;
        fill(level, -10, -4, -10, 10, -1, 10, Blocks.STONE);
        fill(level, -10, 0, -10, 10, 1, 10, Blocks.DIRT);
        fill(level, 1, 1, -10, 1, 1, 10, Blocks.SAND);
        fill(level, 2, 1, -10, 3, 1, 10, Blocks.OAK_PLANKS);
        // A stone wall across z = 3 at heights 2..4 stands between the charge and the hidden
        // player at z = 4.5.
        fill(level, -2, 2, 3, 2, 4, 3, Blocks.STONE);
        final ServerPlayer hidden = player(level, "Hidden", 0.5, 2, 4.5);
        detonate(player(level, "Placer", 9.5, 2, 0.5), ModItems.SEISMIC_CHARGE_ITEM, new BlockPos(0, 1, 0), Direction.UP);

        // Exactly the configured 40 blocks are launched, no more.
        assertEquals(40, thrown.size(), "thrown up to the cap");
        // Every thrown block has been removed as an entity, and its landing cell holds its block.
        assertTrue(thrown.entrySet().stream().allMatch(e -> e.getKey().isRemoved()
                && level.getBlockState(e.getKey().blockPosition()).is(e.getKey().getBlockState().getBlock())), "landed");
        // More than 10 blocks end up more than 2 blocks farther from the axis, horizontally, than
        // where first seen.
        assertTrue(thrown.entrySet().stream().filter(e -> Math.hypot(e.getKey().getX(), e.getKey().getZ())
                > Math.hypot(e.getValue().x, e.getValue().z) + 2.0).count() > 10, "thrown outward");
        // the blocks were thrown towards -x, where they land; +x is left bare down to the stone
        for (int x = 0; x <= 3; x++) {
            assertTrue(is(x, 0, 0, Blocks.AIR) && is(x, 1, 0, Blocks.AIR) && is(x, -1, 0, Blocks.STONE), "x=" + x);
        }
        assertTrue(is(0, 3, 3, Blocks.STONE));
        // The hidden player still takes shockwave damage through the stone wall.
        assertTrue(hurtBy(hidden, ModDamageTypes.SHOCKWAVE));
    }

    @Test
    void j11BunkerBusterTunnelsDownToBedrockAndBlastsThere() {
        ModConfigs.BUNKER_BUSTER_RADIUS = 3;
        ModConfigs.BUNKER_BUSTER_BURROW_DISTANCE = 24;
        // One bedrock layer at y = -10 under stone from -9 to 0; the placer looks down so the
        // buster faces down.
        fill(level, -6, -10, -6, 6, -10, 6, Blocks.BEDROCK);
        fill(level, -6, -9, -6, 6, 0, 6, Blocks.STONE);
        final ServerPlayer placer = player(level, "Placer", 4.5, 1, 4.5);
        placer.setXRot(90.0F);
        detonate(placer, ModItems.BUNKER_BUSTER_ITEM, ORIGIN, Direction.UP);

        for (int y = -8; y <= 0; y++) {
            // The corners (-1, -1) and (1, 1) of the 3x3 shaft are air at each height.
            assertTrue(is(-1, y, -1, Blocks.AIR) && is(1, y, 1, Blocks.AIR), "shaft at y=" + y);
        }
        assertTrue(is(2, -4, 0, Blocks.STONE), "only 3x3 up the shaft");
        // At y = -9 the crater reaches 2 blocks out but not 5.
        assertTrue(is(2, -9, 0, Blocks.AIR) && is(0, -9, -2, Blocks.AIR) && is(0, -9, 5, Blocks.STONE), "crater");
        // All 13 x 13 bedrock blocks remain; a from of -1 counts the centre column too.
        assertEquals(13 * 13, count(level, Blocks.BEDROCK, -10, -10, -1, 99));
    }

    @Test
    void napalmBurnsWithItsOwnDamageAndLightsPlanksOnlyWhenTheOptionSays() {
        // Runs once with the option on and once off, each time in a level taken from the host
        // again.
        for (boolean ignites : new boolean[] {true, false}) {
            ModConfigs.NAPALM_IGNITES_BLOCKS = ignites;
            final ServerLevel world = TestHost.level();
            fill(world, 0, 0, 0, 15, 0, 15, Blocks.STONE);
            fill(world, 0, 1, 0, 15, 1, 15, ModBlocks.NAPALM_FIRE.get());
            // Planks lie right on the napalm over z 0..7 only, while the player at (12.5, 1, 12.5)
            // stands in napalm with nothing overhead.
            fill(world, 0, 2, 0, 15, 2, 7, Blocks.OAK_PLANKS);
            final ServerPlayer player = player(world, "Burnt", 12.5, 1, 12.5);
            boolean lit = false;
            // Ticks up to 300 times and stops as soon as ordinary fire shows up in layers 2..4.
            for (int t = 0; t < 300 && !lit; t++) {
                world.tick();
                lit = count(world, Blocks.FIRE, 2, 4, -1, 99) > 0;
            }
            // Fire appears only when the option is set, because randomTick returns early
            // otherwise.
            assertEquals(ignites, lit);
            // Either way, the player standing in napalm burns and takes napalm damage.
            assertTrue(player.isOnFire() && player.getHealth() < 20.0F && hurtBy(player, ModDamageTypes.NAPALM));
        }
    }
}
