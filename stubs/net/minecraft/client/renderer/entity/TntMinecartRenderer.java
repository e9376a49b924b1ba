// Stand-in for Minecraft's TntMinecartRenderer: its white-flash block helper.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.world.level.block.state.BlockState;

public class TntMinecartRenderer {
    public static void renderWhiteSolidBlock(BlockRenderDispatcher dispatcher, BlockState state, PoseStack poseStack,
            MultiBufferSource buffer, int packedLight, boolean whiteOverlay) {
        // The packed overlay: u = 15 (white) or 0, v = 10 (no red).
        dispatcher.renderSingleBlock(state, poseStack, buffer, packedLight, (whiteOverlay ? 15 : 0) | 10 << 16);
    }
}
