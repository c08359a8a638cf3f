/*
 * Asks the user to confirm deleting the car held by host. onCreateView sets the translated texts
 * and wires the delete and cancel labels to DeleteButtonListener in confirm and go-back mode.
 * onStart configures the window, and closing this dialog by either route also dismisses
 * host.fragment.colorListDialog.
 */
package app.elvetro.dialog;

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

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import app.cart.AppSessionStore;
import app.elvetro.ElvetroCarHolder;
import views.ViewInflater;

import com.jasmisbahrain.android.R;

public class DeleteCarDialog extends DialogFragment {
    /**
     * Must be set before the dialog is shown; the close handlers and the delete listener
     * dereference it and its fragment without null checks.
     */
    public ElvetroCarHolder host;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = inflater.inflate(R.layout.dialog_delete_car, container, false);
        TextView deleteTxt = root.findViewById(R.id.delete);
        TextView cancelTxt = root.findViewById(R.id.cancel);
        TextView descTxt = root.findViewById(R.id.label_desc);
        TextView title = root.findViewById(butterknife.R.id.title);

        descTxt.setText(AppSessionStore.getInstance().translateWithDefault("delete_vehicle_message", "Are you sure you want to delete this vehicle? We won’t be able to undo this action."));
        title.setText( AppSessionStore.getInstance().translateWithDefault("delete_this_vehicle", "Delete this vehicle?"));
        // toUpperCase without a Locale uses the device's default locale for the button labels.
        deleteTxt.setText(AppSessionStore.getInstance().translateWithDefault("delete", "DELETE").toUpperCase());
        cancelTxt.setText(AppSessionStore.getInstance().translateWithDefault("cancel", "CANCEL").toUpperCase());
        deleteTxt.setOnClickListener(new DeleteButtonListener(this,DeleteButtonListener.MODE_CONFIRM));
        cancelTxt.setOnClickListener(new DeleteButtonListener(this,DeleteButtonListener.MODE_GO_BACK));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
       super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = DeleteCarDialog.this.getDialog();
        if (dialog != null) {
            // A transparent window background lets the inflated layout alone draw the visible
            // panel.
            ViewInflater.configureWindowSize(dialog,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Pans instead of resizing when the keyboard opens.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            TypedValue typedValue = new TypedValue();

            // The value is never resolved, so the status bar colour stays 0 (transparent).
            int color = typedValue.data;
            ViewInflater.configureWindowFlags(dialog,WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    .setStatusBarColor(color);
        }

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog){
        super.onDismiss(dialog);
        // Closing this dialog also closes the fragment's colour list dialog, which must not be
        // null here.
        host.fragment.colorListDialog.dismiss();
    }


    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // A cancel is followed by a dismiss, so colorListDialog.dismiss is reached twice for a
        // cancel.
        host.fragment.colorListDialog.dismiss();
    }
}
