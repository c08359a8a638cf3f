/*
 * Creates handlers for the main thread and for a shared background HandlerThread, and keeps a
 * shared cached thread pool. The thread and the pool are static and created under LOCK, so every
 * instance posts to the same background looper. A thread that has died is replaced the next time
 * an instance is constructed.
 */
package app.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadHandlers { public final Handler workerHandler; public final Handler mainHandler; public static HandlerThread primaryThread;

   public static final Object LOCK = new Object();

   public static ExecutorService executor;

   public ThreadHandlers() {

      synchronized(LOCK) {

         if (primaryThread == null || !primaryThread.isAlive()) {

            primaryThread = new HandlerThread("KochavaPrimaryThread");

            primaryThread.start();

         }

         if (executor == null) {

            executor = Executors.newCachedThreadPool();

         }

         // getLooper waits until the started thread has prepared its looper, and returns null only
         // if that thread is no longer alive.
         Looper primaryThreadLooper = primaryThread.getLooper();

         if (primaryThreadLooper == null) {

            throw new RuntimeException("Failed to start KochavaPrimaryThread");

         } else {

            this.mainHandler = new Handler(Looper.getMainLooper());

            this.workerHandler = new Handler(primaryThreadLooper);

         }
      }
   }

}
