package dispatch;

/**
 * State machine that walks the emoji trie over the code points of a text
 * (MessagingHelper.segmentEmoji): phase 1 idle, 2 walking.
 */
public class OnAction {
    public final EmojiNode root;
    public final boolean useEmojiAsDefaultStyle;
    public final int[] emojiAsDefaultStyleExceptions;
    public EmojiNode node;
    public EmojiNode flushNode;
    public int phase = 1;
    public int depth;
    public int lastCodePoint;

    public OnAction(EmojiNode root, boolean useEmojiAsDefaultStyle, int[] emojiAsDefaultStyleExceptions) {
        this.root = root;
        this.node = root;
        this.useEmojiAsDefaultStyle = useEmojiAsDefaultStyle;
        this.emojiAsDefaultStyleExceptions = emojiAsDefaultStyleExceptions;
    }

    public void reset() {
        phase = 1;
        node = root;
        depth = 0;
    }

    /** Whether a single code point may stand as an emoji (a variation selector follows, or default style). */
    public boolean allowsSingle() {
        if (lastCodePoint == 65039) {
            return true;
        }
        if (!useEmojiAsDefaultStyle) {
            return false;
        }
        if (emojiAsDefaultStyleExceptions != null) {
            for (int codePoint : emojiAsDefaultStyleExceptions) {
                if (codePoint == lastCodePoint) {
                    return false;
                }
            }
        }
        return true;
    }
}
