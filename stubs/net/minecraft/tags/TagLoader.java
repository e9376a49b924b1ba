// Stand-in helper for Minecraft's tag loading: resolves data/<ns>/tags/<registry>/<path>.json (plus tags bound in code).
package net.minecraft.tags;

import com.google.gson.*;
import net.minecraft.resources.*;

import java.util.*;

public final class TagLoader {
    private static final Map<TagKey<?>, Set<ResourceLocation>> BOUND = new HashMap<>();
    private static final Map<TagKey<?>, Set<ResourceLocation>> RESOLVED = new HashMap<>();

    /** Adds members to a tag in code (vanilla tags with no data file here). */
    public static synchronized void bind(TagKey<?> tag, ResourceLocation... ids) {
        BOUND.computeIfAbsent(tag, k -> new LinkedHashSet<>()).addAll(List.of(ids));
        RESOLVED.clear();
    }

    public static synchronized boolean contains(TagKey<?> tag, ResourceLocation id) {
        if (!RESOLVED.containsKey(tag)) {
            RESOLVED.put(tag, resolve(tag, new HashSet<>()));
        }
        return RESOLVED.get(tag).contains(id);
    }

    /** The ids in the tag, nested tags expanded. */
    private static Set<ResourceLocation> resolve(TagKey<?> tag, Set<TagKey<?>> visiting) {
        Set<ResourceLocation> out = new LinkedHashSet<>();
        // A tag met again while expanding, or one with no file, adds nothing here; Minecraft
        // reports cycles and missing required references as errors, and skips missing optional
        // entries.
        if (!visiting.add(tag)) {
            return out;
        }
        for (JsonElement file : DataResources.listAll("tags/" + tag.registry().location().getPath()).getOrDefault(tag.location(), List.of())) {
            JsonObject obj = file.getAsJsonObject();
            if (obj.has("replace") && obj.get("replace").getAsBoolean()) {
                out.clear();
            }
            for (JsonElement entry : obj.getAsJsonArray("values")) {
                String id = entry.isJsonObject() ? entry.getAsJsonObject().get("id").getAsString() : entry.getAsString();
                if (id.startsWith("#")) {
                    out.addAll(resolve(new TagKey<>(tag.registry(), ResourceLocation.parse(id.substring(1))), visiting));
                } else {
                    out.add(ResourceLocation.parse(id));
                }
            }
        }
        out.addAll(BOUND.getOrDefault(tag, Set.of()));
        visiting.remove(tag);
        return out;
    }
}
