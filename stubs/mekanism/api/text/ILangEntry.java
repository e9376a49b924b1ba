// Stand-in for Mekanism's ILangEntry: an enum-style translation key.
package mekanism.api.text;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public interface ILangEntry {
    String getTranslationKey();

    default MutableComponent translate(Object... args) {
        return Component.translatable(getTranslationKey(), args);
    }
}
