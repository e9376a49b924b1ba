/*
 * Defines three gas kinds, each pairing a packed RGB tint and a per-tick damage value with its own
 * status effects, which afflict applies to one entity. Effect durations scale with the interval
 * argument, so a larger interval yields proportionally longer effects. colour() turns the tint
 * into a float vector on first use and keeps it, and byOrdinal maps an integer back to a constant.
 */
package com.selnenia.mnwe.common.gas;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

import org.joml.Vector3f;

public enum GasAgent {

    MUSTARD(0xC8BE73, 2.0f) {
        @Override
        public void afflict(LivingEntity target, int interval) {
            // Durations are in ticks and amplifier 1 is level II; with interval 20, poison lasts
            // 120 ticks and blindness 100. The effects are non-ambient and show particles.
            target.addEffect(new MobEffectInstance(MobEffects.POISON, interval * 6, 1, false, true));
            target.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, interval * 5, 0, false, true));
            target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, interval * 6, 0, false, true));
        }
    },
    PHOSGENE(0xD3E2CB, 3.0f) {
        @Override
        public void afflict(LivingEntity target, int interval) {
            target.addEffect(new MobEffectInstance(MobEffects.WITHER, interval * 5, 1, false, true));
            target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, interval * 8, 2, false, true));
        }
    },
    NERVE(0x7BA05F, 8.0f) {
        @Override
        public void afflict(LivingEntity target, int interval) {
            target.addEffect(new MobEffectInstance(MobEffects.CONFUSION, interval * 8, 0, false, true));
            target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, interval * 6, 1, false, true));
            target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, interval * 6, 1, false, true));
        }
    };

    private final int   tint;
    private final float damagePerTick;
    /**
     * Filled lazily by colour() and then returned as the same instance on every call, so a caller
     * that mutates it changes the colour all later callers see.
     */
    private Vector3f    colour;

    GasAgent(int tint, float damagePerTick) {
        this.tint          = tint;
        this.damagePerTick = damagePerTick;
    }

    /**
     * Applies this agent's effect to the given entity.
     * Each agent must define its own concrete behaviour via a constant-specific body.
     */
    public abstract void afflict(LivingEntity target, int interval);

    public int   tint()          { return tint; }
    public float damagePerTick() { return damagePerTick; }

    public Vector3f colour() {
        // Each byte of the tint is scaled into the range 0 to 1; for 0xC8BE73 this gives 200/255,
        // 190/255 and 115/255.
        if (colour == null)
            colour = new Vector3f(
                    ((tint >> 16) & 0xFF) / 255f,
                    ((tint >>  8) & 0xFF) / 255f,
                    ( tint        & 0xFF) / 255f
            );
        return colour;
    }

    // ── Safe ordinal lookup ───────────────────────────────────────────────────
    public static GasAgent byOrdinal(int ordinal) {
        GasAgent[] values = values();
        // An out-of-range or negative value falls back to MUSTARD instead of throwing, so 1 gives
        // PHOSGENE while 3 or -1 give MUSTARD.
        return (ordinal >= 0 && ordinal < values.length) ? values[ordinal] : MUSTARD;
    }
}
