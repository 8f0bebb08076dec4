package net.minecraft;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft 1.21's draw context: paints alpha-blended into an image over a plain sky,
 * and keeps the texts drawn so the host can read them.
 */
public class class_332 {
    /** A text drawn in this frame, where, and in which ARGB colour. */
    public record Text(String text, int x, int y, int color) {}

    public final BufferedImage image;
    public final List<Text> texts = new ArrayList<>();
    public int fills;
    private final Graphics2D g;

    public class_332(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        g = image.createGraphics();
        g.setColor(new Color(0x5A7FB0));
        g.fillRect(0, 0, width, height);
        g.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 10));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        fills++;
        g.setColor(new Color(color, true));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        texts.add(new Text(text, x, y, color));
        g.setColor(new Color(color, true));
        g.drawString(text, x, y + 8);
    }
}
