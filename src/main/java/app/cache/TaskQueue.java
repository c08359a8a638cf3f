/*
 * Holds a single raw static LinkedList, created at class load and shared process-wide.
 */
package app.cache;

import java.util.LinkedList;

public abstract class TaskQueue {

    public static final LinkedList queue;

    static {
        queue = new LinkedList();
    }

}
