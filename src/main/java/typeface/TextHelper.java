package typeface;

import android.graphics.Typeface;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * Applies a loaded font to its text view, while the view is still there.
 */
public class TextHelper {
    private final WeakReference<TextView> view;

    public TextHelper(TextView view) {
        this.view = new WeakReference<>(view);
    }

    /** Returns false when the view is gone. */
    public boolean applyTypeface(Typeface typeface) {
        TextView textView = view.get();
        if (textView == null) {
            return false;
        }
        textView.setTypeface(typeface);
        return true;
    }

    public void refresh(boolean requestLayout) {
        TextView textView = view.get();
        if (textView != null) {
            textView.invalidate();
            if (requestLayout) {
                textView.requestLayout();
            }
        }
    }
}
