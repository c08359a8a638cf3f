/*
 * Shows the saved cards as a full-screen dialog with two modes: choosing a card to pay with, and
 * editing the list. onCreateDialog inflates the layout, translates its labels, wires the buttons
 * and binds a SavedCardsAdapter that reports back through this class as its CardSelectionCallback.
 * run() and resetToChooseMode flip inEditMode and the adapter's editMode together, so the rows and
 * the header stay in step. Cancelling hands control back to the PaymentDialogHelper found at
 * attach time. showAlertDialog clears this fragment's alert and progress dialogs before it shows a
 * new alert.
 */
package app.cards;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.jasmisbahrain.android.R;
import com.ixravel.payment.savedcards.adapter.SavedCardsAdapter;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import app.ui.ButtonRunnable;
import app.cart.AppSessionStore;
import app.payment.PaymentDialogHelper;
import common.DialogButtonListener;
import logging.ErrorLogger;
import listeners.CardSelectionCallback;
import translation.Translations;
import ui.DialogStyleListener;

import java.util.ArrayList;
import java.util.List;

public class SavedCardsDialog extends DialogFragment implements CardSelectionCallback, Runnable {
    public static final int NONE = 0;
    /**
     * The chosen card; resetToChooseMode reads it to tint the apply button with the theme color
     * when set and with grey when null.
     */
    public CustomerCard selectedCard;
    /**
     * Given to the adapter by reference when the adapter is first built, so items added to this
     * list show after a notifyDataSetChanged, but assigning a new list to this field later leaves
     * the adapter on the old one.
     */
    public List cards = new ArrayList();
    public TextView useNewCardsView, titleView, applyChangesView, editOrDoneView;
    public View dialogView;
    public MaterialButton backButton;
    public DeleteCardDialogFragment cardStore;
    public SavedCardsAdapter savedCardsAdapter;

    public AlertDialog alertDialog;
    public AlertDialog progressDialog;

    /**
     * True while the rows are in edit mode; run and resetToChooseMode keep it equal to
     * savedCardsAdapter.editMode.
     */
    public boolean inEditMode;

    /**
     * The payment screen's helper for this order, set when the screen shows the dialog
     * (PaymentActivity.showSelectionDialog); callers check it first.
     */
    public PaymentDialogHelper cardSelectionListener;

    public SavedCardsDialog() {
    }

    /**
     * Looks at the parent fragment first and only then at the activity; if neither is a
     * PaymentDialogHelper, the field keeps the value it already had, which may be null.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() != null && ((Object) getParentFragment()) instanceof PaymentDialogHelper) {
            cardSelectionListener = (PaymentDialogHelper) (Object) getParentFragment();
        } else if (getActivity() != null && ((Object) getActivity()) instanceof PaymentDialogHelper) {
            cardSelectionListener = (PaymentDialogHelper) (Object) getActivity();
        }
    }

    /**
     * A back press or a touch outside ends up here; the payment helper closes the dialogs, and
     * with no helper nothing happens.
     */
    @Override
    public final void onCancel(DialogInterface dialog) {
        if (cardSelectionListener != null) {
            cardSelectionListener.dismissDialogs();
        }
    }

    /**
     * Frameless with the FullScreenDialog theme; onStart then stretches the window over the whole
     * screen.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialog);
    }

    /**
     * Any failure, such as requireActivity throwing once the fragment is detached, is printed and
     * swallowed, so callers get no exception.
     */
    public final void showAlertDialog(String title, String message) {
        try {
            // Clearing first keeps an older alert or the progress dialog from staying under the
            // new one; the field then holds the new alert, so a later dismissDialogs can close it.
            dismissDialogs();
            AlertDialog.Builder builder1 = new AlertDialog.Builder(requireActivity());
            builder1.setCancelable(true);
            builder1.setTitle(title);
            builder1.setMessage(message);

            alertDialog = builder1.create();
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, AppSessionStore.getInstance().translate("ok"), new DialogButtonListener(this, 4));
            alertDialog.setOnShowListener(new DialogStyleListener(this, 2));
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * DialogFragment calls this before onCreateView, so onCreateView can simply return the
     * dialogView built here.
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getActivity() != null) {

            dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_saved_cards, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(dialogView);
            // A local Dialog, separate from the alertDialog field that showAlertDialog and
            // dismissDialogs use.
            Dialog alertDialog = builder.create();
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            useNewCardsView = dialogView.findViewById(R.id.useNewCards);

            RecyclerView savedCardsRecyclerView = dialogView.findViewById(R.id.list_cards);

            titleView = dialogView.findViewById(butterknife.R.id.title);
            backButton = dialogView.findViewById(R.id.back);
            TextView title = dialogView.findViewById(R.id.saved_cards);

            editOrDoneView = dialogView.findViewById(R.id.editOrDone);

            applyChangesView = dialogView.findViewById(R.id.apply_changes);

            ConstraintLayout mainLayout = dialogView.findViewById(R.id.main_layout);
            // The layout paints its own background because onStart makes the window background
            // transparent.
            mainLayout.setBackgroundResource(R.color.page_background_color);

            title.setText(AppSessionStore.getInstance().translateWithDefault("saved_cards", "Saved Cards"));

            Translations.setTranslatedText("choose_card_caps", "CHOOSE CARD", titleView);
            Translations.setTranslatedText("use_new_cards_caps", "USE NEW CARD", useNewCardsView);

            Translations.setTranslatedText("proceed_with_this_card_caps", "PROCEED WITH THIS CARD", applyChangesView);
            Translations.setTranslatedText("edit_caps", "EDIT", editOrDoneView);

            Translations.setTranslatedButtonText("close", "Close", backButton);

            // Apply, close and use-new-card share PaymentCardClickListener, told apart by kinds 0,
            // 1 and 2 in that order.
            applyChangesView.setOnClickListener(new PaymentCardClickListener(this, 0));
            backButton.setOnClickListener(new PaymentCardClickListener(this, 1));
            editOrDoneView.setOnClickListener(new ButtonRunnable(this, 12));
            useNewCardsView.setOnClickListener(new PaymentCardClickListener(this, 2));

            // Built once per fragment instance, so a recreated dialog reattaches the same adapter,
            // with its editMode and selectedCardId, to the new RecyclerView.
            if (savedCardsAdapter == null) {
                getActivity();
                savedCardsAdapter = new SavedCardsAdapter();
                savedCardsAdapter.selectedCardId = "";
                savedCardsAdapter.cards = cards;
                savedCardsAdapter.listener = this;
            }
            savedCardsRecyclerView.setAdapter(savedCardsAdapter);

            return alertDialog;
        } else {
            // With no activity, the default dialog is returned and no layout is inflated here.
            return super.onCreateDialog(savedInstanceState);
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return dialogView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            // MATCH_PARENT for both width and height makes the dialog window fill the screen.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // ADJUST_PAN shifts the window to keep a focused field above the keyboard instead of
            // resizing the layout.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            // A fresh TypedValue has data 0, so the status bar gets color 0, fully transparent;
            // the bar background flag is what lets setStatusBarColor take effect.
            TypedValue statusBarTypedValue = new TypedValue();
            Window window = dialog.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusBarTypedValue.data);
        }
    }

    /**
     * Each dialog is closed only when it exists and is showing; errors are printed, not thrown, so
     * showAlertDialog can call this before it builds a new alert.
     */
    public final void dismissDialogs() {
        try {
            if ((progressDialog != null) && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            if ((alertDialog != null) && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The edit/done button (ButtonRunnable kind 12): in edit mode it goes back to choosing a card,
     * otherwise the cards show their delete buttons and the choosing controls hide.
     */
    @Override
    public final void run() {
        if (inEditMode) {
            resetToChooseMode();
            return;
        }
        // notifyDataSetChanged rebinds every row, since each row's look depends on editMode.
        inEditMode = true;
        savedCardsAdapter.editMode = true;
        savedCardsAdapter.notifyDataSetChanged();
        backButton.setVisibility(View.GONE);
        useNewCardsView.setVisibility(View.GONE);
        Translations.setTranslatedText("edit_cards_caps", "EDIT CARDS", titleView);
        Translations.setTranslatedText("done_caps", "DONE", editOrDoneView);
    }

    /**
     * Undoes run(): the rows leave edit mode, close and use-new-card come back, and the labels
     * return to the choosing text. The apply button is then retinted from selectedCard.
     */
    public final void resetToChooseMode() {
        savedCardsAdapter.editMode = false;
        inEditMode = false;
        backButton.setVisibility(View.VISIBLE);
        if (savedCardsAdapter != null) {
            savedCardsAdapter.notifyDataSetChanged();
        }
        useNewCardsView.setVisibility(View.VISIBLE);
        Translations.setTranslatedText("choose_card_caps", "CHOOSE CARD", titleView);
        Translations.setTranslatedText("edit_caps", "EDIT", editOrDoneView);

        applyChangesView.setText(AppSessionStore.getInstance().translateWithDefault("proceed_with_this_card_caps", "PROCEED WITH THIS CARD"));
        // Masking with 0xFFFFFF drops the alpha byte and %06X writes six hex digits, so the tint
        // is opaque: a theme color 0x80FF5722 becomes "#FF5722", which parseColor reads as
        // 0xFFFF5722.
        String colorHex = String.format("#%06X", (0xFFFFFF & ErrorLogger.resolveThemeColor(requireDialog().getContext())));
        if (selectedCard != null) {
            applyChangesView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorHex)));
        } else {
            applyChangesView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor( requireDialog().getContext(), R.color.secondary_text)));
        }
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
