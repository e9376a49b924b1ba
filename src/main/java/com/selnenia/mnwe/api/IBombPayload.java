package com.selnenia.mnwe.api;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Marks an item as a deployable bomb payload.
 */
public interface IBombPayload {

    /**
     * Set up + return a primed-TNT-shaped entity for this payload. The entity
     * may be a real {@link PrimedTnt} or a custom bomb entity that renders differently.
     *
     * @param level  the world to spawn the entity in
     * @param x      spawn x position
     * @param y      spawn y position
     * @param z      spawn z position
     * @param owner  the igniter (nullable)
     * @return the entity to spawn
     */
    PrimedTnt createPrimed(
            Level level, double x, double y, double z,
            @Nullable LivingEntity owner);

    /**
     * Tier of this payload.
     */
    int tier();

    static boolean isPayload(Item item) {
        return item instanceof IBombPayload;
    }

    @Nullable
    static IBombPayload of(Item item) {
        return (item instanceof IBombPayload payload) ? payload : null;
    }

    @Nullable
    static IBombPayload of(ItemStack stack) {
        return of(stack.getItem());
    }
}
