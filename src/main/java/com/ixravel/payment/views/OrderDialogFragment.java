/*
 * Shows a full-screen dialog with a transparent background that confirms an order, then passes
 * itself to a DeferredActionRunnable after a fixed delay. onCreateView inflates the layout and
 * binds the fields. onStart stretches the window. onViewCreated sets the label from the scheduled
 * flag and queues the delayed action on the main thread. Callers must set scheduled before the
 * view is created.
 */
package com.ixravel.payment.views;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.jasmisbahrain.android.R;

import app.cart.AppSessionStore;
import app.main.menu.DeferredActionRunnable;
import ui.DialogHostFragment;

public class OrderDialogFragment extends DialogHostFragment {

    public static final int DEFAULT_STATE = 0;

    /**
     * This is read only once, in onViewCreated, so changing it afterwards does not change the
     * label.
     */
    public boolean scheduled;

    @BindView(R.id.proper_label)
    AppCompatTextView properLabel;

    @BindView(R.id.animation_view)
    LottieAnimationView animationView;

    @Override
    public final void onCreate(Bundle saveInstance){
        super.onCreate(saveInstance);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState){
        View root = inflater.inflate(R.layout.fragment_dialog_set, container, false);
        // onViewCreated uses properLabel, so the binding must happen before root is returned.
        ButterKnife.bind(this, root);
        return root;
    }
    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The dialog and its window exist only once the dialog is built, so the sizing waits for
        // onStart and is skipped when either is null.
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                TypedValue typedValue = new TypedValue();
                dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialogWindow.setStatusBarColor(typedValue.data);
            }
        }
    }

    @Override
    public final void onViewCreated(View v, Bundle saveInstance){
        super.onViewCreated(v, saveInstance);
        // The text is the translation, or the English default, and it is upper-cased either way.
        if(scheduled){
            properLabel.setText(AppSessionStore.getInstance().translateWithDefault("order_scheduled", "ORDER SCHEDULED").toUpperCase());
        }
        else{
            properLabel.setText(AppSessionStore.getInstance().translateWithDefault("order_placed", "ORDER PLACED").toUpperCase());
        }
        try {
            Looper loop = Looper.getMainLooper();
            // The runnable holds this fragment and runs on the UI thread 2250 milliseconds after
            // the view is created.
            new Handler(loop).postDelayed(new DeferredActionRunnable(this, 3), 2250L);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

}
