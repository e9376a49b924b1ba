// Stand-in helper (no Minecraft twin) for the game's resource manager: reads data/ and assets/ JSON from the classpath.
package net.minecraft.resources;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public final class DataResources {
    private static final Map<String, Map<ResourceLocation, List<JsonElement>>> FOLDERS = new LinkedHashMap<>();
    private static final Map<String, Map<String, List<URL>>> ROOTS = new LinkedHashMap<>();
    private static Map<String, String> lang;

    private DataResources() {
    }

    /** Every data/<ns>/<folder>/<path>.json keyed ns:path; when several share an id the last on the classpath wins. */
    public static Map<ResourceLocation, JsonElement> list(String folder) {
        Map<ResourceLocation, JsonElement> out = new LinkedHashMap<>();
        listAll(folder).forEach((id, jsons) -> out.put(id, jsons.get(jsons.size() - 1)));
        return out;
    }

    /** Like list, keeping every file of an id in classpath order (tags merge them). */
    public static synchronized Map<ResourceLocation, List<JsonElement>> listAll(String folder) {
        return FOLDERS.computeIfAbsent(folder, f -> {
            Map<ResourceLocation, List<JsonElement>> out = new LinkedHashMap<>();
            files("data").forEach((rel, urls) -> {
                int slash = rel.indexOf('/');
                String rest = rel.substring(slash + 1);
                if (slash > 0 && rest.startsWith(f + "/") && rest.endsWith(".json")) {
                    ResourceLocation id = ResourceLocation.fromNamespaceAndPath(rel.substring(0, slash),
                            rest.substring(f.length() + 1, rest.length() - 5));
                    urls.forEach(url -> out.computeIfAbsent(id, k -> new ArrayList<>()).add(parse(url)));
                }
            });
            return Collections.unmodifiableMap(out);
        });
    }

    /** Every assets/<ns>/lang/en_us.json merged into one key -> text map. */
    public static synchronized Map<String, String> lang() {
        if (lang == null) {
            Map<String, String> out = new LinkedHashMap<>();
            files("assets").forEach((rel, urls) -> {
                if (rel.matches("[^/]+/lang/en_us\\.json")) {
                    urls.forEach(url -> parse(url).getAsJsonObject().entrySet().forEach(e -> out.put(e.getKey(), e.getValue().getAsString())));
                }
            });
            lang = Collections.unmodifiableMap(out);
        }
        return lang;
    }

    private static JsonElement parse(URL url) {
        try (InputStream in = url.openStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read " + url, e);
        }
    }

    /** Files under a classpath root folder, keyed by their path below it, each with the URLs holding it. */
    private static Map<String, List<URL>> files(String root) {
        return ROOTS.computeIfAbsent(root, r -> {
            Map<String, List<URL>> out = new LinkedHashMap<>();
            try {
                ClassLoader loader = Thread.currentThread().getContextClassLoader();
                Enumeration<URL> roots = (loader != null ? loader : DataResources.class.getClassLoader()).getResources(r);
                List<URL> seen = new ArrayList<>();
                while (roots.hasMoreElements()) {
                    URL url = roots.nextElement();
                    if (seen.contains(url)) {
                        continue;
                    }
                    seen.add(url);
                    if (url.getProtocol().equals("file")) {
                        Path dir = Paths.get(url.toURI());
                        try (Stream<Path> walk = Files.walk(dir)) {
                            for (Path p : walk.filter(Files::isRegularFile).sorted().toList()) {
                                out.computeIfAbsent(dir.relativize(p).toString().replace('\\', '/'), k -> new ArrayList<>()).add(p.toUri().toURL());
                            }
                        }
                    } else if (url.getProtocol().equals("jar")) {
                        JarURLConnection connection = (JarURLConnection) url.openConnection();
                        connection.setUseCaches(false);
                        try (JarFile jar = connection.getJarFile()) {
                            String jarUrl = url.toString().substring(0, url.toString().indexOf("!/") + 2);
                            for (JarEntry entry : Collections.list(jar.entries())) {
                                if (!entry.isDirectory() && entry.getName().startsWith(r + "/")) {
                                    out.computeIfAbsent(entry.getName().substring(r.length() + 1), k -> new ArrayList<>())
                                            .add(java.net.URI.create(jarUrl + entry.getName()).toURL());
                                }
                            }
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
