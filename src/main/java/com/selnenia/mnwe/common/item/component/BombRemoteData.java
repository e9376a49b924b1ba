/*
 * Holds a bomb remote's state as an immutable record: linked bombs, fuse, two mode flags and an
 * optional owner. Changes build a new record through the with-methods, and two codecs carry it to
 * saved data and over the network in constructor field order.
 */
package com.selnenia.mnwe.common.item.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.UUIDUtil;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public record BombRemoteData(List<LinkedBomb> linkedBombs, int fuse, boolean sequential, boolean ignoreRedstone, Optional<UUID> owner) {

    // Default: no linked bombs, 100-tick fuse, not sequential, redstone not ignored, no owner
    public static final BombRemoteData DEFAULT = new BombRemoteData(
            List.of(),
            100,
            false,
            false,
            Optional.empty()
    );

    /**
     * Owner uses optionalFieldOf, so saved data with no owner decodes to Optional.empty instead of
     * failing; the other four fields are required.
     */
    public static final Codec<BombRemoteData> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    LinkedBomb.CODEC.listOf().fieldOf("linked_bombs").forGetter(BombRemoteData::linkedBombs),
                    Codec.INT.fieldOf("fuse").forGetter(BombRemoteData::fuse),
                    Codec.BOOL.fieldOf("sequential").forGetter(BombRemoteData::sequential),
                    Codec.BOOL.fieldOf("ignore_redstone").forGetter(BombRemoteData::ignoreRedstone),
                    UUIDUtil.CODEC.optionalFieldOf("owner").forGetter(BombRemoteData::owner)
            ).apply(instance, BombRemoteData::new)
    );

    /**
     * Decodes the bomb list into an ArrayList and writes the owner as an optional UUID.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, BombRemoteData> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.collection(ArrayList::new, LinkedBomb.STREAM_CODEC), BombRemoteData::linkedBombs,
            ByteBufCodecs.INT, BombRemoteData::fuse,
            ByteBufCodecs.BOOL, BombRemoteData::sequential,
            ByteBufCodecs.BOOL, BombRemoteData::ignoreRedstone,
            ByteBufCodecs.optional(UUIDUtil.STREAM_CODEC), BombRemoteData::owner,
            BombRemoteData::new
    );

    // Adds the bomb unless one at the same position is already linked
    public BombRemoteData withNewBomb(LinkedBomb bomb) {
        // Copies first because linkedBombs may be immutable, as the List.of in DEFAULT is.
        List<LinkedBomb> newBombs = new ArrayList<>(this.linkedBombs);
        // Duplicates are matched by position only, so relinking a spot under a different block id
        // keeps the first entry.
        if (newBombs.stream().noneMatch(b -> b.pos().equals(bomb.pos()))) {
            newBombs.add(bomb);
        }
        return new BombRemoteData(newBombs, this.fuse, this.sequential, this.ignoreRedstone, this.owner);
    }

    /**
     * Replaces any existing owner and keeps every other field.
     */
    public BombRemoteData withOwner(UUID newOwner) {
        return new BombRemoteData(this.linkedBombs, this.fuse, this.sequential, this.ignoreRedstone, Optional.of(newOwner));
    }
}
