package dispatch;

import android.text.TextPaint;

/**
 * Checks glyphs with a text paint (MessagingHelper.checkGlyph).
 */
public class GlyphResolver implements GlyphChecker {
    public static final ThreadLocal<StringBuilder> builders = new ThreadLocal<>();
    public final TextPaint context = new TextPaint();
}
