// Stand-in for Minecraft's MultiBufferSource: where render calls would put their vertices (nothing is kept here).
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
