/*
 * Links a bomb id string to a dimension-qualified position. CODEC stores it under the keys
 * "bomb_id" and "pos", and STREAM_CODEC sends it over the network; both rebuild the record through
 * its canonical constructor.
 */
package com.selnenia.mnwe.common.item.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.GlobalPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public record LinkedBomb(String bombId, GlobalPos pos) {
    public static final Codec<LinkedBomb> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    Codec.STRING.fieldOf("bomb_id").forGetter(LinkedBomb::bombId),
                    GlobalPos.CODEC.fieldOf("pos").forGetter(LinkedBomb::pos)
            ).apply(instance, LinkedBomb::new)
    );

    /**
     * The string is written before the position, so writing and reading must keep this field
     * order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, LinkedBomb> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8, LinkedBomb::bombId,
            GlobalPos.STREAM_CODEC, LinkedBomb::pos,
            LinkedBomb::new
    );
}
