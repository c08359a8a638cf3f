/*
 * Runs phone verification as a full-screen dialog with two panels. When no number is passed in, it
 * shows a phone-number entry with a send-code button; otherwise it shows a grid of one-character
 * code cells with cancel/confirm and a resend countdown. onCreate reads the caller's Bundle flags
 * and builds a SignUpPresenter around this fragment, onCreateView binds the layout through
 * ButterKnife, and onViewCreated wires listeners, sizes the grid from the loaded concept's code
 * length and plays an opening animation. Among the overridden callbacks, hideLoading switches to
 * the code panel and starts the countdown, the show* methods surface messages, and navigateNext
 * leaves the flow. Dismissal goes through an animated onDismiss, and callSuperOnDismiss gives code
 * outside the class a way to reach the base one.
 */
package com.ixravel.verification.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import login.EventLogger;
import app.login.SignUpPresenter;
import app.login.VerifyView;
import app.auth.listeners.DialogDismissListener;
import app.cart.AppSessionStore;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.jasmisbahrain.android.R;
import com.ixravel.auth.views.AuthFragment;
import com.ixravel.main.MainActivity;
import com.ixravel.order.views.OrderTypeActivity;
import com.ixravel.solosdk.api.models.objects.Concept;

import translation.Translations;
import views.ViewInflater;
import dialogs.FragmentDialog;
import ui.DialogHostFragment;
import formatting.PriceFormatter;
import anim.AnimationResources;

import java.util.ArrayList;
import java.util.HashMap;

public class VerifyCodeDialogFragment extends DialogHostFragment implements EventLogger, VerifyView {
    public static final int NO_VALUE;

    static {
        NO_VALUE = 0;
    }

    @BindView(company.tap.gosellapi.R.id.closeButton)
    ImageView close;
    @BindView(butterknife.R.id.title)
    TextView title;
    @BindView(R.id.card)
    CardView card;
    @BindView(company.tap.gosellapi.R.id.container)
    ConstraintLayout container;
    @BindView(org.koin.android.R.id.content)
    ConstraintLayout content;
    @BindView(R.id.code_error)
    TextView codeError;
    @BindView(R.id.count_message)
    TextView countMessage;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.count_container)
    LinearLayout countContainer;
    @BindView(R.id.resend_container)
    LinearLayout resendContainer;
    @BindView(R.id.resend_message)
    TextView resendMessage;
    @BindView(R.id.resend)
    TextView resend;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.otp_list)
    RecyclerView otpList;
    @BindView(R.id.spaceTwo)
    View spaceTwo;
    @BindView(R.id.spaceOne)
    View spaceOne;

    @BindView(R.id.phone_number_container)
    ConstraintLayout phoneNumberContainer;
    @BindView(R.id.otp_list_layout)
    ConstraintLayout otpListLayout;
    @BindView(R.id.label)
    TextView label;
    @BindView(R.id.phone_number_prefix)
    TextView phoneNumberPrefix;
    @BindView(R.id.phone_number)
    EditText phoneNumber;
    @BindView(R.id.send_code)
    TextView sendCode;
    @BindView(R.id.buttons_container)
    ConstraintLayout buttonsContainer;
    /**
     * Created in onCreate with this fragment as its view; setPresenter can replace it.
     */
    public SignUpPresenter presenter;
    /**
     * Picks the panel: false shows phone entry and send-code, true shows the code cells and
     * countdown. onCreate sets it from phoneNumberArg, and hideLoading forces it to true.
     */
    public boolean hasPhoneNumber = true;
    public boolean fromCart = false;
    public boolean fromOrderType = false;
    public boolean fromFavoriteHome = false;
    public boolean fromFavoriteMenuItem = false;
    public boolean isGuest = false;
    public String customerId = "";
    public String email = "";
    public String password = "";
    public String phoneNumberArg = "";
    public VerifyCodeAdapter otpAdapter;
    /**
     * One String per code cell, in display order; getOtpCode joins them and fillOtpFields
     * overwrites them.
     */
    public ArrayList otpDigits;
    /**
     * Number of code cells; refreshed from the concept's getOtpLength, with 0 mapped to 6.
     */
    public int otpLength = 6;
    public CodeResendTimer resendTimer;
    /**
     * 60 * 1000 = 60000 ms, the same 60 seconds that setupTranslations writes into the count text.
     */
    public long resendDelayMillis = 60 * 1000;

    public VerifyCodeDialogFragment() {
        super();
    }

    /**
     * Static route for code outside the class to the private superOnDismiss, so the base dismiss
     * can run without going back through the animated onDismiss override.
     */
    public static void callSuperOnDismiss(VerifyCodeDialogFragment fragment, DialogInterface dialog) {
        fragment.superOnDismiss(dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //setup mvp
        presenter = new SignUpPresenter(this);


        //get bundle if arguments were passed from caller
        Bundle mArgs = getArguments();
        // Each key is read only when present, so absent keys keep the field defaults; a key stored
        // with a null string leaves that field null.
        if (mArgs != null) {
            if (mArgs.containsKey("order_history"))
                mArgs.getBoolean("order_history");
            if (mArgs.containsKey("cart"))
                fromCart = mArgs.getBoolean("cart");
            if (mArgs.containsKey("order_type"))
                fromOrderType = mArgs.getBoolean("order_type");
            if (mArgs.containsKey("favorite_home"))
                fromFavoriteHome = mArgs.getBoolean("favorite_home");
            if (mArgs.containsKey("favorite_menu_item"))
                fromFavoriteMenuItem = mArgs.getBoolean("favorite_menu_item");
            if (mArgs.containsKey("guest"))
                isGuest = mArgs.getBoolean("guest");
            if (mArgs.containsKey("customer_id"))
                customerId = mArgs.getString("customer_id");
            if (mArgs.containsKey("email"))
                email = mArgs.getString("email");
            if (mArgs.containsKey("password"))
                password = mArgs.getString("password");
            if (mArgs.containsKey("phone_number"))
                phoneNumberArg = mArgs.getString("phone_number");

        }
        // The null check covers a phone_number key stored with a null value; an empty string also
        // counts as no number.
        if (phoneNumberArg != null && !phoneNumberArg.isEmpty())
            hasPhoneNumber = true;
        else
            hasPhoneNumber = false;


    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new FragmentDialog(this, getActivity(), getTheme(), 10);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind fills every @BindView field here, so the views exist before
        // onViewCreated calls setupViews.
        View view = inflater.inflate(R.layout.dialog_otp, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // MATCH_PARENT in both directions with a transparent drawable makes the dialog window
            // cover the whole screen with no background of its own.
            ViewInflater.setWindowLayout(dialog, width, height).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TypedValue typedValue = new TypedValue();
            // The TypedValue is never resolved, so data keeps its default of 0 and the status bar
            // gets color 0, fully transparent in ARGB.
            int color = typedValue.data;
            ViewInflater.addWindowFlags(dialog, Integer.MIN_VALUE).setStatusBarColor(color);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();  // init event listeners
        setupTranslations(); //set translated text
    }

    @Override
    public void onDestroyView() {
        // Cancels the countdown started in setupViews or hideLoading before the fragment's views
        // are torn down.
        if (resendTimer != null)
            resendTimer.cancel();
        super.onDestroyView();
    }

    @Override
    public void setPresenter(Object presenter) {
        // Throws ClassCastException for any other presenter type.
        this.presenter = (SignUpPresenter) presenter;
    }

    @Override
    public void setupFonts() {
    }

    @Override
    public void setupTranslations() {
        // The title follows the current panel: enter-number wording before a number is known,
        // verify wording after.
        if (!hasPhoneNumber)
            ViewInflater.translate("enter_phone_number_caps", title);
        else
            Translations.translate("verify_phone_number_caps",
                    "VERIFY PHONE NUMBER",
                    title);
        Translations.translate("we_will_send_code_message",
                "We will send a code to your number. We need your mobile number to verify your identity and to help use contact you in case of an order query. Standard data charge may apply.",
                label);
        Translations.translate("send_code_caps", "SEND CODE", sendCode);
        Translations.translate("cancel", "CANCEL", cancel);
        Translations.translate("confirm_caps", "CONFIRM", confirm);
        Translations.translate("you_can_resend_the_code",
                "You can resend the code in",
                countMessage);
        // Replaces (x) in the translated template; with the default text this gives the formatted
        // 60 followed by seconds, matching resendDelayMillis.
        count.setText(AppSessionStore.getInstance().translateWithDefault("resend_seconds",
                "(x) seconds").replace("(x)",
                PriceFormatter.format("60")));
        Translations.translate("resend_verification_code",
                "Didn't get the code?",
                resendMessage);
        Translations.translate("resend", "Resend", resend);

    }

    @Override
    public void setupViews() {

        // Exactly one of the two panels, and one of send-code or the cancel/confirm row, is
        // visible; hideLoading later applies the true branch.
        if (!hasPhoneNumber) {
            phoneNumberContainer.setVisibility(View.VISIBLE);
            otpListLayout.setVisibility(View.GONE);
            sendCode.setVisibility(View.VISIBLE);
            buttonsContainer.setVisibility(View.GONE);
        } else {
            phoneNumberContainer.setVisibility(View.GONE);
            otpListLayout.setVisibility(View.VISIBLE);
            sendCode.setVisibility(View.GONE);
            buttonsContainer.setVisibility(View.VISIBLE);
        }
        String dc = AppSessionStore.getInstance().getConcept().getDialingCode();
        // Example: a dialing code of 44 becomes +44, while +44 is left unchanged.
        if (!dc.contains("+"))
            dc = "+" + dc;
        phoneNumberPrefix.setText(PriceFormatter.format(dc));
        // The number field's limit is 13 minus the dialing code's digits: for +44 it accepts 13 -
        // 2 = 11 characters.
        phoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13 - dc.replace("+", "").length())});


        // keeps the previous length when no concept is loaded
        Concept concept = AppSessionStore.getInstance().getConcept();
        // When a concept is loaded, otpLength takes its getOtpLength value. Example: 4 gives four
        // cells and shows both spacers; 0 becomes 6 and hides them.
        if (concept != null && (otpLength = concept.getOtpLength()) == 0) {
            otpLength = 6;
        }
        if (otpLength < 6) {
            spaceOne.setVisibility(View.VISIBLE);
            spaceTwo.setVisibility(View.VISIBLE);
        } else {
            spaceOne.setVisibility(View.GONE);
            spaceTwo.setVisibility(View.GONE);
        }
        // One empty string per cell, so getOtpCode starts out empty and the list size equals the
        // grid's column count.
        otpDigits = new ArrayList(otpLength);
        for (int i = 0; i < otpLength; i++) {
            otpDigits.add("");
        }
        // Span count equals otpLength, so all cells sit in a single row.
        otpList.setLayoutManager(new GridLayoutManager(requireContext(),
                otpLength));
        if (otpAdapter == null) {
            otpAdapter = new VerifyCodeAdapter(requireContext(), otpDigits, this);
        }
        otpAdapter.notifyDataSetChanged();
        otpList.setAdapter(otpAdapter);


        container.setOnClickListener(new VerifyCodeResendClickListener(this, 1));

        // Opening animation: the card grows from zero to full size about its centre while fading
        // in, both over 300 ms. AnimationSet(true) gives both parts one shared interpolator, and
        // fill before/after keeps the card hidden before the start and at full size and opacity
        // after the end.
        AnimationSet s = new AnimationSet(true);
        ScaleAnimation scale = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(300);

        scale.setFillBefore(true);
        scale.setFillAfter(true);
        s.addAnimation(scale);

        AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
        alpha.setDuration(300);
        alpha.setFillBefore(true);
        alpha.setFillAfter(true);
        s.addAnimation(alpha);

        card.startAnimation(s);

        // Cancel, close, send-code and confirm share one listener class, told apart by the mode
        // number passed in.
        cancel.setOnClickListener(new VerifyCodeDialogClickListener(this, 0));
        close.setOnClickListener(new VerifyCodeDialogClickListener(this, 1));
        phoneNumber.setOnEditorActionListener(new VerifyEditorActionListener(this, 1));
        sendCode.setOnClickListener(new VerifyCodeDialogClickListener(this, 2));
        confirm.setOnClickListener(new VerifyCodeDialogClickListener(this, 3));

        // The timer receives resendDelayMillis by value. Reassigning the field afterwards, as
        // below and in hideLoading, does not change this timer.
        resendTimer = new CodeResendTimer(this, resendDelayMillis, 2);

        // The countdown starts here only when the number is already known. Otherwise hideLoading
        // starts it once the code has been sent.
        if (hasPhoneNumber) {
            resendDelayMillis = 60 * 1000;
            countMessage.setVisibility(View.VISIBLE);
            countContainer.setVisibility(View.VISIBLE);
            resendContainer.setVisibility(View.GONE);
            resendTimer.start();
        }
        resend.setOnClickListener(new VerifyCodeResendClickListener(this, 0));
    }


    @Override
    public void showError(String error) {
        dismissDialogs();

        showAlertDialog(
                "",
                error
        );
    }

    @Override
    public void hideLoading() {
        // This runs before hasPhoneNumber is set to true below, so the parent is asked to start
        // the SMS retriever only when the code went to a newly entered number.
        if (!hasPhoneNumber) {
            try {
                // A parent that is not an AuthFragment throws ClassCastException, and a null
                // parent throws NullPointerException on the call; both are caught so the panel
                // switch below still runs.
                AuthFragment authFragment = (AuthFragment) getParentFragment();
                authFragment.startSmsRetriever();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // From here the fragment is in code-entry mode: the same view changes as the true branch
        // of setupViews, then the countdown starts.
        hasPhoneNumber = true;
        phoneNumber.setText("");
        try {
            FragmentActivity activity = getActivity();
            // getActivity is null once the fragment is detached, and the toast is then skipped.
            if (activity != null)
                Toast.makeText(activity, AppSessionStore.getInstance().translateWithDefault(
                        "verification_code_sent",
                        "A verification code is sent to your number"
                ), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        phoneNumberContainer.setVisibility(View.GONE);
        otpListLayout.setVisibility(View.VISIBLE);
        sendCode.setVisibility(View.GONE);
        buttonsContainer.setVisibility(View.VISIBLE);
        Translations.translate("verify_phone_number_caps",
                "VERIFY PHONE NUMBER",
                title);
        resendDelayMillis = 60 * 1000;
        countMessage.setVisibility(View.VISIBLE);
        countContainer.setVisibility(View.VISIBLE);
        resendContainer.setVisibility(View.GONE);
        resendTimer.start();
        dismissDialogs();
    }

    @Override
    public void showSendCodeError(String error) {
        dismissDialogs();
        showAlertDialog(
                "",
                error
        );
        // Showing the resend row lets the user ask for a new code after a failed send.
        resendContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoginError(String error) {
        dismissDialogs();

        // An empty message hides the inline error line; a null message throws on isEmpty.
        if (error.isEmpty())
            codeError.setVisibility(View.GONE);
        else {
            codeError.setText(error);
            codeError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showToast(String message) {
        dismissDialogs();
        // Same rule as showLoginError: the message goes into the inline error line, not a system
        // toast.
        if (message.isEmpty())
            codeError.setVisibility(View.GONE);
        else {
            codeError.setText(message);
            codeError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Leaves the screen. On the sign-in page (AuthFragment) a sign-up ends as its sign-in does;
     * otherwise it starts the exit animation, launches the next activity and finishes the host
     * activity.
     */
    @Override
    public void navigateNext() {
        // Does nothing unless both the dialog and the host activity still exist.
        if (getDialog() != null && getActivity() != null) {
            if (getParentFragment() instanceof AuthFragment) {
                ((AuthFragment) getParentFragment()).showLoading();
                return;
            }
            // Runs the animated onDismiss override, so the card starts closing while the next
            // activity is launched.
            onDismiss(getDialog());
            Intent intent = new Intent(requireActivity(), MainActivity.class);
            // fromOrderType takes priority over every other flag. Example: fromCart true with both
            // favorite flags false gives MainActivity with cart, home and menu all true plus
            // sign_in, and FLAG_ACTIVITY_CLEAR_TOP.
            if (!fromOrderType) {
                intent.putExtra("cart", fromCart);
                if (fromFavoriteHome) {
                    // Replacing intent here drops the cart extra put just above; only the last
                    // branch keeps it.
                    intent = new Intent(requireActivity(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                } else if (fromFavoriteMenuItem) {
                    intent = new Intent(requireActivity(), MainActivity.class);
                    intent.putExtra("menu", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                } else {
                    intent.putExtra("home", true);
                    intent.putExtra("menu", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
            } else {
                intent = new Intent(requireActivity(), OrderTypeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            }
            intent.putExtra("sign_in", true);
            startActivity(intent);
            // overridePendingTransition must come right after startActivity and finish to set the
            // animations for this switch.
            getActivity().finish();
            getActivity().overridePendingTransition(AnimationResources.getEnterAnim(), AnimationResources.getExitAnim());
        }
    }

    /**
     * Joins the cell strings in order; empty cells add nothing, so cells 1, 2, empty, 4 give
     * "124".
     */
    public String getOtpCode() {
        String code = "";
        for (int i = 0; i < otpDigits.size(); i++) {
            code += "" + otpDigits.get(i);
        }
        return code;
    }

    /**
     * Fills the cells from a received code, one character per cell from the first, then presses
     * confirm if every cell ends up non-empty.
     */
    public void fillOtpFields(String code) {
        try {
            Concept concept = AppSessionStore.getInstance().getConcept();
            // Refreshes otpLength from the concept with the same 0-to-6 rule as setupViews.
            if (concept != null && (otpLength = concept.getOtpLength()) == 0) {
                otpLength = 6;
            }
            if (otpDigits == null)
                otpDigits = new ArrayList(otpLength);
            // Clearing in place keeps the same list object that setupViews passed to
            // VerifyCodeAdapter.
            otpDigits.clear();
            for (int i = 0; i < otpLength; i++) {
                otpDigits.add("");
            }
            // A code longer than otpLength makes set throw IndexOutOfBoundsException once i
            // reaches otpLength. The catch then skips the adapter refresh and auto-confirm,
            // leaving the first otpLength characters in the cells.
            for (int i = 0; i < code.length(); i++) {
                otpDigits.set(i, "" + code.charAt(i));
            }
            if (otpAdapter != null)
                otpAdapter.notifyDataSetChanged();
            // The loop breaks at the first empty cell and clicks only on reaching the last index.
            // Example: with 6 cells, "123456" clicks confirm and "1234" stops at index 4.
            for (int i = 0; i < otpDigits.size(); i++) {
                if (((String) otpDigits.get(i)).isEmpty())
                    break;
                if (i == otpDigits.size() - 1)
                    confirm.performClick();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void logEvent(String name, HashMap params, String flavor, double value) {

    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // Closing animation, the reverse of the opening one: shrink to zero about the centre and
        // fade out over 300 ms, with fill after keeping the card hidden once done.
        AnimationSet s = new AnimationSet(true);

        ScaleAnimation scale = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(300);

        scale.setFillBefore(true);
        scale.setFillAfter(true);
        s.addAnimation(scale);

        AlphaAnimation alpha = new AlphaAnimation(1f, 0f);
        alpha.setDuration(300);
        alpha.setFillBefore(true);
        alpha.setFillAfter(true);
        s.addAnimation(alpha);
        // The listener sits on the alpha part only; both parts last 300 ms, so its callbacks line
        // up with the whole closing animation. super.onDismiss is not called in this method
        // itself.
        alpha.setAnimationListener(new DialogDismissListener(this, dialog, 5));

        card.startAnimation(s);
    }

    /**
     * super here is DialogHostFragment, so this runs the base dismissal without the animation.
     */
    private void superOnDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void setCartExpiry() {
    }
}
