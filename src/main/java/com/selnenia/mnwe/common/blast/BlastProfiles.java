package com.selnenia.mnwe.common.blast;

import com.selnenia.mnwe.common.gas.GasAgent;
import com.selnenia.mnwe.config.ModConfigs;

/**
 * The bomb tiers as {@link BlastProfile}s, one method each, freshly built. A {@code BlastShape} says where
 * the blast reaches and a {@code BlastBlockEffect} says what each block becomes, so a tier is just a
 * different way of filling these in.
 */
public final class BlastProfiles {

    /** Fuse used when the configured industrial fuse is below 8 ticks. */
    private static final int INDUSTRIAL_FALLBACK_FUSE = 60;

    private static final int NUCLEAR_FUSE = 200;
    private static final int HYDROGEN_FUSE = 200;
    private static final int ANTIMATTER_FUSE = 250;
    private static final int CONVENTIONAL_FUSE = 60;
    private static final int SEISMIC_FUSE = 80;
    private static final int GAS_FUSE = 60;

    private BlastProfiles() {}

    /**
     * The vanilla industrial bomb.
     *
     * <p>VANILLA delegates the strike to the ordinary vanilla explosion, so entity vaporization, the
     * initial flash and the mushroom cloud are switched off.
     */
    public static BlastProfile industrial() {
        int fuse = ModConfigs.INDUSTRIAL_BOMB_FUSE;
        if (fuse < 8) {
            fuse = INDUSTRIAL_FALLBACK_FUSE;
        }
        return BlastProfile.builder()
            .blockEffect(BlastBlockEffect.VANILLA)
            .fuse(fuse)
            .vanillaPower((float) ModConfigs.INDUSTRIAL_BOMB_POWER)
            .vanillaFire(ModConfigs.INDUSTRIAL_BOMB_CAUSES_FIRE)
            .vaporizeEntities(false)
            .initialFlash(false)
            .mushroomCloud(false)
            .build();
    }

    /**
     * Fission. Lays fallout over a configured fraction of the blast radius.
     */
    public static BlastProfile nuclear() {
        return BlastProfile.builder()
            .fuse(NUCLEAR_FUSE)
            .maxRadius(ModConfigs.NUCLEAR_BOMB_MAX_RADIUS)
            .stepPerTick(ModConfigs.NUCLEAR_BOMB_RADIUS_STEP_PER_TICK)
            .radiation(ModConfigs.NUCLEAR_BOMB_RADIATION)
            .falloutRadius((int) (ModConfigs.NUCLEAR_BOMB_MAX_RADIUS * ModConfigs.FALLOUT_RADIUS_FRACTION))
            .build();
    }

    /** Fusion. Built like the nuclear profile, from its own config values. */
    public static BlastProfile hydrogen() {
        return BlastProfile.builder()
            .fuse(HYDROGEN_FUSE)
            .maxRadius(ModConfigs.HYDROGEN_BOMB_MAX_RADIUS)
            .stepPerTick(ModConfigs.HYDROGEN_BOMB_RADIUS_STEP_PER_TICK)
            .radiation(ModConfigs.HYDROGEN_BOMB_RADIATION)
            .falloutRadius((int) (ModConfigs.HYDROGEN_BOMB_MAX_RADIUS * ModConfigs.FALLOUT_RADIUS_FRACTION))
            .build();
    }

    /**
     * Matter/antimatter annihilation. Built like the nuclear profile, with a longer fuse.
     */
    public static BlastProfile antimatter() {
        return BlastProfile.builder()
            .fuse(ANTIMATTER_FUSE)
            .maxRadius(ModConfigs.ANTIMATTER_BOMB_MAX_RADIUS)
            .stepPerTick(ModConfigs.ANTIMATTER_BOMB_RADIUS_STEP_PER_TICK)
            .radiation(ModConfigs.ANTIMATTER_BOMB_RADIATION)
            .falloutRadius((int) (ModConfigs.ANTIMATTER_BOMB_MAX_RADIUS * ModConfigs.FALLOUT_RADIUS_FRACTION))
            .build();
    }

    /**
     * Anti-armour. A cone that damages entities it has line of sight to.
     */
    public static BlastProfile shapedCharge() {
        return BlastProfile.builder()
            .shape(BlastShape.CONE)
            .blockEffect(BlastBlockEffect.NONE)
            .fuse(CONVENTIONAL_FUSE)
            .maxRadius(ModConfigs.SHAPED_CHARGE_RANGE)
            .stepPerTick(4.0)
            .coneAngleDegrees(ModConfigs.SHAPED_CHARGE_CONE_ANGLE)
            .vaporizeEntities(false)
            .entityDamage((float) ModConfigs.SHAPED_CHARGE_DAMAGE)
            .entityDamageNeedsLineOfSight(true)
            .initialFlash(false)
            .mushroomCloud(false)
            .build();
    }

    /** Ignites what the wave reaches and spreads napalm around the centre. */
    public static BlastProfile incendiary() {
        return BlastProfile.builder()
            .blockEffect(BlastBlockEffect.IGNITE)
            .fuse(CONVENTIONAL_FUSE)
            .maxRadius(ModConfigs.INCENDIARY_BOMB_RADIUS)
            .stepPerTick(3.0)
            .napalmRadius(ModConfigs.INCENDIARY_BOMB_NAPALM_RADIUS)
            .vaporizeEntities(false)
            .entityDamage((float) ModConfigs.INCENDIARY_BOMB_DAMAGE)
            .entityDamageNeedsLineOfSight(true)
            .initialFlash(false)
            .mushroomCloud(false)
            .build();
    }

    /** Antipersonnel. Carves no blocks; damages entities in line of sight and throws fragment particles. */
    public static BlastProfile fragmentation() {
        return BlastProfile.builder()
            .blockEffect(BlastBlockEffect.NONE)
            .fuse(CONVENTIONAL_FUSE)
            .maxRadius(ModConfigs.FRAGMENTATION_BOMB_RADIUS)
            .stepPerTick(ModConfigs.FRAGMENTATION_BOMB_RADIUS)
            .carveBlocks(false)
            .vaporizeEntities(false)
            .entityDamage((float) ModConfigs.FRAGMENTATION_BOMB_DAMAGE)
            .entityDamageNeedsLineOfSight(true)
            .fragmentParticles(ModConfigs.FRAGMENTATION_BOMB_PARTICLES)
            .initialFlash(false)
            .mushroomCloud(false)
            .build();
    }

    /**
     * A {@code SHOCKWAVE} that launches blocks up to a resistance limit and damages entities whether or
     * not they are in cover.
     */
    public static BlastProfile seismic() {
        return BlastProfile.builder()
            .shape(BlastShape.SHOCKWAVE)
            .blockEffect(BlastBlockEffect.NONE)
            .fuse(SEISMIC_FUSE)
            .maxRadius(ModConfigs.SEISMIC_CHARGE_RADIUS)
            .stepPerTick(6.0)
            .maxBlockResistance(ModConfigs.SEISMIC_CHARGE_MAX_BLOCK_RESISTANCE)
            .launchBlocks(true)
            .vaporizeEntities(false)
            .entityDamage((float) ModConfigs.SEISMIC_CHARGE_DAMAGE)
            .entityDamageNeedsLineOfSight(false)
            .initialFlash(false)
            .mushroomCloud(false)
            .build();
    }

    // ---------------------------------------------------------------------------------------------------
    //  Chemical
    //
    //  None of these destroy anything. They leave a gas cloud, and the cloud does the harm.
    // ---------------------------------------------------------------------------------------------------

    private static BlastProfile gas(GasAgent agent) {
        // maxRadius only bounds the short wave; the cloud's own radius and duration come from the config
        return BlastProfile.builder()
            .blockEffect(BlastBlockEffect.NONE)
            .fuse(GAS_FUSE)
            .maxRadius(4.0)
            .stepPerTick(4.0)
            .carveBlocks(false)
            .vaporizeEntities(false)
            .gas(agent, ModConfigs.GAS_CLOUD_RADIUS, ModConfigs.GAS_CLOUD_DURATION)
            .initialFlash(false)
            .mushroomCloud(false)
            .build();
    }

    public static BlastProfile mustard() {
        return gas(GasAgent.MUSTARD);
    }

    public static BlastProfile phosgene() {
        return gas(GasAgent.PHOSGENE);
    }

    public static BlastProfile nerveGas() {
        return gas(GasAgent.NERVE);
    }

    /**
     * Liquid nitrogen. Freezes the terrain, and {@code freezeEntities(true)} slows the entities it hits.
     */
    public static BlastProfile cryo() {
        return BlastProfile.builder()
            .blockEffect(BlastBlockEffect.FREEZE)
            .fuse(CONVENTIONAL_FUSE)
            .maxRadius(ModConfigs.CRYO_CHARGE_RADIUS)
            .stepPerTick(4.0)
            .carveBlocks(false)
            .freezesTerrain(true)
            .vaporizeEntities(false)
            .entityDamage((float) ModConfigs.CRYO_CHARGE_DAMAGE)
            .freezeEntities(true)
            .initialFlash(false)
            .mushroomCloud(false)
            .build();
    }

    /**
     * The explosive scatters contaminant and the fallout does the harm afterwards.
     */
    public static BlastProfile dirty() {
        return BlastProfile.builder()
            .blockEffect(BlastBlockEffect.NONE)
            .fuse(CONVENTIONAL_FUSE)
            .maxRadius(ModConfigs.DIRTY_BOMB_RADIUS)
            .stepPerTick(3.0)
            .radiation(ModConfigs.DIRTY_BOMB_RADIATION)
            .falloutRadius(ModConfigs.DIRTY_BOMB_FALLOUT_RADIUS)
            .vaporizeEntities(false)
            .entityDamage(4.0f)
            .initialFlash(false)
            .mushroomCloud(false)
            .build();
    }

    /**
     * Penetrator. Burrows a configured distance before the blast.
     */
    public static BlastProfile bunkerBuster() {
        return BlastProfile.builder()
            .fuse(CONVENTIONAL_FUSE)
            .maxRadius(ModConfigs.BUNKER_BUSTER_RADIUS)
            .stepPerTick(4.0)
            .burrowDistance(ModConfigs.BUNKER_BUSTER_BURROW_DISTANCE)
            .initialFlash(false)
            .mushroomCloud(false)
            .build();
    }
}
