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
        Set<BlockPos> toBlow = new LinkedHashSet<>();
        for (int i = 0; i < 16 && interaction != Level.ExplosionInteraction.NONE; i++) {
            for (int j = 0; j < 16; j++) {
                for (int k = 0; k < 16; k++) {
                    if (i != 0 && i != 15 && j != 0 && j != 15 && k != 0 && k != 15) {
                        continue;
                    }
                    Vec3 step = new Vec3(i / 15.0 * 2.0 - 1.0, j / 15.0 * 2.0 - 1.0, k / 15.0 * 2.0 - 1.0);
                    step = step.scale(0.3 / step.length());
                    Vec3 at = center;
                    for (float power = radius * (0.7F + level.random.nextFloat() * 0.6F); power > 0.0F; power -= 0.22500001F) {
                        BlockPos pos = BlockPos.containing(at.x, at.y, at.z);
                        if (level.isOutsideBuildHeight(pos)) {
                            break;
                        }
                        BlockState state = level.getBlockState(pos);
                        if (!state.isAir()) {
                            power -= (state.getExplosionResistance(level, pos, this) + 0.3F) * 0.3F;
                            if (power > 0.0F) {
                                toBlow.add(pos);
                            }
                        }
                        at = at.add(step);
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
                entity.hurt(damage, (float) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
            }
        }
        level.playSound(null, x, y, z, SoundEvents.GENERIC_EXPLODE, SoundSource.BLOCKS, 4.0F,
                (1.0F + (level.random.nextFloat() - level.random.nextFloat()) * 0.2F) * 0.7F);
        level.addParticle(radius >= 2.0F && !toBlow.isEmpty() ? ParticleTypes.EXPLOSION_EMITTER : ParticleTypes.EXPLOSION, x, y, z, 1.0, 0.0, 0.0);
        for (BlockPos pos : toBlow) {
            BlockState state = level.getBlockState(pos);
            if (!state.isAir()) {
                level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
                state.getBlock().wasExploded(level, pos, this);
            }
        }
        for (BlockPos pos : toBlow) {
            if (fire && level.random.nextInt(3) == 0 && level.getBlockState(pos).isAir()
                    && level.getBlockState(pos.below()).isSolidRender(level, pos.below())) {
                level.setBlockAndUpdate(pos, BaseFireBlock.getState(level, pos));
            }
        }
    }

    public static float getSeenPercent(Vec3 origin, Entity entity) {
        AABB box = entity.getBoundingBox();
        double sx = 1.0 / ((box.maxX - box.minX) * 2.0 + 1.0);
        double sy = 1.0 / ((box.maxY - box.minY) * 2.0 + 1.0);
        double sz = 1.0 / ((box.maxZ - box.minZ) * 2.0 + 1.0);
        double ox = (1.0 - Math.floor(1.0 / sx) * sx) / 2.0;
        double oz = (1.0 - Math.floor(1.0 / sz) * sz) / 2.0;
        int seen = 0, total = 0;
        for (double a = 0.0; a <= 1.0; a += sx) {
            for (double b = 0.0; b <= 1.0; b += sy) {
                for (double c = 0.0; c <= 1.0; c += sz) {
                    Vec3 point = new Vec3(Mth.lerp(a, box.minX, box.maxX) + ox, Mth.lerp(b, box.minY, box.maxY), Mth.lerp(c, box.minZ, box.maxZ) + oz);
                    if (!blocked(entity.level(), point, origin)) {
                        seen++;
                    }
                    total++;
                }
            }
        }
        return total == 0 ? 0.0F : (float) seen / total;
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
