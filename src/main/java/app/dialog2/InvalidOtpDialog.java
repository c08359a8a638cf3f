/*
 * A DialogFragment that shows a message under a translated title, with a translated okay label and
 * a close icon. Both clickable views go through DialogClickListener, and the cancel and dismiss
 * callbacks report to the same DismissListener. Callers must assign listener and message before
 * the dialog is shown, because onCreateView reads message and every callback dereferences
 * listener.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.cart.AppSessionStore;

import app.ui.DismissListener;

import views.ViewInflater;

import com.jasmisbahrain.android.R;

public class InvalidOtpDialog extends DialogFragment {
    public DismissListener listener;
    public String message;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.listener.onDismissed();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Feature 1 is the no-title window feature, and it has to be requested before content is
        // added, which is why it runs first here.
        getDialog().requestWindowFeature(1);
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        View inflate = layoutInflater.inflate(R.layout.dialog_invalid_otp, viewGroup, false);
        TextView textView = (TextView) inflate.findViewById(R.id.okay);
        TextView textView2 = (TextView) inflate.findViewById(R.id.label_desc);
        TextView textView3 = (TextView) inflate.findViewById(butterknife.R.id.title);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.ic_close_dialog);
        textView2.setText(this.message);
        textView3.setText(AppSessionStore.getInstance().translateWithDefault("error_caps", "ERROR"));
        // Upper-casing after translation keeps the button in capitals even when a translation is
        // stored in lower case.
        textView.setText(AppSessionStore.getInstance().translateWithDefault("okay_caps", "OKAY").toUpperCase());
        imageView.setOnClickListener(new DialogClickListener(this, 0));
        textView.setOnClickListener(new DialogClickListener(this, 1));
        return inflate;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        this.listener.onDismissed();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() returns null when the fragment is not shown as a dialog, and the window
        // setup is then skipped.
        if (dialog != null) {
            // A full-width, content-height window. The transparent background lets
            // the layout draw its own shape.
            ViewInflater.setWindowLayout(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Pan mode shifts the window to keep a focused field visible instead of resizing it.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            TypedValue typedValue = new TypedValue();
            // typedValue is never filled,
            // so its data is 0 and the status bar is fully transparent.
            ViewInflater.addWindowFlags(dialog, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS).setStatusBarColor(typedValue.data);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }
}
