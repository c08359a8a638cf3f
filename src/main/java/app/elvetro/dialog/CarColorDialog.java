/*
 * Shows an untitled dialog that lists car colours through a CarOptionAdapter, which is handed this
 * dialog as its CarColorPicker. The adapter is built once from colors in onCreateView and reused
 * if the view is created again. onStart then configures the window, and both dismissal and
 * cancellation report to listener through onClose.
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
import androidx.recyclerview.widget.RecyclerView;

import app.elvetro.ui.CarColorPicker;
import translation.Translations;
import views.ViewInflater;

import com.jasmisbahrain.android.R;
import com.ixravel.elvetro.adapter.CarOptionAdapter;

import java.util.List;

public class CarColorDialog extends DialogFragment implements CarColorPicker {


    /**
     * Read only when the adapter is first built, so it must be set before the first onCreateView.
     */
    public List colors;
    /**
     * Called without a null check in onDismiss and onCancel, so it must be set before the dialog
     * closes.
     */
    public CarColorCallback listener;
    public CarOptionAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The title feature can only be changed before content is attached, so this comes before
        // inflating.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = inflater.inflate(R.layout.fragment_dialog_car_color, container, false);
        RecyclerView colorList = root.findViewById(R.id.color_list);
        TextView title = root.findViewById(R.id.label);

        Translations.setTranslatedText("choose_a_color","Choose a color", title);

        if(adapter==null)
            adapter = new CarOptionAdapter(getActivity(),colors,this, 1);
        colorList.setAdapter(adapter);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = CarColorDialog.this.getDialog();
        if (dialog != null) {
            // The transparent background
            // shows only the layout.
            ViewInflater.configureWindowSize(dialog,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Pans the window instead of resizing it when the soft keyboard opens.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            TypedValue typedValue = new TypedValue();

            // The value is never resolved, so the status bar colour stays 0 (transparent).
            int color = typedValue.data;
            // setStatusBarColor only takes effect when the window draws system bar backgrounds,
            // which is the flag handed to configureWindowFlags here.
            ViewInflater.configureWindowFlags(dialog,WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    .setStatusBarColor(color);
        }

    }
    @Override
    public void onDismiss(@NonNull DialogInterface dialog){
        super.onDismiss(dialog);
        listener.onClose();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // A cancel is followed by a dismiss, so a cancelled dialog reaches onClose twice, here and
        // in onDismiss.
        listener.onClose();
    }
}
