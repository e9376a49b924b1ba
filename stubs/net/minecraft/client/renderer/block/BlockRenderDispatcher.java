// Stand-in for Minecraft's BlockRenderDispatcher: records each single-block draw (state, pose scale, light, overlay).
package net.minecraft.client.renderer.block;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.state.BlockState;

import org.joml.Vector3f;

public class BlockRenderDispatcher {
    public record Draw(BlockState state, Vector3f scale, int packedLight, int packedOverlay) {
    }

    public final List<Draw> draws = new ArrayList<>();

    public void renderSingleBlock(BlockState state, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        draws.add(new Draw(state, poseStack.currentScale(), packedLight, packedOverlay));
    }
}
