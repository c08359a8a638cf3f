/*
 * Dialog fragment that asks the user to confirm account deletion. onCreateView removes the title
 * bar, fills the title, the description and both buttons with translated text (with English
 * fallbacks), and gives each button a DeleteDialogButtonListener. onStart then sizes the window to
 * full width with a transparent background. The holder field must be set before the dialog is
 * cancelled or dismissed, because both of those callbacks dereference it.
 */
package app.account.ui2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;
import com.ixravel.account.views.DeleteDialogButtonListener;

import views.ViewInflater;

import app.cart.AppSessionStore;

public class DeleteAccountDialog
        extends DialogFragment
{
    /**
     * onCancel and onDismiss call getClass() on this, so a null holder throws NullPointerException
     * in either callback.
     */
    public DeleteAccountDialogHolder holder;

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.holder.getClass();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // It must be requested before the view is inflated and attached.
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.dialog_delete_account, container, false);
        MaterialButton deleteButton = (MaterialButton)view.findViewById(R.id.delete);
        MaterialButton cancelButton = (MaterialButton)view.findViewById(R.id.cancel);
        MaterialCardView materialCardView = (MaterialCardView)view.findViewById(R.id.card);
        TextView description = (TextView)view.findViewById(R.id.label_desc);
        ((TextView)view.findViewById(butterknife.R.id.title)).setText(AppSessionStore.getInstance().translateWithDefault("delete_account_ask", "Delete account?"));
        description.setText(AppSessionStore.getInstance().translateWithDefault("delete_account_cannot_undone", "Are you sure you want to delete your account? This cannot be undone."));
        // Labels are upper-cased after translation, so a translated "Delete" is shown as "DELETE".
        deleteButton.setText(AppSessionStore.getInstance().translateWithDefault("delete", "DELETE").toUpperCase());
        cancelButton.setText(AppSessionStore.getInstance().translateWithDefault("cancel", "CANCEL").toUpperCase());
        // The second argument tells the shared listener which button it serves: 0 for delete, 1
        // for cancel.
        deleteButton.setOnClickListener(new DeleteDialogButtonListener(this, 0));
        cancelButton.setOnClickListener(new DeleteDialogButtonListener(this, 1));
        return view;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The superclass runs first so the fragment's normal dismissal steps happen before the
        // holder check.
        super.onDismiss(dialog);
        this.holder.getClass();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // Full width, height of the content.
            Window window = ViewInflater.setWindowLayout(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A transparent window background leaves only the inflated layout visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // ADJUST_PAN moves the window instead of resizing it when the soft keyboard opens.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            TypedValue typedValue = new TypedValue();
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect.
            window = ViewInflater.addWindowFlags(dialog, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // typedValue is created empty here, so data is the int default 0, which as an ARGB
            // colour is fully transparent.
            window.setStatusBarColor(typedValue.data);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
