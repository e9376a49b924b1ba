// Stand-in for Minecraft's Explosion: a plain vanilla-style blast (block rays, entity damage by exposure, fire).
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.*;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import org.jetbrains.annotations.Nullable;

public class Explosion {
    private final Level level;
    @Nullable
    private final Entity source;

    public Explosion(Level level, @Nullable Entity source) {
        this.level = level;
        this.source = source;
    }

    @Nullable
    public LivingEntity getIndirectSourceEntity() {
        if (source instanceof PrimedTnt tnt) {
            return tnt.getOwner();
        }
        return source instanceof LivingEntity living ? living : null;
    }

    void explode(double x, double y, double z, float radius, boolean fire, Level.ExplosionInteraction interaction) {
        Vec3 center = new Vec3(x, y, z);
        List<BlockPos> toBlow = new ArrayList<>();
        int reachBlocks = (int) Math.ceil(radius);
        BlockPos origin = BlockPos.containing(x, y, z);
        for (int dx = -reachBlocks; dx <= reachBlocks && interaction != Level.ExplosionInteraction.NONE; dx++) {
            for (int dy = -reachBlocks; dy <= reachBlocks; dy++) {
                for (int dz = -reachBlocks; dz <= reachBlocks; dz++) {
                    BlockPos pos = origin.offset(dx, dy, dz);
                    double distance = Math.sqrt(Vec3.atCenterOf(pos).distanceToSqr(center));
                    if (distance > radius || level.isOutsideBuildHeight(pos)) {
                        continue;
                    }
                    // the power left at this distance must beat the block's resistance
                    BlockState state = level.getBlockState(pos);
                    // Unlike Minecraft's randomized rays, which lose power per step and are
                    // stopped by resistant blocks, every cell in the sphere is tested alone, with
                    // no randomness or shielding.
                    if (!state.isAir() && (radius - distance) * 4.0 > state.getExplosionResistance(level, pos, this)) {
                        toBlow.add(pos);
                    }
                }
            }
        }
        double reach = radius * 2.0;
        DamageSource damage = level.damageSources().explosion(source, getIndirectSourceEntity());
        for (Entity entity : level.getEntitiesOfClass(Entity.class, new AABB(x, y, z, x, y, z).inflate(reach + 1))) {
            double distance = Math.sqrt(entity.distanceToSqr(center)) / reach;
            if (entity == source || distance > 1.0) {
                continue;
            }
            double impact = (1.0 - distance) * getSeenPercent(center, entity);
            if (entity instanceof LivingEntity) {
                // Minecraft deals (impact² + impact) / 2 × 7 × 2·radius + 1 and pushes entities
                // back; here impact 0.5 at radius 4 gives 14 instead of 22, with no knockback.
                entity.hurt(damage, (float) (impact * 7.0 * radius));
            }
        }
        level.playSound(null, x, y, z, SoundEvents.GENERIC_EXPLODE, SoundSource.BLOCKS, 4.0F,
                (1.0F + (level.random.nextFloat() - level.random.nextFloat()) * 0.2F) * 0.7F);
        level.addParticle(radius >= 2.0F && !toBlow.isEmpty() ? ParticleTypes.EXPLOSION_EMITTER : ParticleTypes.EXPLOSION, x, y, z, 1.0, 0.0, 0.0);
        for (BlockPos pos : toBlow) {
            BlockState state = level.getBlockState(pos);
            if (!state.isAir()) {
                state.onBlockExploded(level, pos, this);
            }
        }
        for (BlockPos pos : toBlow) {
            if (fire && level.random.nextInt(3) == 0 && level.getBlockState(pos).isAir()
                    && level.getBlockState(pos.below()).isSolidRender(level, pos.below())) {
                level.setBlockAndUpdate(pos, BaseFireBlock.getState(level, pos));
            }
        }
    }

    /** Share of a 3x3x3 grid of points over the entity's box that a ray from the origin reaches. */
    public static float getSeenPercent(Vec3 origin, Entity entity) {
        AABB box = entity.getBoundingBox();
        int seen = 0;
        for (int a = 0; a <= 2; a++) {
            for (int b = 0; b <= 2; b++) {
                for (int c = 0; c <= 2; c++) {
                    Vec3 point = new Vec3(Mth.lerp(a / 2.0, box.minX, box.maxX), Mth.lerp(b / 2.0, box.minY, box.maxY),
                            Mth.lerp(c / 2.0, box.minZ, box.maxZ));
                    if (!blocked(entity.level(), point, origin)) {
                        seen++;
                    }
                }
            }
        }
        // Minecraft spaces its sample points by box size rather than using a fixed 27.
        return seen / 27.0F;
    }

    // walks the cells the segment crosses (axes 0-2 are x, y, z), testing each collision shape
    private static boolean blocked(Level level, Vec3 from, Vec3 to) {
        double[] start = {from.x, from.y, from.z}, delta = {to.x - from.x, to.y - from.y, to.z - from.z};
        double[] next = new double[3], stepLength = new double[3];
        int[] cell = new int[3], step = new int[3];
        for (int axis = 0; axis < 3; axis++) {
            cell[axis] = Mth.floor(start[axis]);
            step[axis] = (int) Math.signum(delta[axis]);
            stepLength[axis] = step[axis] == 0 ? Double.MAX_VALUE : 1.0 / Math.abs(delta[axis]);
            next[axis] = step[axis] == 0 ? Double.MAX_VALUE
                    : (step[axis] > 0 ? cell[axis] + 1 - start[axis] : start[axis] - cell[axis]) * stepLength[axis];
        }
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        while (true) {
            pos.set(cell[0], cell[1], cell[2]);
            if (level.getBlockState(pos).getCollisionShape(level, pos).hitBy(from.x - cell[0], from.y - cell[1], from.z - cell[2],
                    to.x - cell[0], to.y - cell[1], to.z - cell[2])) {
                return true;
            }
            int axis = next[0] <= next[1] && next[0] <= next[2] ? 0 : next[1] <= next[2] ? 1 : 2;
            if (next[axis] > 1.0) {
                return false;
            }
            cell[axis] += step[axis];
            next[axis] += stepLength[axis];
        }
    }
}
