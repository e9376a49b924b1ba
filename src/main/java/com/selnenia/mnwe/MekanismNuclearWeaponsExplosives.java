/*
 * Bootstraps the mod on the common side. The constructor loads the configs, then attaches the
 * block, item, entity, chemical, machine-block, block-entity, container, recipe, creative-tab and
 * data-component registries to the mod event bus, and adds the network registration listener.
 * registerPayloads declares a client-to-server settings payload. Its handler takes the fuse,
 * sequential and ignore-redstone values the bomb remote screen sends and writes them onto the
 * remote item in the sending player's main hand.
 */
package com.selnenia.mnwe;

import com.mojang.logging.LogUtils;
import com.selnenia.mnwe.common.item.BombRemoteItem;
import com.selnenia.mnwe.common.item.component.BombRemoteData;
import com.selnenia.mnwe.config.ModConfigs;
import com.selnenia.mnwe.network.ModNetwork;
import com.selnenia.mnwe.network.SyncRemoteSettingsPayload;
import com.selnenia.mnwe.registry.MekBlockEntities;
import com.selnenia.mnwe.registry.MekBlocks;
import com.selnenia.mnwe.registry.MekContainers;
import com.selnenia.mnwe.registry.ModBlocks;
import com.selnenia.mnwe.registry.ModChemicals;
import com.selnenia.mnwe.registry.ModCreativeTabs;
import com.selnenia.mnwe.registry.ModDataComponents;
import com.selnenia.mnwe.registry.ModEntities;
import com.selnenia.mnwe.registry.ModItems;
import com.selnenia.mnwe.registry.ModRecipes;

import java.io.IOException;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.slf4j.Logger;

@Mod("mnwe")
public class MekanismNuclearWeaponsExplosives {
    public static final String MODID = "mnwe";
    public static final Logger LOGGER = LogUtils.getLogger();

    public MekanismNuclearWeaponsExplosives(IEventBus modEventBus) {
        try {
            // A config failure is only logged, so construction goes on and the registries below
            // are still attached.
            ModConfigs.registerConfigs();
        } catch (IOException e) {
            LOGGER.error("Failed to register configs", e);
        }
        // Each deferred register has to be attached here in the constructor, before the bus fires
        // the registration events that fill it.
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModEntities.ENTITIES.register(modEventBus);
        ModChemicals.CHEMICALS.register(modEventBus);

        MekBlocks.BLOCKS.register(modEventBus);
        MekBlockEntities.BLOCK_ENTITY_TYPES.register(modEventBus);
        MekContainers.CONTAINER_TYPES.register(modEventBus);
        ModRecipes.RECIPE_TYPES.register(modEventBus);
        ModRecipes.RECIPE_SERIALIZERS.register(modEventBus);

        ModCreativeTabs.CREATIVE_MODE_TABS.register(modEventBus);

        ModDataComponents.DATA_COMPONENTS.register(modEventBus);

        modEventBus.addListener(ModNetwork::register);
    }

    @SubscribeEvent
    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        final PayloadRegistrar registrar = event.registrar(MODID);
        // playToServer accepts this payload only when it travels from client to server.
        // enqueueWork moves the item change off the network thread onto the server's main thread.
        registrar.playToServer(
                SyncRemoteSettingsPayload.TYPE,
                SyncRemoteSettingsPayload.STREAM_CODEC,
                (payload, context) -> {
                    context.enqueueWork(() -> {
                        Player player = context.player();
                        // Only the main hand is checked. If the player holds something other than
                        // a BombRemoteItem there, the payload is dropped without effect.
                        ItemStack stack = player.getMainHandItem();
                        if (stack.getItem() instanceof BombRemoteItem) {
                            BombRemoteData data = stack.getOrDefault(ModDataComponents.BOMB_REMOTE_DATA.get(), BombRemoteData.DEFAULT);
                            // The record is rebuilt from the stored data, or from DEFAULT if the
                            // component is missing. The linked bombs and owner are kept, and only
                            // the three settings are taken from the payload, so a client cannot
                            // change links or ownership this way.
                            stack.set(ModDataComponents.BOMB_REMOTE_DATA.get(),
                                    new BombRemoteData(data.linkedBombs(), payload.fuse(), payload.sequential(), payload.ignoreRedstone(), data.owner()));
                        }
                    });
                }
        );
    }
}
