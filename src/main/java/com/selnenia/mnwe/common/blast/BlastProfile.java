/*
 * Holds the settings for one detonation as an immutable record, plus a few values derived from its
 * fields: whether the blast is staged, whether it releases gas, whether it damages entities, and
 * the cone cosine. A profile is normally put together through the nested Builder. builder() hands
 * out a fresh Builder filled with defaults, each setter overwrites one field and returns the same
 * Builder so calls chain, and build() copies the current values into a new record. Setter calls
 * made after build() leave a profile that was already built unchanged.
 */
package com.selnenia.mnwe.common.blast;

import com.selnenia.mnwe.common.gas.GasAgent;

import org.jetbrains.annotations.Nullable;

/**
 * How a {@link BlastRunner} chews through the world each tick.
 *
 * <p>The record itself is only data: a shape, a block effect, and assorted numbers.
 *
 * <p>Immutable, so one can be shared between blasts.
 */
public record BlastProfile(
        BlastShape shape,
        BlastBlockEffect blockEffect,
        int fuse,
        double maxRadius,
        double stepPerTick,
        double radiation,
        boolean vaporizeEntities,
        boolean initialFlash,
        boolean mushroomCloud,
        float vanillaPower,
        boolean vanillaFire,
        double coneAngleDegrees,
        double maxBlockResistance,
        boolean carveBlocks,
        float entityDamage,
        boolean entityDamageNeedsLineOfSight,
        int napalmRadius,
        int burrowDistance,
        boolean launchBlocks,
        int fragmentParticles,
        @Nullable GasAgent gasAgent,
        int gasRadius,
        int gasDuration,
        int falloutRadius,
        boolean freezeEntities,
        boolean freezesTerrain) {

    /**
     * Whether this profile is run in stages by the {@link BlastRunner} rather than by vanilla's explosion.
     */
    public boolean isStaged() {
        // Every effect other than VANILLA counts as staged, including NONE, so a profile that
        // touches no blocks still runs in stages.
        return blockEffect != BlastBlockEffect.VANILLA;
    }

    /**
     * Whether the blast releases a gas cloud at the centre.
     */
    public boolean releasesGas() {
        // Only the agent is checked; gasRadius and gasDuration still hold values (8 and 2400 by
        // default) when no agent is set.
        return gasAgent != null;
    }

    /** Whether entities in the wave take damage at all. */
    public boolean damagesEntities() {
        // The test is strictly greater than zero, so the default of zero and any negative value
        // both report no damage.
        return entityDamage > 0.0f;
    }

    /**
     * Cosine of the cone's half-angle.
     */
    public double coneCosine() {
        // Example: the default 20 degrees converts to about 0.349 radians, giving a cosine of
        // about 0.940; 90 degrees gives 0.
        return Math.cos(Math.toRadians(coneAngleDegrees));
    }

    /**
     * Each call returns a new Builder with all defaults, so two profiles being assembled never
     * share state.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns the same component as the record's generated accessor; the annotation marks that it
     * is null whenever gas was never set.
     */
    @Nullable
    public GasAgent gasAgent() {
        return gasAgent;
    }

    /**
     * The builder exists because this record has more fields than is civil to pass positionally. A profile
     * is assembled a clause at a time.
     */
    public static class Builder {
        // defaults: a build that carves blocks, vaporizes what it touches and flashes. A tier that does less
        // asks for it by name.
        private BlastShape shape = BlastShape.SPHERE;
        /**
         * Because VAPORIZE is the default, a profile built without calling blockEffect is staged.
         */
        private BlastBlockEffect blockEffect = BlastBlockEffect.VAPORIZE;
        private int fuse = 200;
        private double maxRadius = 32.0;
        private double stepPerTick = 5.0;
        private double radiation = 0.0;
        private boolean vaporizeEntities = true;
        private boolean initialFlash = true;
        private boolean mushroomCloud = true;
        private float vanillaPower = 4.0f;
        private boolean vanillaFire = false;
        private double coneAngleDegrees = 20.0;
        /**
         * The MAX_VALUE default places no limit on block resistance.
         */
        private double maxBlockResistance = Double.MAX_VALUE;
        private boolean carveBlocks = true;
        /**
         * With zero as the default, damagesEntities stays false until entityDamage is given a
         * positive value.
         */
        private float entityDamage = 0.0f;
        private boolean entityDamageNeedsLineOfSight = false;
        private int napalmRadius = 0;
        private int burrowDistance = 0;
        private boolean launchBlocks = false;
        private int fragmentParticles = 0;
        /**
         * A null default keeps releasesGas false unless gas(...) is called with a non-null agent.
         */
        @Nullable
        private GasAgent gasAgent = null;
        private int gasRadius = 8;
        private int gasDuration = 2400;
        private int falloutRadius = 0;
        private boolean freezeEntities = false;
        private boolean freezesTerrain = false;

        /**
         * Each setter overwrites its field and returns this, so setters may run in any order and
         * the last call for a field wins.
         */
        public Builder shape(BlastShape value) { this.shape = value; return this; }
        public Builder blockEffect(BlastBlockEffect value) { this.blockEffect = value; return this; }
        public Builder fuse(int value) { this.fuse = value; return this; }
        public Builder maxRadius(double value) { this.maxRadius = value; return this; }
        public Builder stepPerTick(double value) { this.stepPerTick = value; return this; }
        public Builder radiation(double value) { this.radiation = value; return this; }
        public Builder vaporizeEntities(boolean value) { this.vaporizeEntities = value; return this; }
        public Builder initialFlash(boolean value) { this.initialFlash = value; return this; }
        public Builder mushroomCloud(boolean value) { this.mushroomCloud = value; return this; }
        public Builder vanillaPower(float value) { this.vanillaPower = value; return this; }
        public Builder vanillaFire(boolean value) { this.vanillaFire = value; return this; }
        public Builder coneAngleDegrees(double value) { this.coneAngleDegrees = value; return this; }
        public Builder maxBlockResistance(double value) { this.maxBlockResistance = value; return this; }
        public Builder carveBlocks(boolean value) { this.carveBlocks = value; return this; }
        public Builder entityDamage(float value) { this.entityDamage = value; return this; }
        public Builder entityDamageNeedsLineOfSight(boolean value) {
            this.entityDamageNeedsLineOfSight = value;
            return this;
        }
        public Builder napalmRadius(int value) { this.napalmRadius = value; return this; }
        public Builder burrowDistance(int value) { this.burrowDistance = value; return this; }
        public Builder launchBlocks(boolean value) { this.launchBlocks = value; return this; }
        public Builder fragmentParticles(int value) { this.fragmentParticles = value; return this; }
        /**
         * The agent, radius and duration are set together; passing a null agent turns gas off
         * again but still overwrites the radius and duration.
         */
        public Builder gas(GasAgent agent, int radius, int duration) {
            this.gasAgent = agent;
            this.gasRadius = radius;
            this.gasDuration = duration;
            return this;
        }
        public Builder falloutRadius(int value) { this.falloutRadius = value; return this; }
        public Builder freezeEntities(boolean value) { this.freezeEntities = value; return this; }
        public Builder freezesTerrain(boolean value) { this.freezesTerrain = value; return this; }

        /**
         * Arguments go in component order, so a new component needs a field, a setter and an
         * argument in the matching position here; otherwise the positional constructor call either
         * fails to compile or swaps values of the same type.
         */
        public BlastProfile build() {
            return new BlastProfile(
                shape, blockEffect, fuse, maxRadius, stepPerTick, radiation,
                vaporizeEntities, initialFlash, mushroomCloud,
                vanillaPower, vanillaFire,
                coneAngleDegrees, maxBlockResistance, carveBlocks,
                entityDamage, entityDamageNeedsLineOfSight,
                napalmRadius, burrowDistance, launchBlocks, fragmentParticles,
                gasAgent, gasRadius, gasDuration,
                falloutRadius, freezeEntities, freezesTerrain);
        }
    }
}
