package com.ixravel.feedback;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.DialogFragment;

import com.jasmisbahrain.android.R;
import com.ixravel.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.auth.listeners.EditorActionHandler;
import app.cart.AppSessionStore;
import app.feedback.FeedbackContract;
import app.feedback.FeedbackPresenter;
import app.feedback.FeedbackResultListener;
import app.feedback.FeedbackSubmitListener;

/**
 * Feedback form: name, email, phone and a comment, with an optional photo from the camera or the
 * gallery. FeedbackSubmitListener validates and sends it.
 */
public class FeedbackActivity extends BaseActivity implements FeedbackContract {
    public FeedbackBinding binding;
    public FeedbackPresenter feedbackPresenter;
    public DialogFragment photoDialog;
    /** The picked photo, copied into the cache; null sends no attachment. */
    public File photoFile;
    /** Camera and picker intents: their result comes back to FeedbackResultListener type 0. */
    public ActivityResultLauncher resultLauncher;
    /** The gallery's ACTION_PICK: results go through FeedbackResultListener type 1. */
    public ActivityResultLauncher galleryLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        binding = new FeedbackBinding(getWindow().getDecorView());
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FeedbackResultListener(this, 0));
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FeedbackResultListener(this, 1));
        new FeedbackPresenter(this);
        setupTranslations();
        setupViews();
    }

    /** Copies the picked image into the cache, so that it can be sent as a file part. */
    public static void onImageSelected(FeedbackActivity activity, Uri uri) {
        File file = new File(activity.getCacheDir(), "feedback_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while (in != null && (n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            activity.photoFile = file;
            activity.binding.photoView.setImageURI(uri);
            activity.binding.photoView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showNameError(String message) {
        binding.nameInput.setError(message.isEmpty() ? null : message);
    }

    public void showEmailError(String message) {
        binding.emailInput.setError(message.isEmpty() ? null : message);
    }

    public void showPhoneError(String message) {
        binding.phoneInput.setError(message.isEmpty() ? null : message);
    }

    public void showCommentError(String message) {
        binding.commentInput.setError(message.isEmpty() ? null : message);
    }

    @Override
    public void setPresenter(Object presenter) {
        this.feedbackPresenter = (FeedbackPresenter) presenter;
    }

    @Override
    public void setupFonts() {
    }

    @Override
    public void setupTranslations() {
        AppSessionStore store = AppSessionStore.getInstance();
        binding.title.setText(store.translateWithDefault("feedback", "Feedback"));
        binding.nameInput.setHint(store.translateWithDefault("full_name", "Full name"));
        binding.emailInput.setHint(store.translateWithDefault("email_address", "Email address"));
        binding.phoneInput.setHint(store.translateWithDefault("phone_number", "Phone number"));
        binding.commentInput.setHint(store.translateWithDefault("comment", "Comment"));
        binding.sendButton.setText(store.translateWithDefault("send", "Send"));
    }

    @Override
    public void setupViews() {
        binding.backButton.setOnClickListener(new FeedbackSubmitListener(this, 0));
        binding.againButton.setOnClickListener(new FeedbackSubmitListener(this, 1));
        binding.photoButton.setOnClickListener(new FeedbackSubmitListener(this, 2));
        binding.sendButton.setOnClickListener(new FeedbackSubmitListener(this, 3));
        binding.messageInput.setOnEditorActionListener(new EditorActionHandler(this, 4));
    }
}
