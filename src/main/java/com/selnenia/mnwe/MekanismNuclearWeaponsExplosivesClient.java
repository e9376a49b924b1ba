/*
 * Client-only entry point, loaded only on Dist.CLIENT, which hooks two listeners onto the mod
 * event bus. One binds the warhead assembler menu type to its screen. The other gives each
 * primed-bomb entity type a PrimedBombRenderer that draws the default state of the matching bomb
 * block, and gives the gas cloud entity a renderer that draws nothing. Because the class is
 * limited to the client dist, these client rendering and GUI classes are referenced only from
 * client code.
 */
package com.selnenia.mnwe;

import com.selnenia.mnwe.client.gui.WarheadAssemblerScreen;
import com.selnenia.mnwe.client.renderer.PrimedBombRenderer;
import com.selnenia.mnwe.registry.MekContainers;
import com.selnenia.mnwe.registry.ModBlocks;
import com.selnenia.mnwe.registry.ModEntities;

import mekanism.client.ClientRegistrationUtil;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@Mod(value=MekanismNuclearWeaponsExplosives.MODID, dist= Dist.CLIENT)
public class MekanismNuclearWeaponsExplosivesClient {
    public MekanismNuclearWeaponsExplosivesClient(IEventBus modEventBus, ModContainer container) {
        // addListener picks the event type from the method reference's parameter, so each listener
        // fires only for its own registration event.
        modEventBus.addListener(MekanismNuclearWeaponsExplosivesClient::registerRenderers);
        // Register screens
        modEventBus.addListener(MekanismNuclearWeaponsExplosivesClient::registerScreens);
    }

    private static void registerScreens(RegisterMenuScreensEvent event) {
        // Mekanism's helper pairs the container type with the screen constructor, so opening a
        // warhead assembler menu on the client shows a WarheadAssemblerScreen.
        ClientRegistrationUtil.registerScreen(event, MekContainers.WARHEAD_ASSEMBLER, WarheadAssemblerScreen::new);
    }

    /**
     * Each entity type is paired with its own bomb block. A mismatched pair would make a primed
     * bomb look like a different bomb. The block's default state is fetched inside the factory
     * lambda, when the renderer is actually built.
     */
    private static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Renderers
        event.registerEntityRenderer(ModEntities.INDUSTRIAL_BOMB_ENTITY.get(),
                context -> new PrimedBombRenderer<>(context, ModBlocks.INDUSTRIAL_BOMB.get().defaultBlockState()));
        event.registerEntityRenderer(ModEntities.HYDROGEN_BOMB_ENTITY.get(),
                context -> new PrimedBombRenderer<>(context, ModBlocks.HYDROGEN_BOMB.get().defaultBlockState()));
        event.registerEntityRenderer(ModEntities.NUCLEAR_BOMB_ENTITY.get(),
                context -> new PrimedBombRenderer<>(context, ModBlocks.NUCLEAR_BOMB.get().defaultBlockState()));
        event.registerEntityRenderer(ModEntities.ANTIMATTER_BOMB_ENTITY.get(),
                context -> new PrimedBombRenderer<>(context, ModBlocks.ANTIMATTER_BOMB.get().defaultBlockState()));
        event.registerEntityRenderer(ModEntities.SHAPED_CHARGE_ENTITY.get(),
                context -> new PrimedBombRenderer<>(context, ModBlocks.SHAPED_CHARGE.get().defaultBlockState()));
        event.registerEntityRenderer(ModEntities.INCENDIARY_BOMB_ENTITY.get(),
                context -> new PrimedBombRenderer<>(context, ModBlocks.INCENDIARY_BOMB.get().defaultBlockState()));

        event.registerEntityRenderer(ModEntities.FRAGMENTATION_BOMB_ENTITY.get(),
                context -> new PrimedBombRenderer<>(context, ModBlocks.FRAGMENTATION_BOMB.get().defaultBlockState()));
        event.registerEntityRenderer(ModEntities.SEISMIC_CHARGE_ENTITY.get(),
                context -> new PrimedBombRenderer<>(context, ModBlocks.SEISMIC_CHARGE.get().defaultBlockState()));
        event.registerEntityRenderer(ModEntities.BUNKER_BUSTER_ENTITY.get(),
                context -> new PrimedBombRenderer<>(context, ModBlocks.BUNKER_BUSTER.get().defaultBlockState()));

        event.registerEntityRenderer(ModEntities.MUSTARD_BOMB_ENTITY.get(),
                context -> new PrimedBombRenderer<>(context, ModBlocks.MUSTARD_BOMB.get().defaultBlockState()));
        event.registerEntityRenderer(ModEntities.PHOSGENE_BOMB_ENTITY.get(),
                context -> new PrimedBombRenderer<>(context, ModBlocks.PHOSGENE_BOMB.get().defaultBlockState()));
        event.registerEntityRenderer(ModEntities.NERVE_GAS_BOMB_ENTITY.get(),
                context -> new PrimedBombRenderer<>(context, ModBlocks.NERVE_GAS_BOMB.get().defaultBlockState()));

        event.registerEntityRenderer(ModEntities.CRYO_CHARGE_ENTITY.get(),
                context -> new PrimedBombRenderer<>(context, ModBlocks.CRYO_CHARGE.get().defaultBlockState()));
        event.registerEntityRenderer(ModEntities.DIRTY_BOMB_ENTITY.get(),
                context -> new PrimedBombRenderer<>(context, ModBlocks.DIRTY_BOMB.get().defaultBlockState()));

        // The gas cloud has no visible model, but it still gets a renderer registered;
        // NoopRenderer draws nothing.
        event.registerEntityRenderer(ModEntities.GAS_CLOUD.get(), NoopRenderer::new);
    }
}
