// Stand-in for Minecraft's GuiGraphics: draws GUI fills, text, textures and items into a headless image and records them.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import org.joml.Vector3f;

public class GuiGraphics {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    public record Text(String text, int x, int y, int color) {
    }

    public record ItemDraw(ItemStack stack, int x, int y) {
    }

    private final BufferedImage image;
    private final Graphics2D g;
    private final PoseStack pose = new PoseStack();
    public final List<Text> texts = new ArrayList<>();
    public final List<ItemDraw> items = new ArrayList<>();

    public GuiGraphics(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        g.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 9));
        g.setColor(Color.BLACK);
        g.fillRect(0, 0, width, height);
    }

    public PoseStack pose() {
        return pose;
    }

    private Vector3f at(float x, float y) {
        return pose.last().pose().transformPosition(x, y, 0, new Vector3f());
    }

    public void fill(int x1, int y1, int x2, int y2, int argb) {
        Vector3f a = at(x1, y1);
        Vector3f b = at(x2, y2);
        int left = Math.round(Math.min(a.x, b.x));
        int top = Math.round(Math.min(a.y, b.y));
        g.setColor(new Color(argb, true));
        g.fillRect(left, top, Math.round(Math.max(a.x, b.x)) - left, Math.round(Math.max(a.y, b.y)) - top);
    }

    public int drawString(Font font, String text, int x, int y, int color, boolean shadow) {
        texts.add(new Text(text, x, y, color));
        int argb = (color & 0xFC000000) == 0 ? color | 0xFF000000 : color;
        Vector3f p = at(x, y);
        if (shadow) {
            int dark = (argb & 0xFF000000) | (argb & 0xFCFCFC) >> 2;
            g.setColor(new Color(dark, true));
            g.drawString(text, p.x + 1, p.y + 8);
        }
        g.setColor(new Color(argb, true));
        g.drawString(text, p.x, p.y + 7);
        return x + font.width(text) + (shadow ? 1 : 0);
    }

    public int drawString(Font font, String text, int x, int y, int color) {
        return drawString(font, text, x, y, color, true);
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean shadow) {
        return drawString(font, text.getString(), x, y, color, shadow);
    }

    public int drawString(Font font, Component text, int x, int y, int color) {
        return drawString(font, text.getString(), x, y, color, true);
    }

    /** Items have no models here: the item is recorded and drawn as a square tinted from its id. */
    public void renderItem(ItemStack stack, int x, int y) {
        if (stack.isEmpty()) {
            return;
        }
        items.add(new ItemDraw(stack, x, y));
        fill(x, y, x + 16, y + 16, 0xFF000000 | BuiltInRegistries.ITEM.getKey(stack.getItem()).hashCode() & 0xFFFFFF);
    }

    /** Stand-in helper: every drawn string, in order. */
    public List<String> strings() {
        return texts.stream().map(Text::text).toList();
    }

    public BufferedImage image() {
        return image;
    }

    public void savePng(Path file) {
        try {
            if (file.getParent() != null) {
                Files.createDirectories(file.getParent());
            }
            ImageIO.write(image, "png", file.toFile());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
