// Stand-in for Minecraft's ServerLevel: the server's level; chunk loading/forcing, block ticks and recorded particles.
package net.minecraft.server.level;

import it.unimi.dsi.fastutil.longs.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource = new ServerChunkCache(this);
    private final LongSet forcedChunks = new LongOpenHashSet();
    // stand-in record: particles sent to each player, by kind
    public final Map<UUID, Map<ParticleType<?>, Integer>> playerParticles = new LinkedHashMap<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, RandomSource random) {
        super(dimension, false, random);
        this.server = server;
    }

    @Override
    public MinecraftServer getServer() { return server; }

    @Override
    public RegistryAccess registryAccess() { return server.registryAccess(); }

    @Override
    public RecipeManager getRecipeManager() { return server.getRecipeManager(); }

    @Override
    public List<ServerPlayer> players() {
        return getEntities().stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }

    public ServerChunkCache getChunkSource() { return chunkSource; }

    public boolean setChunkForced(int x, int z, boolean forced) {
        if (forced) {
            getChunk(x, z);
            return forcedChunks.add(ChunkPos.asLong(x, z));
        }
        return forcedChunks.remove(ChunkPos.asLong(x, z));
    }

    public LongSet getForcedChunks() { return LongSets.unmodifiable(forcedChunks); }

    // stand-in: unloads a chunk (keeping its blocks) unless it is forced
    public boolean unloadChunk(int x, int z) {
        long key = ChunkPos.asLong(x, z);
        return !forcedChunks.contains(key) && loadedChunks.remove(key);
    }

    /**
     * Sends nothing: it only adds count, at least 1, to this level's tally for the particle's
     * type, and returns nothing, while Minecraft sends to players in range and returns how many it
     * reached.
     */
    public void sendParticles(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.merge(particle.getType(), Math.max(1, count), Integer::sum);
    }

    public void sendParticles(ServerPlayer player, ParticleOptions particle, boolean force, double x, double y, double z,
            int count, double dx, double dy, double dz, double speed) {
        sendParticles(particle, x, y, z, count, dx, dy, dz, speed);
        playerParticles.computeIfAbsent(player.getUUID(), id -> new LinkedHashMap<>()).merge(particle.getType(), Math.max(1, count), Integer::sum);
    }

    @Override
    protected void tickBlocks() {
        // a tick in an unloaded chunk waits for it to load
        List<ScheduledTick> due = new ArrayList<>();
        scheduledTicks.forEach((tick, time) -> {
            if (time <= gameTime && isLoaded(tick.pos())) {
                due.add(tick);
            }
        });
        for (ScheduledTick tick : due) {
            scheduledTicks.remove(tick);
            BlockState state = getBlockState(tick.pos());
            if (state.is(tick.block())) {
                state.tick(this, tick.pos(), random);
            }
        }
        // random ticks: three per non-empty section of each loaded chunk
        for (long key : loadedChunks.toLongArray()) {
            int x = ChunkPos.getX(key), z = ChunkPos.getZ(key);
            LevelChunk chunk = getLoadedChunk(x, z);
            for (int section = 0; section < chunk.getSectionsCount(); section++) {
                // Three is fixed here, where Minecraft reads the randomTickSpeed game rule, which
                // defaults to 3.
                for (int i = 0; i < 3 && chunk.getSection(section) != null; i++) {
                    BlockPos pos = new BlockPos((x << 4) + random.nextInt(16), getMinBuildHeight() + (section << 4) + random.nextInt(16),
                            (z << 4) + random.nextInt(16));
                    BlockState state = chunk.getBlockState(pos);
                    if (state.isRandomlyTicking()) {
                        state.randomTick(this, pos, random);
                    }
                }
            }
        }
    }
}
