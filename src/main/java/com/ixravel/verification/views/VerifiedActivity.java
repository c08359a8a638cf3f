package com.ixravel.verification.views;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.jasmisbahrain.android.R;

import app.cart.AppSessionStore;

/**
 * Tells the customer the number is verified. Leaving it opens the main screen, keeping the
 * "cart" flag CodeActivity passed on.
 */
public class VerifiedActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verified);
        ((TextView) findViewById(R.id.title)).setText(AppSessionStore.getInstance().translateWithDefault("number_verified", "Your number is verified"));
        ImageButton back = findViewById(R.id.back);
        back.setOnClickListener(new PhoneNumberClickListener(this, 2));
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("cart", getIntent().getBooleanExtra("cart", false));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
