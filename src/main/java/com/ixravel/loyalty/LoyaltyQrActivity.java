package com.ixravel.loyalty;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.LoyaltyPointsPosRedemption;
import com.ixravel.solosdk.api.models.objects.Tier;
import com.jasmisbahrain.android.R;

import java.util.ArrayList;

import app.binding.RedeemLoyaltyBinding;
import app.cart.AppSessionStore;
import app.history.OrderCountdownTimer;
import app.loyalty.LoyaltyPresenterImpl;
import app.loyalty.LoyaltyPresenterView;
import app.loyalty.LoyaltyQrClickListener;
import app.loyalty.LoyaltyView;
import dates.DateFormatter;

/**
 * Shows a points redemption as a QR code for the cashier, with its code and the time left until
 * it expires. When the time is up the code is greyed out and the points can be redeemed again.
 * LoyaltyActivity.showRedemption starts it with the redemption's fields as extras.
 */
public class LoyaltyQrActivity extends BaseActivity implements LoyaltyPresenterView {
    public static final int REQUEST_CODE = 1031;

    public RedeemLoyaltyBinding binding;
    public LoyaltyView presenter;
    public int points;
    public String code = "";
    /** Milliseconds until the redemption expires; 0 shows no countdown. */
    public long expiryMillis;
    public OrderCountdownTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty_qr);
        View root = findViewById(R.id.loyalty_qr_root);
        binding = new RedeemLoyaltyBinding(root, findViewById(R.id.loyalty_qr_overlay), findViewById(R.id.loyalty_qr_title),
                findViewById(R.id.loyalty_qr_hide), findViewById(R.id.loyalty_qr_show), findViewById(R.id.loyalty_qr_countdown),
                findViewById(R.id.loyalty_qr_image), findViewById(R.id.loyalty_qr_code), findViewById(R.id.loyalty_qr_timer_layout),
                findViewById(R.id.loyalty_qr_code_layout), findViewById(R.id.loyalty_qr_back), findViewById(R.id.loyalty_qr_redeem));
        new LoyaltyPresenterImpl(this);
        setupTranslations();
        setupViews();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            showCode(extras.getInt("points"), extras.getString("code", ""), extras.getString("expires-at"), extras.getString("qr-data", ""));
        }
    }

    /** Draws the QR of the redemption's data and starts the countdown to its expiry. */
    public void showCode(int points, String code, String expiresAt, String qrData) {
        this.points = points;
        this.code = code == null ? "" : code;
        long expiresAtMillis = 0L;
        try {
            expiresAtMillis = expiresAt == null ? 0L : Long.parseLong(expiresAt);
        } catch (NumberFormatException e) {
            expiresAtMillis = 0L;
        }
        expiryMillis = expiresAtMillis == 0L ? 0L : Math.max(0L, expiresAtMillis - System.currentTimeMillis());
        binding.qrImage.setImageBitmap(qrBitmap(qrData == null || qrData.isEmpty() || "null".equals(qrData) ? this.code : qrData));
        if (!this.code.isEmpty()) {
            binding.countdownText.setText(this.code);
        }
        binding.overlay.setAlpha(0f);
        binding.title.setAlpha(1f);
        binding.hideView.setVisibility(View.VISIBLE);
        binding.showView.setVisibility(View.GONE);
        if (expiryMillis != 0L) {
            binding.timerLayout.setVisibility(View.VISIBLE);
            binding.codeLayout.setVisibility(View.GONE);
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new OrderCountdownTimer(this, expiryMillis, 1);
            timer.start();
        }
    }

    static Bitmap qrBitmap(String content) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 256, 256);
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.RGB_565);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (LoyaltyView) presenter;
    }

    @Override
    public void setupFonts() {
    }

    @Override
    public void setupTranslations() {
        AppSessionStore store = AppSessionStore.getInstance();
        binding.title.setText(store.translateWithDefault("show_qr_to_cashier", "Show this code to the cashier"));
        binding.redeemButton.setText(store.translateWithDefault("redeem_again", "Redeem again"));
    }

    @Override
    public void setupViews() {
        binding.backButton.setOnClickListener(new LoyaltyQrClickListener(this, 0));
        binding.redeemButton.setOnClickListener(new LoyaltyQrClickListener(this, 1));
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void hideProgress() {
        dismissDialogs();
    }

    @Override
    public void showErrorMessage(String message) {
        dismissDialogs();
        showAlertDialog("", message);
    }

    /** A renewed redemption replaces the shown one. */
    @Override
    public void showRedemption(LoyaltyPointsPosRedemption redemption) {
        dismissDialogs();
        if (redemption == null) {
            showErrorMessage(AppSessionStore.getInstance().translate("an_error_occurred"));
            return;
        }
        showCode(redemption.getPoints(), redemption.getCode(), String.valueOf(DateFormatter.format(redemption.getExpiresAt())),
                new Gson().toJson(redemption.getQrData()));
    }

    @Override
    public void showTierDetails(Tier tier, int value1, int value2, int value3) {
    }

    @Override
    public void showPointsHistory(ArrayList transactions, boolean isAscending) {
    }

    @Override
    public void onLoyaltyUpdated(Loyalty loyalty, String str) {
    }
}
