/*
 * Antimatter bomb entity whose only specific choices are its registered entity type and its blast
 * profile.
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

/** Type shell: behavior and timing are supplied by {@link AbstractBombEntity}. */
public class AntimatterBombEntity extends AbstractBombEntity {

    /**
     * Takes the entity type from the caller, matching the (type, level) constructor shape that
     * entity type factories use.
     */
    public AntimatterBombEntity(EntityType<? extends PrimedTnt> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Places a bomb at the given position with an optional igniter; the registry supplier's get()
     * needs registration to have finished first.
     */
    public AntimatterBombEntity(Level level, double x, double y, double z, @Nullable LivingEntity igniter) {
        super(ModEntities.ANTIMATTER_BOMB_ENTITY.get(), level, x, y, z, igniter);
    }

    /**
     * Picks the antimatter blast parameters from BlastProfiles for the parent class to use.
     */
    @Override
    protected BlastProfile createProfile() {
        return BlastProfiles.antimatter();
    }
}
