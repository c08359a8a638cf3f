/*
 * Serves two separate jobs through the same untyped fields. One is emoji handling in editable
 * text: deleting a whole emoji span with one key press, walking code points through an emoji trie
 * and checking whether the font can already draw a match. The other is deciding whether messaging
 * auto-init is on, from preferences, the manifest or the app-wide data collection default. Each
 * method casts the fields to the type it needs: cacheMap is a ConcurrentMap or an event
 * Subscriber, autoInitValue is a glyph checker or the cached Boolean, listener is the trie holder
 * or the registered subscriber, and initialized is a guard flag or the glyph option. Which methods
 * an instance can serve therefore depends on what its constructor was given.
 */
package app.support2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.text.Editable;
import android.text.Selection;
import android.util.SparseArray;
import android.view.KeyEvent;

import androidx.core.graphics.PaintCompat;

import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Subscriber;



import flatbuffer.FlatTable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

import handlers.ErrorCode;

import dialog.DialogButtonListener;

import dispatch.GlyphChecker;
import dispatch.GlyphResolver;
import dispatch.EmojiNode;
import dispatch.Mode;
import dispatch.OnAction;
import dispatch.EmojiSpan;
import dispatch.TextHolder;


public final class MessagingHelper {
    public Object autoInitValue;
    public Object cacheMap;
    public Object config;
    public boolean initialized;
    public Object listener;
    public Object request;

    /**
     * Stores the arguments unchecked; a value of the wrong type only fails later, as a
     * ClassCastException in whichever method casts it.
     */
    public MessagingHelper(Object cacheMap, Object listener, Object autoInitValue, boolean initialized, List config) {
        this.cacheMap = cacheMap;
        this.listener = listener;
        this.autoInitValue = autoInitValue;
        this.initialized = initialized;
        this.config = config;
    }

    /**
     * Deletes a whole EmojiSpan in one key press when the cursor touches it. Returns true only
     * if something was deleted, and only the first matching span is removed.
     */
    public static boolean deleteSpanAtCursor(Editable s, KeyEvent event, boolean selectionIsAtSpanStart) {
        // Any held modifier key leaves the event to the default key handling.
        if (!KeyEvent.metaStateHasNoModifiers(event.getMetaState())) {
            return false;
        }
        int spanStart = Selection.getSelectionStart(s);
        int spanEnd = Selection.getSelectionEnd(s);
        // Only a collapsed cursor qualifies: -1 means there is no selection, and a range selection
        // is left to normal deletion.
        if (spanStart == -1 || spanEnd == -1 || spanStart != spanEnd) {
            return false;
        }
        EmojiSpan[] spans = s.getSpans(spanStart, spanEnd, EmojiSpan.class);
        if (spans != null && spans.length > 0) {
            int length = spans.length;
            for (int i = 0; i < length; i++) {
                EmojiSpan span = spans[i];
                int start = s.getSpanStart(span);
                int end = s.getSpanEnd(span);
                // With the flag true, a span counts when it begins at the cursor; with it false,
                // when it ends at the cursor.
                if (selectionIsAtSpanStart && start == spanStart) {
                    s.delete(start, end);
                    return true;
                }
                if (!selectionIsAtSpanStart && end == spanStart) {
                    s.delete(start, end);
                    return true;
                }
                // A cursor strictly inside a span matches whatever the flag says; for example,
                // with a span covering 4..6 and the cursor at 5, characters 4 through 6 are
                // deleted.
                if (spanStart > start && spanStart < end) {
                    s.delete(start, end);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Wraps the raw bytes in ErrorCode before the lookup, so matching relies on that class's
     * equals and hashCode. A missing key gives an immutable empty list instead of null.
     */
    public final List getListByKey(byte[] cacheKey) {
        List metadataList = (List) ((ConcurrentMap) cacheMap)
                .get(new ErrorCode(cacheKey));
        if (metadataList != null) {
            return metadataList;
        }
        return Collections.emptyList();
    }

    public final boolean checkGlyph(CharSequence text, int start, int end, Mode metadata) {
        // The low two bits of glyphState cache the result: 0 means not yet checked, 1 means the
        // font lacks a glyph and 2 means it has one.
        int result = metadata.glyphState & 3;
        if (result == 0) {
            GlyphChecker checker = (GlyphChecker) autoInitValue;
            FlatTable table = metadata.table();
            int indexForLongCallLog = table.offset(8);
            if (indexForLongCallLog != 0) {
                table.buffer.getShort(indexForLongCallLog + table.position);
            }
            GlyphResolver share = (GlyphResolver) checker;
            share.getClass();
            // Reuses one StringBuilder per thread to copy the range start..end, so repeated checks
            // on a thread allocate no new builder.
            ThreadLocal<StringBuilder> share2 = GlyphResolver.builders;
            if (share2.get() == null) {
                share2.set(new StringBuilder());
            }
            StringBuilder glyphBuilder = share2.get();
            glyphBuilder.setLength(0);
            while (start < end) {
                glyphBuilder.append(text.charAt(start));
                start++;
            }
            boolean hasGlyph = PaintCompat.hasGlyph(
                    share.context, glyphBuilder.toString());
            // Bit 4 is carried over while the low bits are rewritten; for example, state 4 with a
            // glyph found becomes 6, and 6 & 3 gives 2.
            int segmentIndex = metadata.glyphState & 4;
            metadata.glyphState = hasGlyph ? segmentIndex | 2 : segmentIndex | 1;
        }
        return (metadata.glyphState & 3) == 2;
    }

    /**
     * Runs its body once per instance, guarded by initialized. A subscriber for
     * DataCollectionDefaultChange is registered only when neither preferences nor the manifest
     * hold a setting.
     */
    public final synchronized void registerAutoInit() {
        if (initialized) {
            return;
        }
        Boolean valueOf = loadAutoInitSetting();
        autoInitValue = valueOf;
        if (valueOf == null) {
            androidx.compose.ui.text.input.c_2 subscriber = new androidx.compose.ui.text.input.c_2(this);
            listener = subscriber;
            Subscriber accountListener = (Subscriber) cacheMap;
            accountListener.subscribe(DataCollectionDefaultChange.class, subscriber);
        }
        initialized = true;
    }

    /**
     * Synchronized on the same monitor as registerAutoInit, which it calls first. An explicit
     * setting wins; without one, the FirebaseApp data collection default is read again on every
     * call.
     */
    public final synchronized boolean isAutoInitEnabled() {
        Object value;
        registerAutoInit();
        value = autoInitValue;
        return value != null ? ((Boolean) value).booleanValue() : FirebaseApp.getInstance().isDataCollectionDefaultEnabled();
    }

    /**
     * Walks the text by code point through the EmojiNode trie and reports each match to
     * segment.handleEmoji. maxCodePoints limits the number of reported matches, not code points.
     * Scanning stops early once handleEmoji returns false.
     */
    public final Object segmentEmoji(CharSequence metadata, int start, int end, int maxCodePoints, boolean code, TextHolder segment) {
        boolean endPos = true;
        int actionBarTitleColor = 0;
        boolean shouldAppendGlyph = this.initialized;
        DialogButtonListener actionBarColor = (DialogButtonListener) this.listener;
        // OnAction holds the walker's state: the current trie node, the phase, the match depth,
        // the node to flush and the last code point seen.
        OnAction input = new OnAction((EmojiNode) actionBarColor.rootNode, shouldAppendGlyph, (int[]) config);
        // Reads the code point at start before any bounds check, so start must be a valid index
        // into the text even when start equals end.
        int contentColor = Character.codePointAt(metadata, start);

        PARSE_AHEAD:
        while (true) {
            // emojiStart marks where the current candidate began; a restart resumes one code point
            // after it.
            int emojiStart = start;
            while (start < end && actionBarTitleColor < maxCodePoints && endPos) {
                EmojiNode state = input.node;
                SparseArray ssafter = state.children;
                EmojiNode navicon = null;
                if (ssafter != null) {
                    navicon = (EmojiNode) ssafter.get(contentColor);
                }
                // 1 = restart after the first code point, 2 = advance, 3 = emit the matched emoji
                int action;
                // A phase other than 2 means no match is open, so only a child of the current node
                // can start one, at depth 1.
                if (input.phase != 2) {
                    if (navicon == null) {
                        input.reset();
                        action = 1;
                    } else {
                        input.phase = 2;
                        input.node = navicon;
                        input.depth = 1;
                        action = 2;
                    }
                } else if (navicon != null) {
                    input.node = navicon;
                    input.depth = input.depth + 1;
                    action = 2;
                } else if (contentColor == 65038) {
                    input.reset();
                    action = 1;
                } else if (contentColor == 65039) {
                    action = 2;
                } else if (state.emojiData != null) {
                    if (input.depth == 1) {
                        if (input.allowsSingle()) {
                            input.flushNode = input.node;
                            input.reset();
                            action = 3;
                        } else {
                            input.reset();
                            action = 1;
                        }
                    } else {
                        input.flushNode = state;
                        input.reset();
                        action = 3;
                    }
                } else {
                    input.reset();
                    action = 1;
                }
                input.lastCodePoint = contentColor;
                switch (action) {
                    case 1:
                        // Restarts one code point past emojiStart; a surrogate pair at emojiStart
                        // 0 resumes at 2. The code point that failed is re-read from the new
                        // position.
                        start = Character.charCount(Character.codePointAt(metadata, emojiStart)) + emojiStart;
                        if (start < end) {
                            contentColor = Character.codePointAt(metadata, start);
                        }
                        continue PARSE_AHEAD;
                    case 2:
                        start += Character.charCount(contentColor);
                        if (start < end) {
                            contentColor = Character.codePointAt(metadata, start);
                        }
                        break;
                    case 3:
                        // Does not advance start, so the code point that ended the match is
                        // examined again from a reset state. When code is false and the font
                        // already draws the match, the match is skipped without being reported or
                        // counted.
                        if (!code && checkGlyph(metadata, emojiStart, start, input.flushNode.emojiData)) {
                            continue PARSE_AHEAD;
                        }
                        endPos = segment.handleEmoji(metadata, emojiStart, start, input.flushNode.emojiData);
                        actionBarTitleColor++;
                        continue PARSE_AHEAD;
                }
            }

            // The inner loop stops at end of text, at the match limit, or when the handler returns
            // false. A match still open at that point is flushed under the same depth, limit and
            // glyph rules.
            if (input.phase == 2 && input.node.emojiData != null && ((input.depth > 1 || input.allowsSingle()) && actionBarTitleColor < maxCodePoints && endPos && (code || !checkGlyph(metadata, emojiStart, start, input.node.emojiData)))) {
                segment.handleEmoji(metadata, emojiStart, start, input.node.emojiData);
            }
            // The outer loop leaves only through this return; every continue PARSE_AHEAD starts a
            // new inner pass.
            return segment.getResult();
        }
    }

    /**
     * Checks the auto_init key in the messaging SharedPreferences first, then the manifest
     * meta-data key. Returns null when neither is set or the package is not found.
     */
    public final Boolean loadAutoInitSetting() {
        FirebaseApp appRef = FirebaseApp.getInstance();
        Context appContext = appRef.getApplicationContext();
        SharedPreferences prefs = appContext.getSharedPreferences(
                "com.google.firebase.messaging", 0);
        if (prefs.contains("auto_init")) {
            return prefs.getBoolean("auto_init", false);
        }
        try {
            PackageManager manager = appContext.getPackageManager();
            if (manager != null) {
                // Flag 128 is PackageManager.GET_META_DATA; without it metaData would not be
                // filled in.
                ApplicationInfo info = manager.getApplicationInfo(
                        appContext.getPackageName(), 128);
                if (info != null) {
                    BaseBundle meta = info.metaData;
                    if (meta != null && meta.containsKey(
                            "firebase_messaging_auto_init_enabled")) {
                        return info.metaData.getBoolean(
                                "firebase_messaging_auto_init_enabled");
                    }
                }
            }
            return null;
        } catch (PackageManager.NameNotFoundException unused) {
            return null;
        }
    }

    /**
     * Leaves every field null and initialized false.
     */
    public MessagingHelper() {
    }
}
