/*
 * Builds the OTP screen. onCreate binds the layout's views, creates the presenter from the
 * intent's "number" and "cart" extras, prefills and wires the fields, applies the translated
 * texts, and then calls authorize. Two FormattingTextWatchers and two ActionClickListeners keep a
 * reference to this activity and read or write its fields (amount, otp, presenter, decimalCount),
 * so those fields are state shared between the classes. Submitting reaches showLoadingDialog
 * through the presenter's view field. Results are shown in an InvalidOtpDialog through
 * showMessageDialog.
 */
package com.ixravel.mukafaa_otp;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.jasmisbahrain.android.R;
import com.ixravel.base.BaseActivity;

import formatting.PriceFormatter;

import app.dialog2.InvalidOtpDialog;
import app.dialog2.OtpPresenter;
import app.dialog2.OtpView;

import app.cart.AppSessionStore;

import translation.Translations;

import androidx.appcompat.app.AlertDialog;
import app.ui.DismissListener;

/**
 * Screen where the customer enters an OTP and an amount to redeem. It serves as the OtpView for
 * its OtpPresenter.
 */
public class MukafaaOTPActivity extends BaseActivity implements OtpView {
    public static final int REQUEST_CODE = 0;

    /**
     * Fields marked with BindView are filled by ButterKnife.bind in onCreate and are null before
     * that call.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.back) MaterialButton back;
    @BindView(R.id.cart) ConstraintLayout cart;
    @BindView(R.id.count) TextView count;
    @BindView(R.id.sar_label) TextView sarLabel;
    @BindView(R.id.resend) TextView resend;
    @BindView(R.id.submit)
    Button submit;

    @BindView(R.id.otp)
    EditText otp;
    @BindView(R.id.otp_label)
    TextView otpLabel;
    @BindView(butterknife.R.id.title)
    TextView title;

    @BindView(R.id.amount_label)
    TextView amountLabel;

    @BindView(com.beldedor.android.sdk.R.id.amount)
    EditText amount;

    @BindView(R.id.resend_message)
    TextView resendMessage;

    @BindView(R.id.count_message)
    TextView countMessage;

    @BindView(R.id.resend_container)
    LinearLayout resendContainer;

    @BindView(R.id.count_container)
    LinearLayout countContainer;

    public AlertDialog loadingDialog;
    // Digits typed after the decimal point; -1 until a '.' is entered
    public int decimalCount = -1;
    /**
     * Order total parsed from the "total" intent extra in setupViews.
     */
    public float total = 0.0f;
    public OtpPresenter presenter;
    public InvalidOtpDialog messageDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mukafaa_otp);
        // Binding must come before setupViews and setupTranslations, which both use the bound
        // views.
        ButterKnife.bind(this);
        // The presenter must exist before authorize below and before any click, since the
        // listeners read it from this field.
        this.presenter = new OtpPresenter(this, getIntent().getStringExtra("number"), getIntent().getStringExtra("cart"));
        this.setupViews();
        this.setupTranslations();
        this.presenter.authorize();
    }

    @Override
    public final void setPresenter(Object presenter) {
        this.presenter = (OtpPresenter) presenter;
    }

    @Override
    public final void showLoadingDialog() {
        // Earlier dialogs are dismissed through dismissDialogs before a new dialog replaces
        // loadingDialog.
        this.dismissDialogs();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the back key does not close it; it stays until dismissed in code.
        builder.setCancelable(false);
        builder.setView(this.getLayoutInflater().inflate(R.layout.loading, null));
        this.loadingDialog = builder.create();
        this.loadingDialog.requestWindowFeature(1);
        // A transparent window background leaves only the inflated loading layout visible.
        this.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.loadingDialog.show();
    }

    @Override
    public final void setupViews() {
        // The "total" extra must be a parsable number string; Float.parseFloat throws on null or
        // other text.
        this.total = Float.parseFloat(getIntent().getStringExtra("total"));
        double deliveryCharge = getIntent().getDoubleExtra("delivery_charge", 0.00);
        double subTotal = this.total;
        // For example, total "120.00" with delivery_charge 20.0 prefills "100.00", localized. A
        // missing delivery_charge counts as 0, and nothing is prefilled unless total is positive.
        subTotal -= deliveryCharge;
        if (this.total > 0) {
            this.amount.setText(PriceFormatter.localizeNumber(String.format("%.2f", subTotal)));
        }
        title.setVisibility(View.VISIBLE);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> {
            finish();
        });
        this.cart.setVisibility(View.GONE);
        // The watchers are added after the prefill, so the prefilled text is not passed through
        // them.
        this.amount.addTextChangedListener(new FormattingTextWatcher(this, 0));
        this.otp.addTextChangedListener(new FormattingTextWatcher(this, 1));
        // Action 0 makes the resend link call authorize again; action 1 makes submit send the
        // redeem request.
        resend.setOnClickListener(new ActionClickListener(this, 0));
        this.submit.setOnClickListener(new ActionClickListener(this, 1));
    }

    @Override
    public final void setupFonts() {
        throw null;
    }


    @Override
    public final void setupTranslations() {
        Translations.translateText("otp_page_caps", "OTP Page", title);
        Translations.translateButton("back", "Back", back);
        Translations.translateText("otp_caps", "OTP", otpLabel);
        Translations.translateText("amount", "Amount", amountLabel);
        Translations.translateText("sar", "SAR", sarLabel);
        Translations.translateText("resend_otp_message", "Didn’t receive OTP? Resend by clicking", resendMessage);
        Translations.translateText("resent_otp_here", "here", resend);
        Translations.translateText("you_can_resend_the_code", "You can resend the code in", countMessage);
        // The "(x)" placeholder is replaced by a localized "60", so the default text reads "60
        // seconds" in Western digits.
        count.setText(AppSessionStore.getInstance().translateWithDefault("resend_seconds", "(x) seconds").replace("(x)", PriceFormatter.localizeNumber("60")));
        submit.setText(AppSessionStore.getInstance().translateWithDefault("submit_otp_caps", "SUBMIT OTP"));
    }

    public final void dismissLoadingDialog() {
        // Does nothing when no loading dialog was created or it is already hidden; exceptions from
        // dismiss are printed rather than thrown.
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showInvalidOtpError() {
        String invalidOtp = AppSessionStore.getInstance().translateWithDefault("invalid_otp", "Sorry, you have entered an Invalid OTP. Please re-enter OTP.");
        // Reported as a failure, so the dismiss listener receives false.
        showMessageDialog(invalidOtp, false);
    }

    public final void showMessageDialog(String message, boolean success) {
        // The success flag and this activity go to the DismissListener attached to the dialog.
        DismissListener listener = new DismissListener(this, success);
        InvalidOtpDialog dialog = new InvalidOtpDialog();
        dialog.listener = listener;
        dialog.message = message;
        // Kept in messageDialog, replacing any earlier reference.
        messageDialog = dialog;
        dialog.setCancelable(true);
        // The dialog's class name is used as its fragment tag.
        messageDialog.show(this.getSupportFragmentManager(), InvalidOtpDialog.class.toString());
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
