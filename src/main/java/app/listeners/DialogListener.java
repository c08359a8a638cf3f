package app.listeners;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.cards.DeleteCardDialogFragment;

/**
 * A saved card's delete confirmation: who asked (owner, also read as dialog: the profile screen in
 * mode 4, the saved-cards dialog otherwise), the card and its position in the list.
 */
public final class DialogListener {
    public final Object owner;
    public final Object dialog;
    public final Object card;
    public final int position;
    public final int mode;

    public DialogListener(Object owner, Object card, int position, int mode) {
        this.owner = owner;
        this.dialog = owner;
        this.card = card;
        this.position = position;
        this.mode = mode;
    }

    /** Closes the delete confirmation, shown on the owner's activity under its class name. */
    public void dismiss() {
        FragmentActivity activity = owner instanceof Fragment ? ((Fragment) owner).getActivity() : (FragmentActivity) owner;
        if (activity == null) {
            return;
        }
        Fragment shown = activity.getSupportFragmentManager().findFragmentByTag(DeleteCardDialogFragment.class.toString());
        if (shown instanceof DialogFragment) {
            ((DialogFragment) shown).dismiss();
        }
    }
}
