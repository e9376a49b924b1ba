/*
 * Primed entity for the nuclear bomb. Beyond its two constructors, it only supplies
 * BlastProfiles.nuclear() as its profile.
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

/** Nuclear bomb. */

public class NuclearBombEntity extends AbstractBombEntity {

    /**
     * Matches EntityType.EntityFactory, which ModEntities uses to create this type.
     */
    public NuclearBombEntity(EntityType<? extends PrimedTnt> type, Level level) {
        super(type, level);
    }

    /**
     * Reads the registered type, so it can only be called after entity-type registration has
     * filled NUCLEAR_BOMB_ENTITY.
     */
    public NuclearBombEntity(Level level, double x, double y, double z, @Nullable LivingEntity owner) {
        super(ModEntities.NUCLEAR_BOMB_ENTITY.get(), level, x, y, z, owner);
    }

    @Override
    protected BlastProfile createProfile() {
        return BlastProfiles.nuclear();
    }
}
