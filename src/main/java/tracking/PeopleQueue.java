package tracking;

import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * The tracking client's message queue; handler.send(message) keeps the message for the worker.
 */
public class PeopleQueue {
    public final Worker handler = new Worker();

    public static final class Worker {
        public final List<Message> messages = new ArrayList<>();

        public void send(Message message) {
            messages.add(message);
        }
    }
}
