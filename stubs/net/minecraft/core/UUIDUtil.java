// Stand-in for Minecraft's UUIDUtil: UUID codecs (JSON int array or string; two longs on the wire).
package net.minecraft.core;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.StreamCodec;

import java.util.UUID;

public final class UUIDUtil {
    private UUIDUtil() {
    }

    public static final Codec<UUID> CODEC = Codec.of(UUIDUtil::read, uuid -> {
        JsonArray array = new JsonArray();
        for (int i : uuidToIntArray(uuid)) {
            array.add(i);
        }
        return DataResult.success(array);
    });

    public static final StreamCodec<ByteBuf, UUID> STREAM_CODEC = StreamCodec.of(
            (buf, uuid) -> buf.writeLong(uuid.getMostSignificantBits()).writeLong(uuid.getLeastSignificantBits()),
            buf -> new UUID(buf.readLong(), buf.readLong()));

    private static DataResult<UUID> read(JsonElement json) {
        if (json instanceof JsonPrimitive p && p.isString()) {
            return DataResult.success(UUID.fromString(p.getAsString()));
        }
        if (json instanceof JsonArray a && a.size() == 4) {
            return DataResult.success(uuidFromIntArray(new int[] {a.get(0).getAsInt(), a.get(1).getAsInt(), a.get(2).getAsInt(), a.get(3).getAsInt()}));
        }
        return DataResult.error(() -> "Not a UUID: " + json);
    }

    public static int[] uuidToIntArray(UUID uuid) {
        long most = uuid.getMostSignificantBits(), least = uuid.getLeastSignificantBits();
        return new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least};
    }

    public static UUID uuidFromIntArray(int[] ints) {
        return new UUID((long) ints[0] << 32 | ints[1] & 0xFFFFFFFFL, (long) ints[2] << 32 | ints[3] & 0xFFFFFFFFL);
    }
}
