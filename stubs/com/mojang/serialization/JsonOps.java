// Stand-in for DataFixerUpper's JsonOps: marks gson JsonElement as the codec data format.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public final class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();
}
