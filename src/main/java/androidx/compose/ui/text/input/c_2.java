package androidx.compose.ui.text.input;

import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import app.support2.MessagingHelper;

/**
 * Merged lambda under its short name: Firebase Messaging's auto-init listener. On a change of the
 * data-collection default it re-reads whether auto-init is enabled.
 */
public final class c_2 implements EventHandler<DataCollectionDefaultChange> {
    public final Object owner;

    public c_2(Object owner) {
        this.owner = owner;
    }

    @Override
    public void handle(Event<DataCollectionDefaultChange> event) {
        ((MessagingHelper) owner).isAutoInitEnabled();
    }
}
