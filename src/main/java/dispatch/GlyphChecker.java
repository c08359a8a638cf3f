package dispatch;

/**
 * Tells whether the system font can draw a character sequence.
 */
public interface GlyphChecker {
}
