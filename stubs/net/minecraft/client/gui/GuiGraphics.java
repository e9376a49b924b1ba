// Stand-in for Minecraft's GuiGraphics: draws into a headless image, recording texts.
package net.minecraft.client.gui;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.List;
import javax.imageio.ImageIO;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import org.joml.Vector3f;

public class GuiGraphics {
    public record Text(String text, int x, int y, int color) {}

    private final BufferedImage image;
    private final Graphics2D g;
    private final PoseStack pose = new PoseStack();
    public final List<Text> texts = new ArrayList<>();

    /**
     * Draws into an in-memory RGB image with a 9-point monospaced AWT font rather than through
     * Minecraft's renderer and font.
     */
    public GuiGraphics(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        g = image.createGraphics();
        g.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 9));
    }

    public PoseStack pose() { return pose; }

    private Vector3f at(float x, float y) {
        return pose.last().transformPosition(x, y, 0, new Vector3f());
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
        // Texts keeps the raw x and y, not moved by the pose, so label positions stay in the
        // caller's frame.
        texts.add(new Text(text, x, y, color));
        // Minecraft treats a colour without alpha as opaque.
        int argb = (color & 0xFC000000) == 0 ? color | 0xFF000000 : color;
        Vector3f p = at(x, y);
        if (shadow) {
            g.setColor(new Color((argb & 0xFF000000) | (argb & 0xFCFCFC) >> 2, true));
            g.drawString(text, p.x + 1, p.y + 8);
        }
        g.setColor(new Color(argb, true));
        g.drawString(text, p.x, p.y + 7);
        return x + font.width(text) + (shadow ? 1 : 0);
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean shadow) {
        return drawString(font, text.getString(), x, y, color, shadow);
    }

    // Items have no models here: each is drawn as a square tinted from its id.
    public void renderItem(ItemStack stack, int x, int y) {
        if (!stack.isEmpty()) {
            fill(x, y, x + 16, y + 16, 0xFF000000 | BuiltInRegistries.ITEM.getKey(stack.getItem()).hashCode() & 0xFFFFFF);
        }
    }

    public void savePng(Path file) throws IOException {
        Files.createDirectories(file.toAbsolutePath().getParent());
        ImageIO.write(image, "png", file.toFile());
    }
}
