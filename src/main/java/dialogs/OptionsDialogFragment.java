package dialogs;

import androidx.fragment.app.DialogFragment;

/** A dialog the payment screen keeps a reference to while it is shown. */
public final class OptionsDialogFragment extends DialogFragment {
}
