// Stand-in for Minecraft's Font: text metrics with a fixed glyph advance.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    public static final int GLYPH_ADVANCE = 6;
    public final int lineHeight = 9;

    public int width(String text) {
        return text.length() * GLYPH_ADVANCE;
    }

    public int width(Component text) {
        return width(text.getString());
    }
}
