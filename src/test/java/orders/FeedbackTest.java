package orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.inputmethod.EditorInfo;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixravel.feedback.FeedbackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import backend.Backend;
import shell.ShellTesting;
import testing.AppTestRunner;

/** Feedback with a photo, through the app's feedback screen: the stand-in keeps the message and the photo's file part. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FeedbackTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = OrdersTesting.signedIn();
    }

    private int messages() {
        synchronized (backend) {
            return backend.data.getAsJsonArray("support-messages").size();
        }
    }

    @Test
    public void sendsFeedbackWithAPhoto() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        int before = messages();
        activity.binding.nameInput.setText("Mona Test");
        activity.binding.emailInput.setText("mona@example.com");
        activity.binding.phoneInput.setText("33334444");
        activity.binding.commentInput.setText("The fries were cold");
        // the photo the user picks in the gallery
        File photo = File.createTempFile("meal", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        FeedbackActivity.onImageSelected(activity, Uri.fromFile(photo));
        // Done on the message's keyboard sends it, as Send does
        activity.binding.messageInput.onEditorAction(EditorInfo.IME_ACTION_DONE);

        assertTrue(ShellTesting.waitFor(() -> messages() == before + 1, 10));
        JsonObject sent;
        synchronized (backend) {
            JsonArray all = backend.data.getAsJsonArray("support-messages");
            sent = all.get(all.size() - 1).getAsJsonObject();
        }
        assertEquals("Mona Test", sent.get("name").getAsString());
        assertTrue(sent.has("attachment"));
        // the user is told it was sent
        assertTrue(ShellTesting.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5));
    }
}
