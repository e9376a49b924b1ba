/*
 * Defines a network message that carries no data, so its arrival alone is the signal; only its
 * type id tells it apart from other custom payloads.
 */
package com.selnenia.mnwe.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record DetonateBombsPayload() implements CustomPacketPayload {

    public static final Type<DetonateBombsPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("mnwe", "detonate_bombs")
    );

    /**
     * unit writes zero bytes when encoding and hands back this one instance on every decode, which
     * works because an empty record has no state to restore.
     */
    public static final StreamCodec<ByteBuf, DetonateBombsPayload> STREAM_CODEC = 
            StreamCodec.unit(new DetonateBombsPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
