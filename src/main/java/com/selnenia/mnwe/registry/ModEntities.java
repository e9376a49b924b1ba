/*
 * Registers the mod's entity types into one deferred entity-type register under the mnwe
 * namespace. Fourteen primed bomb types are built by the shared primed helper from each class's
 * (type, level) constructor. The gas cloud is built separately, with a 1 by 1 box and a 20-tick
 * update interval. Each field is a supplier that resolves only after the entity-type registry
 * event has filled the register. This is why the bomb constructors that call get() on these fields
 * only work after registration.
 */
package com.selnenia.mnwe.registry;

import com.selnenia.mnwe.common.entity.AntimatterBombEntity;
import com.selnenia.mnwe.common.entity.BunkerBusterEntity;
import com.selnenia.mnwe.common.entity.CryoChargeEntity;
import com.selnenia.mnwe.common.entity.DirtyBombEntity;
import com.selnenia.mnwe.common.entity.FragmentationBombEntity;
import com.selnenia.mnwe.common.entity.GasCloudEntity;
import com.selnenia.mnwe.common.entity.HydrogenBombEntity;
import com.selnenia.mnwe.common.entity.IncendiaryBombEntity;
import com.selnenia.mnwe.common.entity.IndustrialBombEntity;
import com.selnenia.mnwe.common.entity.MustardBombEntity;
import com.selnenia.mnwe.common.entity.NerveGasBombEntity;
import com.selnenia.mnwe.common.entity.NuclearBombEntity;
import com.selnenia.mnwe.common.entity.PhosgeneBombEntity;
import com.selnenia.mnwe.common.entity.SeismicChargeEntity;
import com.selnenia.mnwe.common.entity.ShapedChargeEntity;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.item.PrimedTnt;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Entity type registration for MNWE: one primed entity per bomb block, named as the block, and the gas cloud.
 */
public class ModEntities {
    /**
     * Each name registered here becomes an id mnwe:<name>, so the bomb entity ids match the block
     * names they are primed from.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "mnwe");

    public static final Supplier<EntityType<IndustrialBombEntity>> INDUSTRIAL_BOMB_ENTITY =
            primed("industrial_bomb", IndustrialBombEntity::new);

    public static final Supplier<EntityType<NuclearBombEntity>> NUCLEAR_BOMB_ENTITY =
            primed("nuclear_bomb", NuclearBombEntity::new);

    public static final Supplier<EntityType<HydrogenBombEntity>> HYDROGEN_BOMB_ENTITY =
            primed("hydrogen_bomb", HydrogenBombEntity::new);

    public static final Supplier<EntityType<AntimatterBombEntity>> ANTIMATTER_BOMB_ENTITY =
            primed("antimatter_bomb", AntimatterBombEntity::new);

    public static final Supplier<EntityType<ShapedChargeEntity>> SHAPED_CHARGE_ENTITY =
            primed("shaped_charge", ShapedChargeEntity::new);

    public static final Supplier<EntityType<IncendiaryBombEntity>> INCENDIARY_BOMB_ENTITY =
            primed("incendiary_bomb", IncendiaryBombEntity::new);

    public static final Supplier<EntityType<FragmentationBombEntity>> FRAGMENTATION_BOMB_ENTITY =
            primed("fragmentation_bomb", FragmentationBombEntity::new);

    public static final Supplier<EntityType<SeismicChargeEntity>> SEISMIC_CHARGE_ENTITY =
            primed("seismic_charge", SeismicChargeEntity::new);

    public static final Supplier<EntityType<BunkerBusterEntity>> BUNKER_BUSTER_ENTITY =
            primed("bunker_buster", BunkerBusterEntity::new);

    public static final Supplier<EntityType<MustardBombEntity>> MUSTARD_BOMB_ENTITY =
            primed("mustard_bomb", MustardBombEntity::new);

    public static final Supplier<EntityType<PhosgeneBombEntity>> PHOSGENE_BOMB_ENTITY =
            primed("phosgene_bomb", PhosgeneBombEntity::new);

    public static final Supplier<EntityType<NerveGasBombEntity>> NERVE_GAS_BOMB_ENTITY =
            primed("nerve_gas_bomb", NerveGasBombEntity::new);

    public static final Supplier<EntityType<CryoChargeEntity>> CRYO_CHARGE_ENTITY =
            primed("cryo_charge", CryoChargeEntity::new);

    public static final Supplier<EntityType<DirtyBombEntity>> DIRTY_BOMB_ENTITY =
            primed("dirty_bomb", DirtyBombEntity::new);

    /**
     * Unlike the primed bombs, the cloud gets a 1 by 1 box and sends position updates every 20
     * ticks instead of 10.
     */
    public static final Supplier<EntityType<GasCloudEntity>> GAS_CLOUD =
            ENTITIES.register("gas_cloud", () -> EntityType.Builder.<GasCloudEntity>of(GasCloudEntity::new, MobCategory.MISC)
                    .fireImmune()
                    .sized(1.0F, 1.0F)
                    .clientTrackingRange(10)
                    .updateInterval(20)
                    .build("gas_cloud"));

    /** A primed bomb: sized and fire-immune like vanilla primed TNT. */
    private static <T extends PrimedTnt> Supplier<EntityType<T>> primed(String name, EntityType.EntityFactory<T> factory) {
        // The builder lambda runs only when the registry event fires, not when the class loads.
        // The registry name is also passed to build, so both ids are always the same string.
        return ENTITIES.register(name, () -> EntityType.Builder.of(factory, MobCategory.MISC)
                .fireImmune()
                .sized(0.98F, 0.98F)
                .clientTrackingRange(10)
                .updateInterval(10)
                .build(name));
    }
}
