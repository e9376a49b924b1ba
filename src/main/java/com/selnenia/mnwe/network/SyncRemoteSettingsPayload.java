/*
 * Defines a network message carrying one int fuse value and two boolean flags, encoded in a fixed
 * order by a composite codec.
 */
package com.selnenia.mnwe.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SyncRemoteSettingsPayload(int fuse, boolean sequential, boolean ignoreRedstone) implements CustomPacketPayload {

    public static final Type<SyncRemoteSettingsPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("mnwe", "sync_remote_settings")
    );

    /**
     * Fields are written and read in the order listed: a fixed four-byte int and then two
     * booleans. Both sides must use this same codec, or the flags would be read from the wrong
     * bytes. Decoding passes the three values positionally to the record constructor.
     */
    public static final StreamCodec<FriendlyByteBuf, SyncRemoteSettingsPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT, SyncRemoteSettingsPayload::fuse,
            ByteBufCodecs.BOOL, SyncRemoteSettingsPayload::sequential,
            ByteBufCodecs.BOOL, SyncRemoteSettingsPayload::ignoreRedstone,
            SyncRemoteSettingsPayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
