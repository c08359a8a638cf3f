package tracker;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.account.action.ListAction;
import listeners.ActionListener;
import util.queue.SimpleQueue;

/**
 * A queue of payloads waiting to be sent, oldest first. Its listeners hear of each payload added
 * (Add) and sent (Remove).
 */
public final class PayloadQueue implements SimpleQueue<JsonObject> {
    public final String name;
    private final LinkedList<JsonObject> items = new LinkedList<>();
    public final List<ActionListener> listeners = new CopyOnWriteArrayList<>();

    public PayloadQueue(String name) {
        this.name = name;
    }

    @Override
    public synchronized void clear() {
        items.clear();
    }

    @Override
    public synchronized boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public boolean offer(JsonObject payload) {
        synchronized (this) {
            items.add(payload);
        }
        for (ActionListener listener : listeners) {
            listener.onEvent(ListAction.Add);
        }
        return true;
    }

    @Override
    public JsonObject poll() {
        JsonObject head;
        synchronized (this) {
            head = items.poll();
        }
        if (head != null) {
            for (ActionListener listener : listeners) {
                listener.onEvent(ListAction.Remove);
            }
        }
        return head;
    }

    public synchronized JsonObject peek() {
        return items.peek();
    }

    public synchronized int size() {
        return items.size();
    }

    /** A copy of what waits in the queue. */
    public synchronized List<JsonObject> snapshot() {
        return new ArrayList<>(items);
    }
}
