/*
 * Renders a primed TNT-type entity as one fixed block state, chosen when the renderer is built.
 * Over the last ten ticks of the fuse the block swells, and a white-overlay flag switches every
 * five ticks. The pose is pushed before drawing and popped after, so the base renderer gets the
 * stack unchanged.
 */
package com.selnenia.mnwe.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.TntMinecartRenderer;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.block.state.BlockState;

/** Draws a primed bomb as its own block, swelling and flashing white before it goes off, like primed TNT. */
public class PrimedBombRenderer<T extends PrimedTnt> extends EntityRenderer<T> {
    /**
     * Taken from the provider context and used on every frame to draw the block model.
     */
    private final BlockRenderDispatcher blockRenderer;
    /**
     * The block drawn for every entity this renderer handles, so each bomb kind needs its own
     * renderer instance.
     */
    private final BlockState state;

    public PrimedBombRenderer(EntityRendererProvider.Context context, BlockState state) {
        super(context);
        this.shadowRadius = 0.5F;
        this.blockRenderer = context.getBlockRenderDispatcher();
        this.state = state;
    }

    @Override
    public void render(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.pushPose();
        // Lifting by half a block makes the scale below pivot on the block's centre; the later
        // -0.5 offset moves the model's corner back to the origin.
        poseStack.translate(0.0F, 0.5F, 0.0F);
        final int fuse = entity.getFuse();
        // Example: fuse 5 and partialTicks 0.5 give 5.5, so swell = 1 - 0.55 = 0.45, then 0.2025,
        // then about 0.041 after two squarings, so scale is about 1.012; at fuse 0 and
        // partialTicks 1 the scale reaches 1.3.
        if (fuse - partialTicks + 1.0F < 10.0F) {
            // Swell over the last ten ticks.
            float swell = 1.0F - (fuse - partialTicks + 1.0F) / 10.0F;
            // Clamping keeps swell in 0..1 even when the fuse term drops below zero, so the scale
            // never goes past 1.3.
            swell = Mth.clamp(swell, 0.0F, 1.0F);
            swell *= swell;
            swell *= swell;
            final float scale = 1.0F + swell * 0.3F;
            poseStack.scale(scale, scale, scale);
        }
        poseStack.translate(-0.5F, -0.5F, -0.5F);
        // Integer division makes the flag true for fuse 0–4 and 10–14 and false for 5–9, so the
        // overlay switches every five ticks.
        TntMinecartRenderer.renderWhiteSolidBlock(blockRenderer, state, poseStack, buffer, packedLight, fuse / 5 % 2 == 0);
        poseStack.popPose();
        // Called after popPose, so the base renderer draws with the entity's own pose and not the
        // scaled one.
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(T entity) {
        // The block model's sprites live on the block atlas, so that atlas is returned and not a
        // separate entity texture.
        return TextureAtlas.LOCATION_BLOCKS;
    }
}
