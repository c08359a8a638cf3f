/*
 * Shows an untitled dialog that lists car makers through a CarOptionAdapter, which is handed this
 * dialog as its CarMakerPicker. onCreateView binds the public view fields, sets the translated
 * texts and attaches the adapter, building it from makers only once. onStart configures the
 * window, and both dismissal and cancellation call listener.onClose.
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.AppSessionStore;
import app.elvetro.ui.CarMakerPicker;
import views.ViewInflater;

import com.jasmisbahrain.android.R;
import com.ixravel.elvetro.adapter.CarOptionAdapter;

import java.util.List;

public class CarMakerDialog extends DialogFragment implements CarMakerPicker {


    /**
     * Read only when the adapter is first built, so it must be set before the first onCreateView.
     */
    public List makers;
    /**
     * These view fields stay null until onCreateView runs and are rebound each time the view is
     * recreated.
     */
    public TextView descriptionText;
    public NestedScrollView mainScroll;
    public EditText makerInput;
    public CardView checkCard;
    public ConstraintLayout manualColorLayout;
    /**
     * Kept across view recreation; an adapter that is already set is used as is, and makers is
     * then not read.
     */
    public CarOptionAdapter adapter;
    /**
     * Called without a null check when the dialog is dismissed or cancelled, so it must be set
     * before either happens.
     */
    public CarMakerCallback listener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Must come before inflation, because the title feature can only be changed before content
        // is attached.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = inflater.inflate(R.layout.fragment_dialog_car_maker, container, false);
        RecyclerView makerList = root.findViewById(R.id.maker_list);
        TextView label = root.findViewById(R.id.label);
        mainScroll = root.findViewById(R.id.nested_main);
        makerInput = root.findViewById(R.id.car_maker_text);
        descriptionText = root.findViewById(R.id.label_desc);
        checkCard = root.findViewById(R.id.check_layout);
        manualColorLayout = root.findViewById(R.id.check_manual_color);

        descriptionText.setText(AppSessionStore.getInstance().translateWithDefault("your_car_maker_is_on_the_list","Your car maker is not on the list?"));
        label.setText(AppSessionStore.getInstance().translateWithDefault("car_manufacturer","Car Manufacturer"));

        if(adapter==null)
            adapter = new CarOptionAdapter(getActivity(),makers,this,0);
        makerList.setAdapter(adapter);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
       super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = CarMakerDialog.this.getDialog();
        if (dialog != null) {
            // The transparent background
            // leaves only the inflated layout visible.
            ViewInflater.configureWindowSize(dialog,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Pans the window instead of resizing it when the soft keyboard opens for makerInput.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            TypedValue typedValue = new TypedValue();

            // The value is never resolved, so the status bar colour stays 0 (transparent).
            int color = typedValue.data;
            // The status bar colour only applies once the window draws system bar backgrounds,
            // which is the flag passed here.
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
        // Cancelling is followed by a dismiss, so a cancel reaches listener.onClose twice: here
        // and in onDismiss.
        listener.onClose();
    }
}
