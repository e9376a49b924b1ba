package com.selnenia.mnwe;

import com.selnenia.mnwe.example.ExampleHost;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** Shared by the tests: the host booted once per test JVM, and small worlds built as a player would use them. */
public final class TestHost {
    private static MinecraftServer server;

    private TestHost() {
    }

    /**
     * Synchronized lazy start, so parallel tests still share one booted server.
     */
    public static synchronized MinecraftServer server() {
        if (server == null) {
            server = ExampleHost.boot();
        }
        return server;
    }

    /** A fresh, seeded overworld. */
    public static ServerLevel level() {
        // The fixed seed 7 gives every level the same random sequence, so blasts repeat from run
        // to run.
        return new ServerLevel(server(), Level.OVERWORLD, RandomSource.create(7));
    }

    /** Fills the box between two corners, inclusive, without neighbour updates. */
    public static void fill(Level level, int x1, int y1, int z1, int x2, int y2, int z2, Block block) {
        for (int x = x1; x <= x2; x++) {
            for (int y = y1; y <= y2; y++) {
                for (int z = z1; z <= z2; z++) {
                    level.setBlock(new BlockPos(x, y, z), block.defaultBlockState(), 2);
                }
            }
        }
    }

    public static ServerPlayer player(ServerLevel level, String name, double x, double y, double z) {
        final ServerPlayer player = new ServerPlayer(level, name);
        player.setPos(x, y, z);
        level.addFreshEntity(player);
        return player;
    }

    /** The player right-clicks the given face of a block with the stack in its main hand. */
    public static InteractionResult use(ServerPlayer player, ItemStack stack, BlockPos clicked, Direction face) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // The hit is at the centre of the clicked block and counts as outside it, as a normal
        // right-click would be.
        return ServerPlayerGameMode.useItemOnBlock(player, player.level(), InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(clicked), face, clicked, false));
    }

    public static void tick(ServerLevel level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }
}
