// Stand-in for Minecraft's MultiBufferSource: vertex buffers (none kept).
package net.minecraft.client.renderer;

public interface MultiBufferSource {}
