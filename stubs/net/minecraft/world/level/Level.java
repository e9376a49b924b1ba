// Stand-in for Minecraft's Level: a dimension's blocks (per chunk column), entities, block entities, ticks and effects.
package net.minecraft.world.level;

import it.unimi.dsi.fastutil.longs.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import org.jetbrains.annotations.Nullable;

public abstract class Level implements BlockGetter {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
    public final RandomSource random;
    public final boolean isClientSide;
    private final ResourceKey<Level> dimension;
    private final Long2ObjectMap<LevelChunk> chunks = new Long2ObjectOpenHashMap<>();
    protected final LongSet loadedChunks = new LongOpenHashSet();
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<BlockPos, BlockEntityTicker<BlockEntity>> tickers = new LinkedHashMap<>();
    protected final Map<ScheduledTick, Long> scheduledTicks = new LinkedHashMap<>();
    protected long gameTime;
    private DamageSources damageSources;
    // stand-in records: sounds and particles counted by kind
    public final Map<SoundEvent, Integer> sounds = new LinkedHashMap<>();
    public final Map<ParticleType<?>, Integer> particles = new LinkedHashMap<>();

    protected record ScheduledTick(BlockPos pos, Block block) {
    }

    public enum ExplosionInteraction {
        NONE, BLOCK, MOB, TNT, TRIGGER
    }

    protected Level(ResourceKey<Level> dimension, boolean isClientSide, RandomSource random) {
        this.dimension = dimension;
        this.isClientSide = isClientSide;
        this.random = random;
    }

    public ResourceKey<Level> dimension() { return dimension; }

    public abstract RegistryAccess registryAccess();

    public abstract RecipeManager getRecipeManager();

    @Nullable
    public MinecraftServer getServer() { return null; }

    public DamageSources damageSources() {
        if (damageSources == null) {
            damageSources = new DamageSources(registryAccess());
        }
        return damageSources;
    }

    /**
     * Fixed to the overworld's range of -64 up to 320 (exclusive) in every dimension; the game
     * reads both bounds from the level's dimension type.
     */
    public int getMinBuildHeight() { return -64; }

    public int getMaxBuildHeight() { return 320; }

    public boolean isOutsideBuildHeight(BlockPos pos) {
        return pos.getY() < getMinBuildHeight() || pos.getY() >= getMaxBuildHeight();
    }

    /**
     * Hands out an empty chunk on first touch and marks it loaded, so any read loads it; the game
     * loads or generates chunks through its chunk source instead.
     */
    public LevelChunk getChunk(int x, int z) {
        long key = ChunkPos.asLong(x, z);
        loadedChunks.add(key);
        return chunks.computeIfAbsent(key, k -> new LevelChunk(this));
    }

    @Nullable
    public LevelChunk getLoadedChunk(int x, int z) {
        long key = ChunkPos.asLong(x, z);
        return loadedChunks.contains(key) ? chunks.get(key) : null;
    }

    public boolean isLoaded(BlockPos pos) {
        return !isOutsideBuildHeight(pos) && loadedChunks.contains(ChunkPos.asLong(pos.getX() >> 4, pos.getZ() >> 4));
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return isOutsideBuildHeight(pos) ? Blocks.AIR.defaultBlockState() : getChunk(pos.getX() >> 4, pos.getZ() >> 4).getBlockState(pos);
    }

    public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }

    public boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos).isAir(); }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, Block.UPDATE_ALL); }

    // flag 1: neighbour updates; flag 2 (send to clients) has nothing to do here
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (isOutsideBuildHeight(pos)) {
            return false;
        }
        pos = pos.immutable();
        BlockState old = getChunk(pos.getX() >> 4, pos.getZ() >> 4).setBlockState(pos, state);
        if (old == state) {
            return false;
        }
        boolean sameBlock = old.is(state.getBlock());
        if (!isClientSide) {
            old.onRemove(this, pos, state, false);
        } else if (!sameBlock) {
            removeBlockEntity(pos);
        }
        if (state.hasBlockEntity() && sameBlock && blockEntities.containsKey(pos)) {
            blockEntities.get(pos).setBlockState(state);
        } else if (state.hasBlockEntity()) {
            createBlockEntity(pos, state);
        }
        if (!isClientSide) {
            state.onPlace(this, pos, old, false);
        }
        if ((flags & Block.UPDATE_NEIGHBORS) != 0) {
            updateNeighborsAt(pos, state.getBlock());
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private void createBlockEntity(BlockPos pos, BlockState state) {
        EntityBlock entityBlock = (EntityBlock) state.getBlock();
        BlockEntity blockEntity = entityBlock.newBlockEntity(pos, state);
        if (blockEntity == null) {
            return;
        }
        blockEntity.setLevel(this);
        blockEntities.put(pos, blockEntity);
        BlockEntityTicker<BlockEntity> ticker = entityBlock.getTicker(this, state, (BlockEntityType<BlockEntity>) blockEntity.getType());
        if (ticker != null) {
            tickers.put(pos, ticker);
        }
    }

    public void updateNeighborsAt(BlockPos pos, Block block) {
        for (Direction direction : Direction.values()) {
            BlockPos neighbor = pos.relative(direction);
            getBlockState(neighbor).handleNeighborChanged(this, neighbor, block, pos, false);
        }
    }

    /**
     * Ignores isMoving and always leaves air; the game puts back the block's fluid, so a
     * waterlogged block leaves water behind.
     */
    public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState()); }

    /**
     * Drops exactly one item of the block itself; the game rolls the block's loot table and also
     * plays the break effect.
     */
    public boolean destroyBlock(BlockPos pos, boolean drop) {
        BlockState state = getBlockState(pos);
        if (drop && !isClientSide && !state.isAir()) {
            addFreshEntity(new ItemEntity(this, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, new ItemStack(state.getBlock())));
        }
        return !state.isAir() && removeBlock(pos, false);
    }

    @Nullable
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity removed = blockEntities.remove(pos);
        tickers.remove(pos);
        if (removed != null) {
            removed.setRemoved();
        }
    }

    /**
     * Counts only a redstone block directly beside pos as a signal; the game takes power from
     * every neighbour, including levers, wires and indirect power.
     */
    public boolean hasNeighborSignal(BlockPos pos) {
        return Arrays.stream(Direction.values()).anyMatch(direction -> getBlockState(pos.relative(direction)).is(Blocks.REDSTONE_BLOCK));
    }

    public void scheduleTick(BlockPos pos, Block block, int delay) {
        scheduledTicks.putIfAbsent(new ScheduledTick(pos.immutable(), block), gameTime + delay);
    }

    public boolean addFreshEntity(Entity entity) {
        return !entities.contains(entity) && entities.add(entity);
    }

    public List<Entity> getEntities() {
        return entities.stream().filter(e -> !e.isRemoved()).toList();
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return getEntities().stream().filter(e -> type.isInstance(e) && e.getBoundingBox().intersects(box)).map(type::cast).toList();
    }

    public List<? extends Player> players() {
        return getEntities().stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
    }

    public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.merge(sound, 1, Integer::sum);
    }

    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.merge(particle.getType(), 1, Integer::sum);
    }

    public Explosion explode(@Nullable Entity source, double x, double y, double z, float power, boolean fire, ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(this, source);
        if (!isClientSide) {
            explosion.explode(x, y, z, power, fire, interaction);
        }
        return explosion;
    }

    public void tick() {
        gameTime++;
        tickBlocks();
        for (Entity entity : getEntities()) {
            if (!entity.isRemoved()) {
                entity.tick();
            }
        }
        entities.removeIf(Entity::isRemoved);
        for (Map.Entry<BlockPos, BlockEntityTicker<BlockEntity>> entry : List.copyOf(tickers.entrySet())) {
            BlockEntity blockEntity = blockEntities.get(entry.getKey());
            if (blockEntity != null && !blockEntity.isRemoved()) {
                entry.getValue().tick(this, entry.getKey(), blockEntity.getBlockState(), blockEntity);
            }
        }
    }

    protected void tickBlocks() {
    }
}
