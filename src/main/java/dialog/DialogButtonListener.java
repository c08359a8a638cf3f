package dialog;

import dispatch.EmojiNode;

/**
 * The emoji metadata repository: the root of its trie.
 */
public class DialogButtonListener {
    public final EmojiNode rootNode = new EmojiNode();
}
