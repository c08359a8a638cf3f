package app.ui;

import android.os.Message;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.ixravel.concepts.views.ConceptViewHolder;

/**
 * Click listener; kind picks the target's type and what a click does: 10 selects a concept row,
 * 11 closes a dialog fragment (the CVV dialog), 1 is an alert dialog's button (AlertController).
 */
public final class ButtonRunnable implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ButtonRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 10: {
                ConceptViewHolder holder = (ConceptViewHolder) target;
                holder.presenter.view.setItemSelected(holder.getAdapterPosition(), true);
                return;
            }
            case 11:
                ((DialogFragment) target).dismiss();
                return;
            case 12:
                // The saved cards dialog's edit/done button.
                ((Runnable) target).run();
                return;
            case 1: {
                // An alert dialog button: its click message goes out, then the dialog is dismissed.
                AlertController controller = (AlertController) target;
                Message message = null;
                if (view == controller.positiveButton && controller.positiveButtonMessage != null) {
                    message = Message.obtain(controller.positiveButtonMessage);
                } else if (view == controller.negativeButton && controller.negativeButtonMessage != null) {
                    message = Message.obtain(controller.negativeButtonMessage);
                } else if (view == controller.neutralButton && controller.neutralButtonMessage != null) {
                    message = Message.obtain(controller.neutralButtonMessage);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                return;
            }
            default:
        }
    }
}
