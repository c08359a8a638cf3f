/*
 * Keeps the settings of one alert dialog in public fields that other code reads and writes. The
 * constructor reads layout ids and flags from the theme's alertDialogStyle attributes. setButton
 * stores each button's text with a Message built from its click listener. Two static helpers work
 * on view trees: one searches for a text editor, the other picks one of two candidate containers
 * and inflates it.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.R;
import android.widget.ListView;
import androidx.core.widget.NestedScrollView;

/**
 * Holds the state of one AlertDialog: title, message, button texts with their click messages,
 * and layout resource ids read from the theme.
 */
public final class AlertController {
    public final Context context;
    public final AlertDialog dialog;
    public final Window window;
    public CharSequence title;
    public CharSequence message;
    public ListView listView;
    public View customView;

    public boolean dirty = false;

    public TextView titleView;
    public TextView messageView;
    public View customViewContainer;
    public Button positiveButton;
    public CharSequence positiveButtonText;
    public Message positiveButtonMessage;
    public Drawable positiveButtonIcon;

    public Button negativeButton;
    public CharSequence negativeButtonText;
    public Message negativeButtonMessage;
    public Drawable negativeButtonIcon;

    public Button neutralButton;
    public CharSequence neutralButtonText;
    public Message neutralButtonMessage;
    public Drawable neutralButtonIcon;

    public NestedScrollView scrollView;
    public int iconId;
    public Drawable icon;
    public ImageView iconView;
    public int listLayoutResId;
    public int listItemLayoutResId;
    public int singleChoiceLayoutResId;
    public int checkedItem = -1;
    public int listPosition;
    public final ButtonHandler handler;
    public ListAdapter listAdapter;
    public final boolean showTitle;
    public final int layoutResId;
    public final int buttonIconDimen;

    public final ButtonRunnable buttonHandler = new ButtonRunnable(this, 1);

    public AlertController(Context context, AlertDialog dialog, Window window) {
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        // The handler is created here, before any setButton call, because setButton obtains each
        // click Message from it.
        handler = new ButtonHandler(dialog);

        // Attributes come from the theme's alertDialogStyle with no explicit attribute set. Any
        // attribute missing there falls back to the default given below: 0 for ids and sizes, true
        // for showTitle.
        TypedArray a = context.obtainStyledAttributes(null, R.styleable.AlertDialog,
                R.attr.alertDialogStyle, 0);

        layoutResId = a.getResourceId(R.styleable.AlertDialog_android_layout, 0);
        a.getResourceId(R.styleable.AlertDialog_buttonPanelSideLayout, 0);
        this.listLayoutResId = a.getResourceId(R.styleable.AlertDialog_listLayout, 0);
        a.getResourceId(R.styleable.AlertDialog_multiChoiceItemLayout, 0);
        singleChoiceLayoutResId = a.getResourceId(R.styleable.AlertDialog_singleChoiceItemLayout, 0);
        this.listItemLayoutResId = a.getResourceId(R.styleable.AlertDialog_listItemLayout, 0);
        showTitle = a.getBoolean(R.styleable.AlertDialog_showTitle, true);
        buttonIconDimen = a.getDimensionPixelSize(R.styleable.AlertDialog_buttonIconDimen, 0);

        // The TypedArray must be recycled once read; every value needed later has already been
        // copied into a field.
        a.recycle();
        // A window feature has to be requested before the dialog's content view is installed, so
        // this runs in the constructor.
        dialog.getDelegate().requestWindowFeature(1);
    }

    /**
     * Depth-first search for any view that reports itself as a text editor. A node is checked
     * before its children, children go from last to first, and the search stops at the first
     * match; a leaf that is not an editor gives false.
     */
    public static boolean containsTextEditor(View view) {
        if (view.onCheckIsTextEditor()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int i = viewGroup.getChildCount();
            while (i > 0) {
                i--;
                View child = viewGroup.getChildAt(i);
                if (containsTextEditor(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns firstTry when repeated is null, otherwise returns repeated and detaches firstTry
     * from its parent, so only one of the two stays in the layout. The chosen view is inflated
     * first if it is still a ViewStub. Example: repeated null and firstTry a ViewStub gives the
     * stub's inflated view; both null gives null. A chosen view that is not a ViewGroup throws
     * ClassCastException.
     */
    public static ViewGroup resolveViewGroup(View repeated, View firstTry) {
        if (repeated == null) {
            if (!(firstTry instanceof ViewStub)) {
                repeated = firstTry;
            } else {
                repeated = ((ViewStub) firstTry).inflate();
            }
            return (ViewGroup) repeated;
        }

        if (firstTry != null) {
            final ViewParent parent = firstTry.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(firstTry);
            }
        }

        if (repeated instanceof ViewStub) {
            repeated = ((ViewStub) repeated).inflate();
        }
        return (ViewGroup) repeated;
    }


    /**
     * A null listener leaves the button with a null Message; otherwise the Message carries the
     * button id and the listener. Any earlier icon for that button is cleared. An id other than
     * the three DialogInterface button constants throws before any field changes.
     */
    public final void setButton(int whichButton, CharSequence text,
                           DialogInterface.OnClickListener listener) {
        Message m = null;
        if (listener != null) {
            m = handler.obtainMessage(whichButton, listener);
        }

        switch (whichButton) {

            case DialogInterface.BUTTON_NEUTRAL:
                neutralButtonText = text;
                neutralButtonMessage = m;
                neutralButtonIcon = null;
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                negativeButtonText = text;
                negativeButtonMessage = m;
                negativeButtonIcon = null;
                break;

            case DialogInterface.BUTTON_POSITIVE:
                positiveButtonText = text;
                positiveButtonMessage = m;
                positiveButtonIcon = null;
                break;

            default:
                throw new IllegalArgumentException("Button does not exist");
        }
    }

}
