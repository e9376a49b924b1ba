// Stand-in for Minecraft's Explosion: a plain vanilla-style blast (block rays, entity damage by exposure, fire).
package net.minecraft.world.level;

import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import org.jetbrains.annotations.Nullable;

public class Explosion {
    private final Level level;
    @Nullable
    private final Entity source;
    private final double x, y, z;
    private final float radius;
    private final boolean fire;
    private final Level.ExplosionInteraction interaction;

    public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius, boolean fire,
            Level.ExplosionInteraction interaction) {
        this.level = level;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.fire = fire;
        this.interaction = interaction;
    }

    // who is to blame: the igniter of primed TNT, or the living source itself
    @Nullable
    public LivingEntity getIndirectSourceEntity() {
        if (source instanceof PrimedTnt tnt) {
            return tnt.getOwner();
        }
        return source instanceof LivingEntity living ? living : null;
    }

    void explode() {
        Vec3 center = new Vec3(x, y, z);
        Set<BlockPos> toBlow = new LinkedHashSet<>();
        if (interaction != Level.ExplosionInteraction.NONE) {
            // rays from the centre through the surface of a 16x16x16 grid, weakened by distance and resistance
            for (int i = 0; i < 16; i++) {
                for (int j = 0; j < 16; j++) {
                    for (int k = 0; k < 16; k++) {
                        if (i != 0 && i != 15 && j != 0 && j != 15 && k != 0 && k != 15) {
                            continue;
                        }
                        double dx = i / 15.0 * 2.0 - 1.0, dy = j / 15.0 * 2.0 - 1.0, dz = k / 15.0 * 2.0 - 1.0;
                        double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
                        dx /= length;
                        dy /= length;
                        dz /= length;
                        float power = radius * (0.7F + level.random.nextFloat() * 0.6F);
                        double px = x, py = y, pz = z;
                        for (; power > 0.0F; power -= 0.22500001F) {
                            BlockPos pos = BlockPos.containing(px, py, pz);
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
                            px += dx * 0.3;
                            py += dy * 0.3;
                            pz += dz * 0.3;
                        }
                    }
                }
            }
        }

        double reach = radius * 2.0;
        AABB area = new AABB(x - reach - 1, y - reach - 1, z - reach - 1, x + reach + 1, y + reach + 1, z + reach + 1);
        DamageSource damage = level.damageSources().explosion(source, getIndirectSourceEntity());
        for (Entity entity : level.getEntitiesOfClass(Entity.class, area)) {
            if (entity == source) {
                continue;
            }
            double distance = Math.sqrt(entity.distanceToSqr(center)) / reach;
            if (distance > 1.0) {
                continue;
            }
            double impact = (1.0 - distance) * getSeenPercent(center, entity);
            if (entity instanceof LivingEntity) {
                entity.hurt(damage, (float) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
            }
            Vec3 push = entity.position().subtract(center);
            double length = push.length();
            if (length > 1.0E-4) {
                entity.setDeltaMovement(entity.getDeltaMovement().add(push.scale(impact / length)));
            }
        }

        level.playSound(null, x, y, z, SoundEvents.GENERIC_EXPLODE, SoundSource.BLOCKS, 4.0F,
                (1.0F + (level.random.nextFloat() - level.random.nextFloat()) * 0.2F) * 0.7F);
        level.addParticle(radius >= 2.0F && !toBlow.isEmpty() ? ParticleTypes.EXPLOSION_EMITTER : ParticleTypes.EXPLOSION,
                x, y, z, 1.0, 0.0, 0.0);
        for (BlockPos pos : toBlow) {
            BlockState state = level.getBlockState(pos);
            if (!state.isAir()) {
                level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
                state.getBlock().wasExploded(level, pos, this);
            }
        }
        if (fire) {
            for (BlockPos pos : toBlow) {
                if (level.random.nextInt(3) == 0 && level.getBlockState(pos).isAir()
                        && level.getBlockState(pos.below()).isSolidRender(level, pos.below())) {
                    level.setBlockAndUpdate(pos, BaseFireBlock.getState(level, pos));
                }
            }
        }
    }

    // share of sample points on the entity's box that see the origin through no collision shape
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
                    Vec3 point = new Vec3(Mth.lerp(a, box.minX, box.maxX) + ox, Mth.lerp(b, box.minY, box.maxY),
                            Mth.lerp(c, box.minZ, box.maxZ) + oz);
                    if (!blocked(entity.level(), point, origin)) {
                        seen++;
                    }
                    total++;
                }
            }
        }
        return total == 0 ? 0.0F : (float) seen / total;
    }

    // walks the cells the segment crosses and tests each collision shape
    private static boolean blocked(Level level, Vec3 from, Vec3 to) {
        double dx = to.x - from.x, dy = to.y - from.y, dz = to.z - from.z;
        int cx = Mth.floor(from.x), cy = Mth.floor(from.y), cz = Mth.floor(from.z);
        int ex = Mth.floor(to.x), ey = Mth.floor(to.y), ez = Mth.floor(to.z);
        int stepX = (int) Math.signum(dx), stepY = (int) Math.signum(dy), stepZ = (int) Math.signum(dz);
        double tMaxX = boundary(from.x, dx, cx), tMaxY = boundary(from.y, dy, cy), tMaxZ = boundary(from.z, dz, cz);
        double tDeltaX = stepX == 0 ? Double.MAX_VALUE : 1.0 / Math.abs(dx);
        double tDeltaY = stepY == 0 ? Double.MAX_VALUE : 1.0 / Math.abs(dy);
        double tDeltaZ = stepZ == 0 ? Double.MAX_VALUE : 1.0 / Math.abs(dz);
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int guard = 0; guard < 1024; guard++) {
            pos.set(cx, cy, cz);
            VoxelShape shape = level.getBlockState(pos).getCollisionShape(level, pos);
            if (shape.hitBy(from.x - cx, from.y - cy, from.z - cz, to.x - cx, to.y - cy, to.z - cz)) {
                return true;
            }
            if (cx == ex && cy == ey && cz == ez) {
                return false;
            }
            if (tMaxX <= tMaxY && tMaxX <= tMaxZ) {
                if (tMaxX > 1.0) {
                    return false;
                }
                cx += stepX;
                tMaxX += tDeltaX;
            } else if (tMaxY <= tMaxZ) {
                if (tMaxY > 1.0) {
                    return false;
                }
                cy += stepY;
                tMaxY += tDeltaY;
            } else {
                if (tMaxZ > 1.0) {
                    return false;
                }
                cz += stepZ;
                tMaxZ += tDeltaZ;
            }
        }
        return false;
    }

    // segment parameter at which the ray first leaves cell c along one axis
    private static double boundary(double start, double d, int c) {
        if (d > 0) {
            return (c + 1 - start) / d;
        }
        return d < 0 ? (start - c) / -d : Double.MAX_VALUE;
    }
}
