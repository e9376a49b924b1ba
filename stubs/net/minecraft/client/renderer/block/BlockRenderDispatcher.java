// Stand-in for Minecraft's BlockRenderDispatcher: records each block draw.
package net.minecraft.client.renderer.block;

import java.util.*;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.state.BlockState;
import org.joml.Vector3f;

public class BlockRenderDispatcher {
    public record Draw(BlockState state, Vector3f scale, int packedLight, int packedOverlay) {}

    public final List<Draw> draws = new ArrayList<>();

    public void renderSingleBlock(BlockState state, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        // Draws nothing; records state, pose scale, light and overlay only.
        draws.add(new Draw(state, poseStack.last().getScale(new Vector3f()), packedLight, packedOverlay));
    }
}
