/*
 * Reads a KEY=value properties file. of(filename) targets <config dir>/<filename>.properties,
 * provider(...) supplies the default text, and request() builds the config and loads it at once.
 * Loading writes the provider's text when the file is missing, then parses every line into a
 * string map. The typed getOrDefault overloads read that map, falling back to their default when a
 * key is absent or unparsable.
 */
package com.selnenia.mnwe.config;

import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.neoforged.fml.loading.FMLPaths;

/**
 * A plain {@code KEY=value} properties file in the config folder. Missing files are written from the
 * provider's defaults; anything after a {@code #} is a comment.
 */
public class MekanismNuclearWeaponsExplosivesConfig {
    private final Map<String, String> config = new HashMap<>();
    private final ConfigRequest request;

    private MekanismNuclearWeaponsExplosivesConfig(ConfigRequest request) {
        this.request = request;
    }

    public static ConfigRequest of(String filename) {
        return new ConfigRequest(FMLPaths.CONFIGDIR.get().resolve(filename + ".properties"), filename);
    }

    private void loadConfig() throws IOException {
        // request.provider is dereferenced only in this branch, so provider(...) has to be called
        // before request() whenever the file does not exist yet.
        if (!Files.exists(request.file)) {
            Files.createDirectories(request.file.getParent());
            try (Writer writer = Files.newBufferedWriter(request.file)) {
                writer.write(request.provider.get(request.filename));
            }
        }
        // A freshly written file is read back, so defaults go through the same parsing as edited
        // values.
        parseConfig(Files.readAllLines(request.file));
    }

    private void parseConfig(List<String> lines) {
        for (String line : lines) {
            // Everything from the first '#' onward is dropped, so a value can never contain '#'.
            final int comment = line.indexOf('#');
            final String entry = comment >= 0 ? line.substring(0, comment) : line;
            final int split = entry.indexOf('=');
            // Lines without '=' or with an empty key are skipped, and a repeated key overwrites
            // the earlier one. For example, " RADIUS = a=b #x" gives key "RADIUS" and value "a=b",
            // since only the first '=' splits.
            if (split > 0) {
                config.put(entry.substring(0, split).trim(), entry.substring(split + 1).trim());
            }
        }
    }

    public String get(String key) {
        return config.get(key);
    }

    public int getOrDefault(String key, int def) {
        try {
            // A missing key passes null here, and Integer.parseInt(null) throws
            // NumberFormatException, so a missing key also yields def.
            return Integer.parseInt(get(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public double getOrDefault(String key, double def) {
        try {
            return Double.parseDouble(get(key));
        } catch (NullPointerException | NumberFormatException e) {
            return def;
        }
    }

    public boolean getOrDefault(String key, boolean def) {
        final String value = get(key);
        // Only "true" or "false", in any case, are accepted; "yes" or "1" gives def.
        if ("true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value)) {
            return Boolean.parseBoolean(value);
        }
        return def;
    }

    /** Names the file and the provider of its defaults, then loads it. */
    public static class ConfigRequest {
        private final Path file;
        private final String filename;
        private ModConfigProvider provider;

        private ConfigRequest(Path file, String filename) {
            this.file = file;
            this.filename = filename;
        }

        public ConfigRequest provider(ModConfigProvider provider) {
            this.provider = provider;
            return this;
        }

        /**
         * Each call creates a new config and rereads the file from disk.
         */
        public MekanismNuclearWeaponsExplosivesConfig request() throws IOException {
            final MekanismNuclearWeaponsExplosivesConfig config = new MekanismNuclearWeaponsExplosivesConfig(this);
            config.loadConfig();
            return config;
        }
    }
}
