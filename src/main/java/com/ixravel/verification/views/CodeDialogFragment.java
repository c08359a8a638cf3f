/*
 * Shows phone verification as an animated dialog fragment. It reads navigation flags and user
 * details from its arguments, binds the dialog layout, and plays a scale-and-fade entrance on the
 * card. A 60-second resend countdown starts right away when a phone number was supplied; otherwise
 * ShowPhoneInputRunnable is posted after 100 ms. navigateNext animates the content layout back to
 * the constraint set captured in setupViews. hideLoading plays the dismissal animation and then
 * routes to MainActivity or OrderTypeActivity depending on the flags.
 */
package com.ixravel.verification.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import dialogs.FragmentDialog;
import formatting.PriceFormatter;
import views.ViewInflater;
import app.auth.listeners.DialogDismissListener;
import app.login.SignUpPresenter;
import app.login.VerifyView;
import anim.AnimationResources;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import app.cart.AppSessionStore;
import translation.Translations;
import ui.DialogHostFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jasmisbahrain.android.R;
import com.ixravel.main.MainActivity;
import com.ixravel.order.views.OrderTypeActivity;

import java.util.HashMap;

public class CodeDialogFragment extends DialogHostFragment implements VerifyView {


    /**
     * Set in onCreate: true only for a non-null, non-empty phone_number argument; it decides
     * whether setupViews starts the countdown.
     */
    public boolean hasPhoneNumber = false;
    /**
     * Routing flags used by hideLoading; each stays false when its argument key is absent.
     */
    public boolean cart = false;
    public boolean orderType = false;
    public boolean favoriteHome = false;
    public boolean favoriteMenuItem = false;
    public boolean guest = false;

    /**
     * Values from the arguments; a key present with a null value makes getString return null,
     * which the hasPhoneNumber check tolerates for the phone number.
     */
    public String customerId = "";
    public String email = "";
    public String password = "";
    public String phoneNumberValue = "";

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.label)
    TextView label;

    @BindView(R.id.container)
    ConstraintLayout container;

    @BindView(R.id.card)
    CardView card;

    @BindView(R.id.content)
    ConstraintLayout content;

    @BindView(R.id.close)
    ImageButton close;

    @BindView(R.id.phone_number)
    TextView phoneNumber;

    @BindView(R.id.code)
    EditText code;

    @BindView(R.id.code_container)
    CardView codeContainer;

    @BindView(R.id.code_error)
    TextView codeError;

    @BindView(R.id.count_message)
    TextView countMessage;

    @BindView(R.id.count)
    TextView count;

    @BindView(R.id.count_container)
    LinearLayout countContainer;

    @BindView(R.id.resend_message)
    TextView resendMessage;

    @BindView(R.id.resend)
    TextView resend;

    @BindView(R.id.resend_container)
    LinearLayout resendContainer;

    @BindView(R.id.back)
    Button back;

    @BindView(R.id.send_confirm)
    Button sendConfirm;

    public SignUpPresenter presenter;

    /**
     * Snapshot of the content layout taken in setupViews before any changes; navigateNext animates
     * content back to it.
     */
    public ConstraintSet constraintSet;

    public CodeResendTimer resendTimer;

    /**
     * Countdown length in milliseconds, 60 s, matching the 60 shown in the seconds label.
     */
    public long resendIntervalMillis = 60000;

    // Runs the superclass dismissal, without the closing animation
    public static void callSuperOnDismiss(CodeDialogFragment fragment, DialogInterface dialog) {
        fragment.superOnDismiss(dialog);
    }

    /**
     * Creates the presenter and parses arguments before any view exists; the views are bound
     * later, in onCreateView.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        presenter = new SignUpPresenter(this);

        Bundle args = getArguments();
        if (args != null) {

            if (args.containsKey("order_history")) {
                args.getBoolean("order_history");
            }

            if (args.containsKey("cart")) {
                cart = args.getBoolean("cart");
            }

            if (args.containsKey("order_type")) {
                orderType = args.getBoolean("order_type");
            }

            if (args.containsKey("favorite_home")) {
                favoriteHome = args.getBoolean("favorite_home");
            }

            if (args.containsKey("favorite_menu_item")) {
                favoriteMenuItem = args.getBoolean("favorite_menu_item");
            }

            if (args.containsKey("guest")) {
                guest = args.getBoolean("guest");
            }

            if (args.containsKey("customer_id")) {
                customerId = args.getString("customer_id");
            }

            if (args.containsKey("email")) {
                email = args.getString("email");
            }

            if (args.containsKey("password")) {
                password = args.getString("password");
            }

            if (args.containsKey("phone_number")) {
                phoneNumberValue = args.getString("phone_number");
            }

        }

        // Example: an absent key leaves "" so this is false, while "12345678" makes it true.
        hasPhoneNumber = phoneNumberValue != null && !phoneNumberValue.isEmpty();

    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_dialog_code, container, false);

        // Binds against the inflated root, so the @BindView fields are usable from onViewCreated
        // onward.
        ButterKnife.bind(this, v);

        return v;

    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The returned dialog is a FragmentDialog built from this fragment, the host activity and
        // the fragment's theme.
        Dialog dialog = new FragmentDialog(this, getActivity(), getTheme(), 9);

        return dialog;
    }

    /**
     * The window adjustments need the dialog, which exists by onStart; they are skipped when there
     * is none.
     */
    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Passes -1, the MATCH_PARENT value, for both dimensions; the transparent drawable set
            // next removes the window's own background.
            Window window = ViewInflater.getDialogWindow(dialog, -1, -1);
            window.setBackgroundDrawable(new ColorDrawable(0));
            // A new TypedValue has data 0, so the status bar colour set below is fully
            // transparent.
            TypedValue typedValue = new TypedValue();
            window = ViewInflater.getWindowWithFlags(dialog, Integer.MIN_VALUE);
            window.setStatusBarColor(typedValue.data);
        }
    }

    /**
     * Replaces immediate dismissal with a 300 ms shrink-and-fade of the card about its centre
     * (pivot type 1 with 0.5 on both axes); the fill flags hold the end state. The listener on the
     * alpha animation receives the dialog, and the superclass dismissal is reached through
     * superOnDismiss.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {

        AnimationSet set = new AnimationSet(true);
        Animation animation = new ScaleAnimation(1.0F, 0.0F,  1.0F, 0.0F,  1, 0.5F,  1, 0.5F);
        animation.setDuration(300);
        animation.setFillBefore(true);
        animation.setFillAfter(true);
        set.addAnimation(animation);
        Animation anim = new AlphaAnimation(1.0F, 0.0F);
        anim.setDuration(300);
        anim.setFillBefore(true);
        anim.setFillAfter(true);
        set.addAnimation(anim);
        anim.setAnimationListener(new DialogDismissListener(this, dialog, 4));

        card.startAnimation(set);

    }

    /**
     * Runs setup once per view creation; setupFonts is empty in this class, so it is not called.
     */
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews();
        setupTranslations();

    }

    /**
     * Cancels the countdown before the view hierarchy is destroyed.
     */
    @Override
    public void onDestroyView() {
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public final void setupFonts() {

    }

    /**
     * The phone number view shows the concept's dialing code, with "+" prepended when missing:
     * "44" becomes "+44", while "+44" is kept as it is.
     */
    @Override
    public final void setupTranslations() {

        String dialingCode = AppSessionStore.getInstance().getConcept().getDialingCode();
        if (!dialingCode.contains("+")) {
            dialingCode = "+" + dialingCode;
        }
        phoneNumber.setText(PriceFormatter.format(dialingCode));

        Translations.setTranslatedText("verify_phone_number_caps", "VERIFY PHONE NUMBER", title);
        code.setHint(AppSessionStore
                .getInstance()
                .translateWithDefault("enter_code_here", "Enter code here"));
        back.setText(AppSessionStore
                .getInstance()
                .translateWithDefault("cancel", "CANCEL"));
        sendConfirm.setText(AppSessionStore
                .getInstance()
                .translateWithDefault("confirm_caps", "CONFIRM"));
        Translations.setTranslatedText("you_can_resend_the_code", "You can resend the code in", countMessage);
        // The count label starts from the "(x) seconds" template with the formatted 60 substituted
        // in.
        String seconds = AppSessionStore
                .getInstance()
                .translateWithDefault("resend_seconds", "(x) seconds")
                .replace("(x)", PriceFormatter.format(String.valueOf(60)));
        count.setText(seconds);
        Translations.setTranslatedText("resend_verification_code", "Didn't get the code?", resendMessage);
        Translations.setTranslatedText("resend", "Resend", resend);
        Translations.setTranslatedText("we_will_send_code_message", "We will send a code to your number. We need your mobile number to verify your identity and to help use contact you in case of an order query. Standard data charge may apply.", label);
    }

    /**
     * Wires listeners, plays the entrance animation, prepares the constraint sets and decides how
     * to start. It is called only from onViewCreated, so the text watcher is added once per view.
     */
    @Override
    public final void setupViews() {

        // Taps on the outer container get their own click listener.
        container.setOnClickListener(new CodeDialogClickListener(this, 2));

        // Mirror of the dismissal in onDismiss: the card scales from 0 to 1 and fades in over 300
        // ms about its centre.
        AnimationSet set = new AnimationSet(true);
        Animation animation = new ScaleAnimation(0.0F, 1.0F,  0.0F, 1.0F,  1, 0.5F,  1, 0.5F);
        animation.setDuration(300);
        animation.setFillBefore(true);
        animation.setFillAfter(true);
        set.addAnimation(animation);
        Animation anim = new AlphaAnimation(0.0F, 1.0F);
        anim.setDuration(300);
        anim.setFillBefore(true);
        anim.setFillAfter(true);
        set.addAnimation(anim);
        card.startAnimation(set);

        InputFormatWatcher textWatcher = new InputFormatWatcher(this, 1);
        code.addTextChangedListener(textWatcher);
        code.setOnEditorActionListener(new VerifyEditorActionListener(this, 0));


        // constraintSet records the untouched layout for navigateNext; secondConstraintSet starts
        // as a second copy and is edited below.
        constraintSet = new ConstraintSet();
        constraintSet.clone(content);
        ConstraintSet secondConstraintSet = new ConstraintSet();
        secondConstraintSet.clone(content);

        // Percent 0, with begin and end unset.
        secondConstraintSet.setGuidelinePercent(company.tap.gosellapi.R.id.guideline, 0F);

        // Code container
        int margin = 7;
        // Sides 6 and 7 are ConstraintSet.START and END, and the margins are in pixels: 7 here and
        // 6 for the buttons.
        secondConstraintSet.setMargin(R.id.code_container, 6, margin);
        secondConstraintSet.setMargin(R.id.code_container, 7, margin);

        // Back buttons
        int marginStart = 6;
        secondConstraintSet.setMargin(R.id.back, ConstraintSet.START, marginStart);
        secondConstraintSet.setMargin(R.id.back, ConstraintSet.END, marginStart);

        // Send button
        secondConstraintSet.setMargin(R.id.send_confirm, ConstraintSet.START, marginStart);
        // The send button gets 6 at its start but 7 at its end.
        secondConstraintSet.setMargin(R.id.send_confirm, ConstraintSet.END, margin);

        back.setOnClickListener(new CodeDialogClickListener(this, 3));

        sendConfirm.setOnClickListener(new CodeDialogClickListener(this, 1));

        // Created in both branches so that onDestroyView can always cancel it, but started only
        // when a phone number is known.
        resendTimer = new CodeResendTimer(this, resendIntervalMillis, 1);

        if (hasPhoneNumber) {
            resendTimer.start();
        } else {
            // Without a phone number, ShowPhoneInputRunnable runs after 100 ms on the current
            // thread's looper instead of the countdown.
            int delay = 100;
            new Handler().postDelayed(new ShowPhoneInputRunnable(this), delay);
        }

        resend.setOnClickListener(new CodeDialogClickListener(this, 0));
    }

    /**
     * Dismisses any open dialogs first, then shows the error in an alert with an empty title.
     */
    @Override
    public final void showError(String error) {
        dismissDialogs();
        showAlertDialog("", error);
    }

    @Override
    public final void showSendCodeError(String error) {
    }

    /**
     * Plays the dismissal animation, then routes onward. If orderType is true, OrderTypeActivity
     * opens. Otherwise MainActivity opens: favoriteHome and favoriteMenuItem each build a fresh
     * intent that drops the cart extra, and the default route adds cart, home and menu. Every
     * route adds sign_in=true, finishes the host activity and applies its transition. Example:
     * orderType and favoriteHome false with favoriteMenuItem true gives MainActivity with only
     * menu and sign_in.
     */
    @Override
    public final void hideLoading() {
        // Calls this class's onDismiss, so the closing animation plays instead of an immediate
        // superclass dismissal.
        if (getDialog() != null) {
            onDismiss(getDialog());
        }

        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, MainActivity.class);
            if (!orderType) {
                intent.putExtra("cart", cart);
                if (favoriteHome) {
                    intent = new Intent(activity, MainActivity.class);
                    intent.setFlags(131072);
                } else if (favoriteMenuItem) {
                    intent = new Intent(activity, MainActivity.class);
                    intent.putExtra("menu", true);
                    intent.setFlags(131072);
                } else {
                    intent.putExtra("home", true);
                    intent.putExtra("menu", true);
                    intent.setFlags(67108864);
                }
            } else {
                intent = new Intent(activity, OrderTypeActivity.class);
                intent.setFlags(131072);
            }

            intent.putExtra("sign_in", true);
            startActivity(intent);
            activity.finish();
            activity.overridePendingTransition(AnimationResources.enterAnimation(), AnimationResources.exitAnimation());
        }
    }

    /**
     * Clears the entered code and shows the code-sent toast. It then animates content back to the
     * layout saved in constraintSet, with CodeDialogStateListener attached to the transition.
     */
    @Override
    public final void navigateNext() {
        code.setText("");
        dismissDialogs();


        // Toast failures are caught and printed, so the layout transition below still runs.
        try {
            Activity activity = getActivity();
            if (activity != null) {
                Toast.makeText(activity, AppSessionStore.getInstance().translateWithDefault("verification_code_sent", "A verification code is sent to your number"),  Toast.LENGTH_SHORT)
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        Transition transition = new AutoTransition();
        transition.addListener(new CodeDialogStateListener(this));

        // beginDelayedTransition must come before applyTo so that the constraint change is
        // animated rather than applied instantly.
        TransitionManager.beginDelayedTransition(content, transition);
        constraintSet.applyTo(content);
    }

    /**
     * Dismisses any open dialogs first. An empty message then hides the inline error; any other
     * text is shown in codeError.
     */
    @Override
    public final void showLoginError(String error) {
        dismissDialogs();
        if (error.isEmpty()) {
            codeError.setVisibility(View.GONE);
        } else {
            codeError.setText(error);
            codeError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Behaves like showLoginError: the message appears inline under the code field rather than as
     * a toast.
     */
    @Override
    public final void showToast(String s) {
        dismissDialogs();
        if (s.isEmpty()) {
            codeError.setVisibility(View.GONE);
        } else {
            codeError.setText(s);
            codeError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void logEvent(String event, HashMap properties, String keyValue, double valueToSum) {

    }

    @Override
    public final void setPresenter(Object presenter) {
        this.presenter = (SignUpPresenter) presenter;
    }

    /**
     * Replaces the code field's text, so the attached InputFormatWatcher sees the change just as
     * it would typed input.
     */
    public final void setCode(String code) {
        this.code.setText(code);
    }

    /**
     * Private bridge to the superclass onDismiss that bypasses the animated override;
     * callSuperOnDismiss uses it.
     */
    private void superOnDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void setCartExpiry() {
    }
}
