/*
 * Tests bomb blocks and bomb items on a server test host. Placing a bomb item puts down a block
 * with the item's registry id. Flint and steel, redstone, nearby fire or a neighbour's explosion
 * then turns that block into its primed entity, and directional bombs keep the facing chosen at
 * placement. Every bomb item also gives a payload that creates a primed bomb entity whose type id
 * matches the item's id. Entities are found by scanning the level for a class with the all helper.
 */
package com.selnenia.mnwe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnenia.mnwe.api.IBombPayload;
import com.selnenia.mnwe.common.block.AbstractBombBlock;
import com.selnenia.mnwe.common.entity.AbstractBombEntity;
import com.selnenia.mnwe.common.entity.BunkerBusterEntity;
import com.selnenia.mnwe.common.entity.DirtyBombEntity;
import com.selnenia.mnwe.common.entity.NuclearBombEntity;
import com.selnenia.mnwe.common.entity.SeismicChargeEntity;
import com.selnenia.mnwe.common.entity.ShapedChargeEntity;
import com.selnenia.mnwe.config.ModConfigs;
import com.selnenia.mnwe.registry.ModBlocks;
import com.selnenia.mnwe.registry.ModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.TntBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Bomb blocks placed and primed (J3) and bomb items as payloads (J4). */
class BombBlockTest {
    @BeforeAll
    static void boot() {
        TestHost.server();
    }

    private static <T> List<T> all(ServerLevel level, Class<T> type) {
        // Keeps the level's entities of one class, in the level's order, as an unmodifiable list.
        return level.getEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    /** Places the item on the floor below, checks its block is there, then lights it with flint and steel. */
    private static BlockPos placeAndLight(ServerPlayer player, Item bomb, int x, int z) {
        final BlockPos pos = new BlockPos(x, 1, z);
        TestHost.use(player, new ItemStack(bomb), pos.below(), Direction.UP);
        // The placed block's id must equal the item's id.
        assertEquals(BuiltInRegistries.ITEM.getKey(bomb), BuiltInRegistries.BLOCK.getKey(player.level().getBlockState(pos).getBlock()));
        TestHost.use(player, new ItemStack(Items.FLINT_AND_STEEL), pos, Direction.UP);
        // Lighting primes the block at once, so the cell is air right after the use.
        assertTrue(player.level().getBlockState(pos).isAir());
        return pos;
    }

    @Test
    void j3BombBlocksArePlacedAndPrimeWhereverTntWould() {
        final ServerLevel level = TestHost.level();
        TestHost.fill(level, -9, 0, -9, 9, 0, 9, Blocks.STONE);
        final ServerPlayer player = TestHost.player(level, "Placer", 0.5, 1, 8.5);
        final BlockState redstone = Blocks.REDSTONE_BLOCK.defaultBlockState();

        placeAndLight(player, ModItems.NUCLEAR_BOMB_ITEM.get(), 0, 0);
        final NuclearBombEntity nuke = all(level, NuclearBombEntity.class).get(0);
        assertEquals(1, all(level, NuclearBombEntity.class).size());
        // onCaughtFire centres the entity on x and z only, so it sits at the block's bottom: (0.5,
        // 1.0, 0.5) for a block at (0, 1, 0).
        assertEquals(List.of(0.5, 1.0, 0.5), List.of(nuke.getX(), nuke.getY(), nuke.getZ()));
        assertEquals(200, nuke.getFuse());
        // The igniter passed to onCaughtFire becomes the owner.
        assertSame(player, nuke.getOwner());
        assertEquals(1, level.sounds.get(SoundEvents.TNT_PRIMED));

        // A signal primes the charge as it is placed; ignoring redstone, only fire does.
        level.setBlock(new BlockPos(4, 1, 0), redstone, 3);
        TestHost.use(player, new ItemStack(ModItems.SEISMIC_CHARGE_ITEM.get()), new BlockPos(5, 0, 0), Direction.UP);
        assertTrue(level.getBlockState(new BlockPos(5, 1, 0)).isAir());
        assertEquals(1, all(level, SeismicChargeEntity.class).size());
        final BlockPos quiet = new BlockPos(-5, 1, 0);
        // One redstone block is set before the quiet charge (the onPlace path) and one after (the
        // neighborChanged path); both are skipped because IGNORES_REDSTONE is true.
        level.setBlock(quiet.relative(Direction.WEST), redstone, 3);
        level.setBlock(quiet, ModBlocks.SEISMIC_CHARGE.get().defaultBlockState().setValue(AbstractBombBlock.IGNORES_REDSTONE, true), 3);
        level.setBlock(quiet.relative(Direction.NORTH), redstone, 3);
        assertTrue(level.getBlockState(quiet).is(ModBlocks.SEISMIC_CHARGE.get()));
        // Clicking the top of (-5, 0, 1) lights fire at (-5, 1, 1), next to the quiet charge; 40
        // ticks give the burn roll time to prime it.
        TestHost.use(player, new ItemStack(Items.FLINT_AND_STEEL), quiet.offset(0, -1, 1), Direction.UP);
        TestHost.tick(level, 40);
        assertFalse(level.getBlockState(quiet).is(ModBlocks.SEISMIC_CHARGE.get()));
        assertEquals(2, all(level, SeismicChargeEntity.class).size());

        // Directional bombs face, and blast, where the placer looks.
        player.setXRot(90.0F);
        placeAndLight(player, ModItems.SHAPED_CHARGE_ITEM.get(), 3, 5);
        player.setXRot(-90.0F);
        placeAndLight(player, ModItems.BUNKER_BUSTER_ITEM.get(), -3, 5);
        assertEquals(Direction.DOWN, all(level, ShapedChargeEntity.class).get(0).getBlastDirection());
        assertEquals(Direction.UP, all(level, BunkerBusterEntity.class).get(0).getBlastDirection());

        // Another bomb's explosion primes a neighbour with a shortened fuse.
        ModConfigs.INDUSTRIAL_BOMB_FUSE = 10;
        // The dirty bomb sits one block east of where the industrial bomb is lit.
        level.setBlock(new BlockPos(1, 1, -6), ModBlocks.DIRTY_BOMB.get().defaultBlockState(), 3);
        placeAndLight(player, ModItems.INDUSTRIAL_BOMB_ITEM.get(), 0, -6);
        TestHost.tick(level, 10);
        assertTrue(level.getBlockState(new BlockPos(1, 1, -6)).isAir());
        // A fuse under 60 shows the dirty bomb was primed by onBlockExploded's shortened roll.
        assertTrue(all(level, DirtyBombEntity.class).get(0).getFuse() < 60);
    }

    @Test
    void j3FireCatchesBombsAsItCatchesTntAndAChainKeepsTheirFacing() {
        final ServerLevel level = TestHost.level();
        TestHost.fill(level, -9, 0, -9, 9, 0, 9, Blocks.STONE);
        final ServerPlayer player = TestHost.player(level, "Placer", 0.5, 1, 8.5);

        // Fire lit on the ground beside a bomb catches it through the burn roll; a TNT-type block that cannot burn stays.
        final BlockPos fire = new BlockPos(0, 1, 0);
        // A plain new TntBlock is not among the blocks fire treats as flammable, while the bomb
        // borrows vanilla TNT's flammability, so only the bomb should catch.
        final BlockState inert = new TntBlock(BlockBehaviour.Properties.of()).defaultBlockState();
        level.setBlock(fire.relative(Direction.EAST), ModBlocks.NUCLEAR_BOMB.get().defaultBlockState(), 3);
        level.setBlock(fire.relative(Direction.WEST), inert, 3);
        TestHost.use(player, new ItemStack(Items.FLINT_AND_STEEL), fire.below(), Direction.UP);
        TestHost.tick(level, 40);
        assertFalse(level.getBlockState(fire.relative(Direction.EAST)).is(ModBlocks.NUCLEAR_BOMB.get()));
        assertSame(inert, level.getBlockState(fire.relative(Direction.WEST)));
        // The nuclear bomb is the only primed entity, so the inert block made none.
        assertEquals(List.of(NuclearBombEntity.class), all(level, PrimedTnt.class).stream().map(Object::getClass).toList());

        // TNT's explosion primes a shaped charge placed facing east and a bunker buster facing north, each still
        // facing that way, with the chain's shortened fuse (60 / 8 to 60 * 3 / 8 ticks).
        final BlockPos tnt = new BlockPos(0, 1, -5);
        // Yaw -90 faces east (+x) and 180 faces north; each bomb is placed on top of the floor
        // block beside the TNT.
        player.setYRot(-90.0F);
        TestHost.use(player, new ItemStack(ModItems.SHAPED_CHARGE_ITEM.get()), tnt.relative(Direction.EAST).below(), Direction.UP);
        player.setYRot(180.0F);
        TestHost.use(player, new ItemStack(ModItems.BUNKER_BUSTER_ITEM.get()), tnt.relative(Direction.WEST).below(), Direction.UP);
        level.setBlock(tnt, Blocks.TNT.defaultBlockState(), 3);
        TestHost.use(player, new ItemStack(Items.FLINT_AND_STEEL), tnt, Direction.UP);
        // Long enough for vanilla TNT's 80-tick fuse, so its explosion has primed both neighbours.
        TestHost.tick(level, 80);
        final ShapedChargeEntity shaped = all(level, ShapedChargeEntity.class).get(0);
        final BunkerBusterEntity buster = all(level, BunkerBusterEntity.class).get(0);
        assertEquals(List.of(Direction.EAST, Direction.NORTH), List.of(shaped.getBlastDirection(), buster.getBlastDirection()));
        // With a fuse of 60 the chain roll is nextInt(60 / 4) + 60 / 8 = 0..14 + 7, so 7..21,
        // always under 23.
        assertTrue(shaped.getFuse() < 23 && buster.getFuse() < 23);
    }

    @Test
    void j4EachBombItemPrimesItsOwnBombAndGivesItsTier() {
        final ServerLevel level = TestHost.level();
        int bombs = 0;
        // Goes through every registered mod item; IBombPayload.of gives null for items that are
        // not bombs.
        for (var holder : ModItems.ITEMS.getEntries()) {
            final IBombPayload payload = IBombPayload.of(new ItemStack(holder.get()));
            if (payload != null) {
                final PrimedTnt primed = payload.createPrimed(level, 0.5, 64, 0.5, null);
                assertTrue(primed instanceof AbstractBombEntity);
                // The primed entity's type id must equal the item's id.
                assertEquals(BuiltInRegistries.ITEM.getKey(holder.get()), BuiltInRegistries.ENTITY_TYPE.getKey(primed.getType()));
                bombs++;
            }
        }
        assertEquals(14, bombs);
        assertEquals(0, IBombPayload.of(new ItemStack(ModItems.SHAPED_CHARGE_ITEM.get())).tier());
        assertEquals(4, IBombPayload.of(new ItemStack(ModItems.ANTIMATTER_BOMB_ITEM.get())).tier());
        assertNull(IBombPayload.of(new ItemStack(new Item(new Item.Properties()))));
    }
}
