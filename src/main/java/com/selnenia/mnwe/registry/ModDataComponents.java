/*
 * Registers the bomb_remote_data item component, which carries BombRemoteData on bomb remote
 * stacks. The persistent codec writes it into saved item data, and the stream codec sends it to
 * clients.
 */
package com.selnenia.mnwe.registry;

import com.selnenia.mnwe.common.item.component.BombRemoteData;

import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Custom data component registration for MNWE.
 */
public class ModDataComponents {

    /**
     * Must be attached to the mod event bus before BOMB_REMOTE_DATA.get() can be used, because the
     * component type is created only when this register is filled.
     */
    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENTS =
            DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "mnwe");

    /** Paired bomb data stored on Bomb Remote items. */
    public static final Supplier<DataComponentType<BombRemoteData>> BOMB_REMOTE_DATA =
            DATA_COMPONENTS.register("bomb_remote_data", () ->
                    DataComponentType.<BombRemoteData>builder()
                            .persistent(BombRemoteData.CODEC)
                            .networkSynchronized(BombRemoteData.STREAM_CODEC)
                            .build());
}
