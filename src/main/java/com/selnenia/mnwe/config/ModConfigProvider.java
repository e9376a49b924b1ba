package com.selnenia.mnwe.config;

import com.mojang.datafixers.util.Pair;

/** Collects the config keys with their defaults and descriptions, as the text of the default file. */
public class ModConfigProvider {
    private final StringBuilder configContents = new StringBuilder();

    /** Adds one key, written as {@code KEY=value #comment | default: value}. */
    public void addKeyValuePair(Pair<String, ?> keyValuePair, String comment) {
        configContents.append(keyValuePair.getFirst()).append('=').append(keyValuePair.getSecond())
                .append(" #").append(comment).append(" | default: ").append(keyValuePair.getSecond()).append('\n');
    }

    /** The default file's text. */
    public String get(String namespace) {
        return configContents.toString();
    }
}
