// Stand-in helper for Minecraft's tag loading: resolves data/<ns>/tags/<registry>/<path>.json (plus tags bound in code).
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.resources.DataResources;
import net.minecraft.resources.ResourceLocation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TagLoader {
    private static final Map<TagKey<?>, Set<ResourceLocation>> BOUND = new HashMap<>();
    private static final Map<TagKey<?>, Set<ResourceLocation>> RESOLVED = new HashMap<>();

    private TagLoader() {
    }

    /** Adds members to a tag in code (vanilla tags with no data file here). */
    public static synchronized void bind(TagKey<?> tag, ResourceLocation... ids) {
        BOUND.computeIfAbsent(tag, k -> new LinkedHashSet<>()).addAll(List.of(ids));
        RESOLVED.clear();
    }

    public static boolean contains(TagKey<?> tag, ResourceLocation id) {
        return id != null && values(tag).contains(id);
    }

    /** The ids in the tag, nested tags expanded. */
    public static synchronized Set<ResourceLocation> values(TagKey<?> tag) {
        Set<ResourceLocation> cached = RESOLVED.get(tag);
        if (cached == null) {
            cached = resolve(tag, new HashSet<>());
            RESOLVED.put(tag, cached);
        }
        return cached;
    }

    private static Set<ResourceLocation> resolve(TagKey<?> tag, Set<TagKey<?>> visiting) {
        Set<ResourceLocation> out = new LinkedHashSet<>();
        if (!visiting.add(tag)) {
            return out;
        }
        String folder = "tags/" + tag.registry().location().getPath();
        for (JsonElement file : DataResources.listAll(folder).getOrDefault(tag.location(), List.of())) {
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
