package dispatch;

/**
 * Gets each emoji found in a text (MessagingHelper.segmentEmoji) and gives the result.
 */
public interface TextHolder {
    /** Returns false to stop the search. */
    boolean handleEmoji(CharSequence text, int start, int end, Mode emoji);

    Object getResult();
}
