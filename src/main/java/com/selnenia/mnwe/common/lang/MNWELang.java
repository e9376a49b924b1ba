/*
 * Defines the translation keys the mod uses for Mekanism-style text. Each constant stores one key
 * and hands it back through the lang entry interface.
 */
package com.selnenia.mnwe.common.lang;

import mekanism.api.text.ILangEntry;

public enum MNWELang implements ILangEntry {
    DESCRIPTION_WARHEAD_ASSEMBLER("description.mnwe.warhead_assembler"),
    CONTAINER_WARHEAD_ASSEMBLER("container.mnwe.warhead_assembler"),
    ASSEMBLER_PROGRESS("gui.mnwe.assembler.progress"),
    ASSEMBLER_NO_RECIPE("gui.mnwe.assembler.no_recipe");

    private final String key;

    MNWELang(String key) {
        this.key = key;
    }

    @Override
    public String getTranslationKey() {
        return this.key;
    }
}
