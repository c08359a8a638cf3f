package dialogs;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

/**
 * The dialog of an animated dialog fragment: back plays the fragment's exit animation (its
 * onDismiss), which dismisses the dialog when the animation ends. kind tells which fragment.
 */
public final class FragmentDialog extends AppCompatDialog {
    public final DialogFragment fragment;
    public final int kind;

    public FragmentDialog(DialogFragment fragment, Context context, int theme, int kind) {
        super(context, theme);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onBackPressed() {
        fragment.onDismiss(this);
    }
}
