// Stand-in for Minecraft's ServerLevel: the server's level; chunk loading/forcing, block ticks and recorded particles.
package net.minecraft.server.level;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import org.jetbrains.annotations.Nullable;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource = new ServerChunkCache(this);
    private final LongSet forcedChunks = new LongOpenHashSet();
    // stand-in record: particles sent to each player (by UUID), counted by kind
    public final Map<UUID, Map<ParticleType<?>, Integer>> playerParticles = new LinkedHashMap<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        this(server, dimension, RandomSource.create());
    }

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, RandomSource random) {
        super(dimension, false, random);
        this.server = server;
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }

    @Override
    public RegistryAccess registryAccess() {
        return server.registryAccess();
    }

    @Override
    public RecipeManager getRecipeManager() {
        return server.getRecipeManager();
    }

    @Override
    public List<ServerPlayer> players() {
        return getEntities().stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }

    public ServerChunkCache getChunkSource() {
        return chunkSource;
    }

    @Nullable
    LevelChunk loadedChunk(int x, int z) {
        return getLoadedChunk(x, z);
    }

    // a forced chunk is loaded and stays loaded until released
    public boolean setChunkForced(int x, int z, boolean forced) {
        long key = ChunkPos.asLong(x, z);
        if (forced) {
            getChunk(x, z);
            return forcedChunks.add(key);
        }
        return forcedChunks.remove(key);
    }

    public boolean isChunkForced(int x, int z) {
        return forcedChunks.contains(ChunkPos.asLong(x, z));
    }

    // stand-in: unloads a chunk (its blocks are kept for when it loads again); refused while it is forced
    public boolean unloadChunk(int x, int z) {
        long key = ChunkPos.asLong(x, z);
        return !forcedChunks.contains(key) && loadedChunks.remove(key);
    }

    public void sendParticles(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy,
            double dz, double speed) {
        particles.merge(particle.getType(), Math.max(1, count), Integer::sum);
    }

    public void sendParticles(ServerPlayer player, ParticleOptions particle, boolean force, double x, double y, double z,
            int count, double dx, double dy, double dz, double speed) {
        sendParticles(particle, x, y, z, count, dx, dy, dz, speed);
        playerParticles.computeIfAbsent(player.getUUID(), id -> new LinkedHashMap<>())
                .merge(particle.getType(), Math.max(1, count), Integer::sum);
    }

    @Override
    protected void tickBlocks() {
        List<ScheduledTick> due = new ArrayList<>();
        while (!scheduledTicks.isEmpty() && scheduledTicks.peek().time() <= gameTime) {
            due.add(scheduledTicks.poll());
        }
        for (ScheduledTick tick : due) {
            if (!isLoaded(tick.pos())) {
                scheduledTicks.add(tick); // waits for its chunk to load again
                continue;
            }
            scheduledKeys.remove(List.of(tick.pos(), tick.block()));
            BlockState state = getBlockState(tick.pos());
            if (state.is(tick.block())) {
                state.tick(this, tick.pos(), random);
            }
        }
        // random ticks: three random positions in every non-empty section of every loaded chunk
        for (long key : loadedChunks.toLongArray()) {
            LevelChunk chunk = getLoadedChunk(ChunkPos.getX(key), ChunkPos.getZ(key));
            if (chunk == null) {
                continue;
            }
            for (int section = 0; section < chunk.getSectionsCount(); section++) {
                if (chunk.getSection(section) == null) {
                    continue;
                }
                for (int i = 0; i < 3; i++) {
                    BlockPos pos = new BlockPos((ChunkPos.getX(key) << 4) + random.nextInt(16),
                            getMinBuildHeight() + (section << 4) + random.nextInt(16),
                            (ChunkPos.getZ(key) << 4) + random.nextInt(16));
                    BlockState state = chunk.getBlockState(pos);
                    if (state.isRandomlyTicking()) {
                        state.randomTick(this, pos, random);
                    }
                }
            }
        }
    }
}
