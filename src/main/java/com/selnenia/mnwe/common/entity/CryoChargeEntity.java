/*
 * A primed-TNT-derived bomb entity that overrides createProfile to supply the cryo blast profile.
 * One constructor takes the entity type explicitly; the other places the charge at given
 * coordinates.
 */
package com.selnenia.mnwe.common.entity;

import com.selnenia.mnwe.common.blast.BlastProfile;
import com.selnenia.mnwe.common.blast.BlastProfiles;
import com.selnenia.mnwe.registry.ModEntities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/** Cryo charge. */

public class CryoChargeEntity extends AbstractBombEntity {

    public CryoChargeEntity(EntityType<? extends PrimedTnt> type, Level level) {
        super(type, level);
    }

    /**
     * Fills in the registered cryo charge type itself, so callers pass only the level, the
     * position and an owner, which may be null.
     */
    public CryoChargeEntity(Level level, double x, double y, double z, @Nullable LivingEntity owner) {
        super(ModEntities.CRYO_CHARGE_ENTITY.get(), level, x, y, z, owner);
    }

    @Override
    protected BlastProfile createProfile() {
        return BlastProfiles.cryo();
    }
}
