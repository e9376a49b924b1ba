// Stand-in for NeoForge's PacketDistributor: "sends" a payload by encoding and decoding it and running its handler.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    private PacketDistributor() {
    }

    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        deliver(payload);
        for (CustomPacketPayload other : payloads) {
            deliver(other);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(CustomPacketPayload payload) {
        PayloadRegistrar.Entry<T> entry = (PayloadRegistrar.Entry<T>) PayloadRegistrar.TO_SERVER.get(payload.type().id());
        if (entry == null) {
            throw new IllegalStateException("No server-bound handler for payload " + payload.type().id());
        }
        MinecraftServer server = MinecraftServer.current();
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), server.registryAccess());
        entry.codec().encode(buf, (T) payload);
        T received = entry.codec().decode(buf);
        ServerPlayer sender = serverPlayer(server);
        entry.handler().handle(received, () -> sender);
    }

    private static ServerPlayer serverPlayer(MinecraftServer server) {
        var client = Minecraft.getInstance().player;
        if (client == null) {
            throw new IllegalStateException("No client player to send from");
        }
        for (ServerLevel level : server.getAllLevels()) {
            for (ServerPlayer player : level.players()) {
                if (player.getUUID().equals(client.getUUID())) {
                    return player;
                }
            }
        }
        throw new IllegalStateException("No server player with UUID " + client.getUUID());
    }
}
