// Stand-in for NeoForge's PacketDistributor: encodes, decodes and handles a payload.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void sendToServer(CustomPacketPayload payload) {
        // The payload is handled at once on this thread after a buffer round trip; NeoForge sends
        // it over the connection.
        var entry = (PayloadRegistrar.Entry<T>) PayloadRegistrar.TO_SERVER.get(payload.type().id());
        MinecraftServer server = MinecraftServer.current();
        var buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), server.registryAccess());
        entry.codec().encode(buf, (T) payload);
        ServerPlayer sender = server.getPlayer(Minecraft.getInstance().player.getUUID());
        entry.handler().handle(entry.codec().decode(buf), () -> sender);
    }
}
