package component;

import app.kochava.log.LogChannel;
import app.ui.DispatchResult;
import requests.WriteRequest;

/**
 * A tracker component: run with the tracker's state, it answers whether and when to run again.
 */
public abstract class BaseComponent {
    public final LogChannel parent;
    public final String storageName;

    public BaseComponent(LogChannel parent, String storageName) {
        this.parent = parent;
        this.storageName = storageName;
    }

    public abstract DispatchResult buildResult(WriteRequest request);
}
