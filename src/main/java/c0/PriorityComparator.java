package c0;

import java.util.Comparator;

import w5.TextPart;

/**
 * Orders device signal parts: kind 6 compares text parts by their text, any other kind compares
 * the values in their natural order.
 */
public final class PriorityComparator implements Comparator<Object> {
    public final int kind;

    public PriorityComparator(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object a, Object b) {
        if (kind == 6) {
            return ((TextPart) a).text.compareTo(((TextPart) b).text);
        }
        return ((Comparable<Object>) a).compareTo(b);
    }
}
