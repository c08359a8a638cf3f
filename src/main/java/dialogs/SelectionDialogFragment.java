package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.List;

import paymentflow.OptionSelectedListener;

/** Lists the stored options; the one tapped goes to the listener. */
public final class SelectionDialogFragment extends DialogFragment {
    public OptionSelectedListener listener;
    public List options;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        CharSequence[] labels = new CharSequence[options == null ? 0 : options.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(options.get(i));
        }
        return new AlertDialog.Builder(requireContext())
                .setItems(labels, (dialog, which) -> listener.onOptionSelected(options.get(which)))
                .create();
    }
}
