package com.ixravel.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.jasmisbahrain.android.R;

/** The views of activity_feedback that FeedbackActivity and its listeners use. */
public final class FeedbackBinding {
    public final View formView;
    public final View thankYouView;
    public final TextView title;
    public final ImageButton backButton;
    public final EditText nameInput;
    public final EditText emailInput;
    public final EditText phoneInput;
    public final EditText commentInput;
    /** The IME "done" action of the comment field sends the form. */
    public final EditText messageInput;
    public final ImageView photoView;
    public final MaterialButton photoButton;
    public final MaterialButton sendButton;
    public final MaterialButton againButton;

    public FeedbackBinding(View root) {
        formView = root.findViewById(R.id.feedback_form);
        thankYouView = root.findViewById(R.id.feedback_thank_you);
        title = root.findViewById(R.id.feedback_title);
        backButton = root.findViewById(R.id.feedback_back);
        nameInput = root.findViewById(R.id.feedback_name);
        emailInput = root.findViewById(R.id.feedback_email);
        phoneInput = root.findViewById(R.id.feedback_phone);
        commentInput = root.findViewById(R.id.feedback_comment);
        messageInput = commentInput;
        photoView = root.findViewById(R.id.feedback_photo);
        photoButton = root.findViewById(R.id.feedback_add_photo);
        sendButton = root.findViewById(R.id.feedback_send);
        againButton = root.findViewById(R.id.feedback_again);
    }
}
