/*
 * Styles an already built alert dialog when it is shown. It applies the bold typeface from Fonts
 * to the title and message views and styles the positive and negative buttons. The style value
 * picks which dialog is fetched from host: values 0 to 3 read the promo, delete-cart, force-update
 * or alert dialog of a BaseActivity, and any other value reads the promo dialog of a
 * DialogHostFragment. The dialog passed to onShow is not used, so the host must already hold the
 * dialog being shown. title and message act only as flags for which buttons are styled.
 */
package ui;

import common.Fonts;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.cart.AppSessionStore;

import com.jasmisbahrain.android.R;
import com.ixravel.base.BaseActivity;

import logging.ErrorLogger;

/**
 * Applies the app typeface and button colours to a dialog when it is shown.
 *
 */
public final class DialogStyler implements DialogInterface.OnShowListener {

    /**
     * Selects which dialog of the host is styled.
     */
    public final int style;
    /**
     * The object that holds the dialog. onShow casts it to BaseActivity for styles 0 to 3 and to
     * DialogHostFragment otherwise, so a mismatched host throws ClassCastException there.
     */
    public final Object host;
    /**
     * When non-empty, the positive button is styled. It must not be null, because onShow calls
     * equals or isEmpty on it.
     */
    public final String title;
    /**
     * When non-empty, the negative button is styled. It must not be null either.
     */
    public final String message;

    /**
     * Stores the values unchanged; nothing is checked until the dialog is shown.
     */
    public DialogStyler(String title, String message, int style, Object host) {
        this.style = style;
        this.host = host;
        this.title = title;
        this.message = message;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        switch (style) {

            // Styles the promo dialog of an activity host.
            case 0:{
                // Every case fetches the same bold typeface and reuses it for the title, the
                // message and both buttons.
                Typeface typeface = Fonts.getBoldTypeface();
                BaseActivity baseActivity = (BaseActivity) host;
                // findViewById can return null when the dialog has no such view, for example when
                // it has no title. Each view is therefore styled only if it is found.
                TextView view = BaseActivity.getPromoDialog(baseActivity).findViewById(android.R.id.title);
                if (null != view) {
                    view.setTypeface(typeface);
                }

                TextView viewMessage = BaseActivity.getPromoDialog(baseActivity).findViewById(android.R.id.message);
                if (null != viewMessage) {
                    viewMessage.setTypeface(typeface);
                }

                // The positive button is styled only for a non-empty title. getButton is
                // dereferenced directly, so such a dialog must have a positive button.
                if (!title.equals("")) {
                    BaseActivity.getPromoDialog(baseActivity).getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(true);
                    BaseActivity.getPromoDialog(baseActivity).getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(typeface);
                    // When the session's main colour is white, compared case-insensitively with
                    // "#FFFFFF", the button uses R.color.primary_text. Otherwise it uses the
                    // colour from ErrorLogger.resolveColor.
                    if (!AppSessionStore.getInstance().getColorMain().equalsIgnoreCase("#FFFFFF")){
                        BaseActivity.getPromoDialog(baseActivity).getButton(DialogInterface.BUTTON_POSITIVE)
                                .setTextColor(ErrorLogger.resolveColor(baseActivity));
                    } else {
                        BaseActivity.getPromoDialog(baseActivity).getButton(DialogInterface.BUTTON_POSITIVE)
                                .setTextColor(ContextCompat.getColor(baseActivity, R.color.primary_text));
                    }
                }
                // The negative button always gets R.color.secondary_text, whatever the main colour
                // is, and likewise needs to exist whenever message is non-empty.
                if (!message.equals("")) {
                    BaseActivity.getPromoDialog(baseActivity).getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(true);
                    BaseActivity.getPromoDialog(baseActivity).getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(typeface);
                    BaseActivity.getPromoDialog(baseActivity).getButton(DialogInterface.BUTTON_NEGATIVE)
                            .setTextColor(ContextCompat.getColor(baseActivity, R.color.secondary_text));
                }
            }
                // Without this break, control would fall into case 1 and try to style the
                // delete-cart dialog as well.
                break;


            // Applies the same steps as case 0 to the dialog from getDeleteCartDialog.
            case 1:{
                Typeface typeface = Fonts.getBoldTypeface();
                BaseActivity baseActivity = (BaseActivity) host;
                TextView view = BaseActivity.getDeleteCartDialog(baseActivity).findViewById(android.R.id.title);
                if (null != view) {
                    view.setTypeface(typeface);
                }

                TextView viewMessage = BaseActivity.getDeleteCartDialog(baseActivity).findViewById(android.R.id.message);
                if (null != viewMessage) {
                    viewMessage.setTypeface(typeface);
                }

                if (!title.equals("")) {
                    BaseActivity.getDeleteCartDialog(baseActivity).getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(true);
                    BaseActivity.getDeleteCartDialog(baseActivity).getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(typeface);
                    if (!AppSessionStore.getInstance().getColorMain().equalsIgnoreCase("#FFFFFF")){
                        BaseActivity.getDeleteCartDialog(baseActivity).getButton(DialogInterface.BUTTON_POSITIVE)
                                .setTextColor(ErrorLogger.resolveColor(baseActivity));
                    } else {
                        BaseActivity.getDeleteCartDialog(baseActivity).getButton(DialogInterface.BUTTON_POSITIVE)
                                .setTextColor(ContextCompat.getColor(baseActivity, R.color.primary_text));
                    }
                }
                if (!message.equals("")) {
                    BaseActivity.getDeleteCartDialog(baseActivity).getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(true);
                    BaseActivity.getDeleteCartDialog(baseActivity).getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(typeface);
                    BaseActivity.getDeleteCartDialog(baseActivity).getButton(DialogInterface.BUTTON_NEGATIVE)
                            .setTextColor(ContextCompat.getColor(baseActivity, R.color.secondary_text));
                }
            }
                break;


            // Applies the same steps as case 0 to the dialog from getForceUpdateDialog.
            case 2:{
                Typeface typeface = Fonts.getBoldTypeface();
                BaseActivity baseActivity = (BaseActivity) host;
                TextView view = BaseActivity.getForceUpdateDialog(baseActivity).findViewById(android.R.id.title);
                if (null != view) {
                    view.setTypeface(typeface);
                }

                TextView viewMessage = BaseActivity.getForceUpdateDialog(baseActivity).findViewById(android.R.id.message);
                if (null != viewMessage) {
                    viewMessage.setTypeface(typeface);
                }

                if (!title.equals("")) {
                    BaseActivity.getForceUpdateDialog(baseActivity).getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(true);
                    BaseActivity.getForceUpdateDialog(baseActivity).getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(typeface);
                    if (!AppSessionStore.getInstance().getColorMain().equalsIgnoreCase("#FFFFFF")){
                        BaseActivity.getForceUpdateDialog(baseActivity).getButton(DialogInterface.BUTTON_POSITIVE)
                                .setTextColor(ErrorLogger.resolveColor(baseActivity));
                    } else {
                        BaseActivity.getForceUpdateDialog(baseActivity).getButton(DialogInterface.BUTTON_POSITIVE)
                                .setTextColor(ContextCompat.getColor(baseActivity, R.color.primary_text));
                    }
                }
                if (!message.equals("")) {
                    BaseActivity.getForceUpdateDialog(baseActivity).getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(true);
                    BaseActivity.getForceUpdateDialog(baseActivity).getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(typeface);
                    BaseActivity.getForceUpdateDialog(baseActivity).getButton(DialogInterface.BUTTON_NEGATIVE)
                            .setTextColor(ContextCompat.getColor(baseActivity, R.color.secondary_text));
                }
            }
                break;



            // Applies the same steps as case 0 to the dialog from getAlertDialog.
            case 3:{
                Typeface typeface = Fonts.getBoldTypeface();
                BaseActivity baseActivity = (BaseActivity) host;
                TextView view = BaseActivity.getAlertDialog(baseActivity).findViewById(android.R.id.title);
                if (null != view) {
                    view.setTypeface(typeface);
                }

                TextView viewMessage = BaseActivity.getAlertDialog(baseActivity).findViewById(android.R.id.message);
                if (null != viewMessage) {
                    viewMessage.setTypeface(typeface);
                }

                if (!title.equals("")) {
                    BaseActivity.getAlertDialog(baseActivity).getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(true);
                    BaseActivity.getAlertDialog(baseActivity).getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(typeface);
                    if (!AppSessionStore.getInstance().getColorMain().equalsIgnoreCase("#FFFFFF")){
                        BaseActivity.getAlertDialog(baseActivity).getButton(DialogInterface.BUTTON_POSITIVE)
                                .setTextColor(ErrorLogger.resolveColor(baseActivity));
                    } else {
                        BaseActivity.getAlertDialog(baseActivity).getButton(DialogInterface.BUTTON_POSITIVE)
                                .setTextColor(ContextCompat.getColor(baseActivity, R.color.primary_text));
                    }
                }
                if (!message.equals("")) {
                    BaseActivity.getAlertDialog(baseActivity).getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(true);
                    BaseActivity.getAlertDialog(baseActivity).getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(typeface);
                    BaseActivity.getAlertDialog(baseActivity).getButton(DialogInterface.BUTTON_NEGATIVE)
                            .setTextColor(ContextCompat.getColor(baseActivity, R.color.secondary_text));
                }
            }
                break;



            // Every style outside 0 to 3 lands here and treats host as a fragment.
            default:{
                Typeface typeface = Fonts.getBoldTypeface();
                DialogHostFragment hostFragment =
                        (DialogHostFragment) host;

                TextView view = DialogHostFragment.getPromoDialog(hostFragment).findViewById(android.R.id.title);
                if (null != view) {
                    view.setTypeface(typeface);
                }

                TextView viewMessage = DialogHostFragment.getPromoDialog(hostFragment).findViewById(android.R.id.message);
                if (null != viewMessage) {
                    viewMessage.setTypeface(typeface);
                }
                // The colour lookups need a Context. Without an attached activity, only the
                // typefaces above are applied and both buttons are left as they are.
                FragmentActivity activity = hostFragment.getActivity();
                if (null != activity) {
                    // isEmpty gives the same test as equals("") in the activity cases.
                    if (!title.isEmpty()) {
                        DialogHostFragment.getPromoDialog(hostFragment).getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(true);
                        DialogHostFragment.getPromoDialog(hostFragment).getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(typeface);
                        if (!AppSessionStore.getInstance().getColorMain().equalsIgnoreCase("#FFFFFF")){
                            // Same white check as in the other cases, with the fragment's activity
                            // as the Context for resolveColor.
                            DialogHostFragment.getPromoDialog(hostFragment).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ErrorLogger.resolveColor(activity));
                        } else {
                            DialogHostFragment.getPromoDialog(hostFragment).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, R.color.primary_text));
                        }
                    }
                    if (!message.isEmpty()) {
                        DialogHostFragment.getPromoDialog(hostFragment).getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(true);
                        DialogHostFragment.getPromoDialog(hostFragment).getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(typeface);
                        DialogHostFragment.getPromoDialog(hostFragment).getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(activity, R.color.secondary_text));
                    }
                }
            }
                break;
        }
    }



}
