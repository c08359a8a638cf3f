package w5;

/**
 * One text part of a device signal.
 */
public final class TextPart {
    public final String text;

    public TextPart(String text) {
        this.text = text;
    }
}
