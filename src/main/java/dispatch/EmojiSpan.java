package dispatch;

import android.text.style.ReplacementSpan;

/**
 * The span an emoji is drawn with; deleting at a span's edge deletes the whole emoji
 * (MessagingHelper.deleteSpanAtCursor).
 */
public abstract class EmojiSpan extends ReplacementSpan {
}
