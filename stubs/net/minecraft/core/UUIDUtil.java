// Stand-in for Minecraft's UUIDUtil: UUID codecs (JSON int array; two longs on the wire).
package net.minecraft.core;

import com.mojang.serialization.Codec;
import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.StreamCodec;

import java.util.UUID;

public final class UUIDUtil {
    /**
     * There is no length check: fewer than four ints throws, and extra ints are ignored, where
     * Minecraft's codec gives an error for a wrong length.
     */
    public static final Codec<UUID> CODEC = Codec.INT.listOf().xmap(l -> uuidFromIntArray(l.stream().mapToInt(i -> i).toArray()),
            uuid -> java.util.Arrays.stream(uuidToIntArray(uuid)).boxed().toList());
    public static final StreamCodec<ByteBuf, UUID> STREAM_CODEC = StreamCodec.of(
            (buf, uuid) -> buf.writeLong(uuid.getMostSignificantBits()).writeLong(uuid.getLeastSignificantBits()),
            buf -> new UUID(buf.readLong(), buf.readLong()));

    public static int[] uuidToIntArray(UUID uuid) {
        long most = uuid.getMostSignificantBits(), least = uuid.getLeastSignificantBits();
        return new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least};
    }

    public static UUID uuidFromIntArray(int[] ints) {
        return new UUID((long) ints[0] << 32 | ints[1] & 0xFFFFFFFFL, (long) ints[2] << 32 | ints[3] & 0xFFFFFFFFL);
    }
}
