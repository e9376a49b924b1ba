// Stand-in helper (no Minecraft twin) for the game's resource manager: reads data/ and assets/ JSON from the classpath.
package net.minecraft.resources;

import com.google.gson.*;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

public final class DataResources {
    private static final Map<String, Map<ResourceLocation, List<JsonElement>>> FOLDERS = new HashMap<>();
    private static final Map<String, Map<String, List<URL>>> ROOTS = new HashMap<>();
    private static Map<String, String> lang;

    /** Every data/<ns>/<folder>/<path>.json keyed ns:path; when several share an id the last on the classpath wins. */
    public static Map<ResourceLocation, JsonElement> list(String folder) {
        Map<ResourceLocation, JsonElement> out = new LinkedHashMap<>();
        listAll(folder).forEach((id, jsons) -> out.put(id, jsons.getLast()));
        return out;
    }

    /** Like list, keeping every file of an id in classpath order (tags merge them). */
    public static synchronized Map<ResourceLocation, List<JsonElement>> listAll(String folder) {
        return FOLDERS.computeIfAbsent(folder, f -> {
            Map<ResourceLocation, List<JsonElement>> out = new LinkedHashMap<>();
            files("data").forEach((path, urls) -> {
                String[] parts = path.split("/", 2);
                if (parts.length == 2 && parts[1].startsWith(f + "/") && parts[1].endsWith(".json")) {
                    ResourceLocation id = ResourceLocation.fromNamespaceAndPath(parts[0], parts[1].substring(f.length() + 1, parts[1].length() - 5));
                    urls.forEach(url -> out.computeIfAbsent(id, k -> new ArrayList<>()).add(parse(url)));
                }
            });
            return out;
        });
    }

    /** Every assets/<ns>/lang/en_us.json merged into one key -> text map. */
    public static synchronized Map<String, String> lang() {
        if (lang == null) {
            lang = new HashMap<>();
            files("assets").forEach((path, urls) -> {
                if (path.matches("[^/]+/lang/en_us\\.json")) {
                    urls.forEach(url -> parse(url).getAsJsonObject().entrySet().forEach(e -> lang.put(e.getKey(), e.getValue().getAsString())));
                }
            });
        }
        return lang;
    }

    private static JsonElement parse(URL url) {
        try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read " + url, e);
        }
    }

    /** Files under a classpath root folder (in directories or jars), keyed by their path below it, each with the URLs holding it. */
    private static Map<String, List<URL>> files(String root) {
        return ROOTS.computeIfAbsent(root, r -> {
            Map<String, List<URL>> out = new LinkedHashMap<>();
            try {
                for (URL url : new LinkedHashSet<>(Collections.list(Thread.currentThread().getContextClassLoader().getResources(r)))) {
                    URI uri = url.toURI();
                    try (FileSystem jar = uri.getScheme().equals("jar") ? FileSystems.newFileSystem(uri, Map.of()) : null;
                         Stream<Path> walk = Files.walk(Path.of(uri))) {
                        for (Path file : walk.filter(Files::isRegularFile).sorted().toList()) {
                            out.computeIfAbsent(Path.of(uri).relativize(file).toString(), k -> new ArrayList<>()).add(file.toUri().toURL());
                        }
                    }
                }
            } catch (IOException | URISyntaxException e) {
                throw new IllegalStateException("Cannot scan classpath folder " + r, e);
            }
            return out;
        });
    }
}
