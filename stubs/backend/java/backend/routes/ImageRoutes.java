/*
 * Stand-in for the image host that the menu's image URIs point to (the backend's asset storage):
 * GET /images/{folder}/{name}.png draws a plain placeholder, one solid circle on a clear ground,
 * its colour taken from the image's name, as a small PNG. The data names these images by path
 * ("/images/categories/10.png"); Backend gives them the address the request came to.
 */
package backend.routes;

import backend.Backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

public final class ImageRoutes {
    private static final int SIZE = 96;

    private ImageRoutes() {
    }

    public static void register(Backend b) {
        b.route("GET", "/images/([a-z-]+)/([A-Za-z0-9_-]+)\\.png", r -> placeholder(r.group(1) + "/" + r.group(2)));
    }

    static byte[] placeholder(String name) throws java.io.IOException {
        BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.6f, 0.85f));
        g.fillOval(8, 8, SIZE - 16, SIZE - 16);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
