/*
 * Serves as several unrelated helpers chosen by kind, and each helper reads the four shared fields
 * differently. For kind 0, the int constructor's default branch, it tracks requests: store holds a
 * weak set of every request, pending holds a list of those held back while paused, and h, d, e, f
 * and g add, remove, pause, restart and resume them. For kind 5, store is a lock and pending is a
 * lazily built queue of completion handlers that j fills and k drains for a task. Kind 6 builds a
 * comma-separated list of indices, and kind 8 handles the menu download callbacks, choosing
 * between fresh JSON, the cached database copy or an error.
 */
package app.tracking;

import android.util.Log;

import androidx.navigation.b0_2;

import app.cart.AppSessionStore;
import logging.ErrorLogger;
import app.menu.requests.MenuLoadRequest;
import app.menu.tasks.MenuTaskRunnable;
import app.menu2.MenuPresenter;
import app.prefs.ProfileCallback;

import kotlin.descriptors.c1_2;

import com.google.android.gms.tasks.Task;
import com.ixravel.database.AppDatabase;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import k8.j0_2;

import nb.i0_2;

import org.json.JSONException;
import org.json.JSONObject;

import ro.b1_2;

import tp.r_2;

import tasks.s_2;

public final class RequestTracker implements mb.g_2, ProfileCallback, so.c_2 {
    /**
     * The meaning of these fields depends on kind. paused can be a pause flag, a first-item flag,
     * a drain-in-progress flag or a cache flag, and store and pending hold whatever each
     * constructor assigns.
     */
    public int                     kind;
    public Object                  pending;
    public boolean                 paused;
    public Object                  store;

    public RequestTracker(int kind, Object store, boolean paused, Object pending) {
        this.kind = kind;
        this.paused = paused;
        this.pending = pending;
        this.store = store;
    }
    public RequestTracker() {
        this(j0_2.j, false);
    }
    /**
     * Kind 2 only clears the flag. Kind 5 needs a lock object and leaves pending null until j
     * creates the queue. Every other kind, including 0, gets the weak request set and the pending
     * list used by h, d, e, f and g.
     */
    public RequestTracker(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                this.paused = false;
                return;
            case 5:
                // Lock object for the listener queue
                this.store = new Object();
                return;
            default:
                this.store    = Collections.newSetFromMap(new WeakHashMap());
                this.pending = new ArrayList();
                return;
        }
    }
    /**
     * paused starts true, so the first b call appends its index with no leading separator.
     */
    public RequestTracker(mb.h_2 h, StringBuilder pending) {
        this.kind = 6;
        this.store = pending;
        this.pending = h;
        this.paused = true;
    }

    /**
     * In the menu callback form, pending is the load request and store is the store id passed to
     * the DAOs. While paused stays false, onSuccess reloads every time.
     */
    public RequestTracker(MenuLoadRequest request, String str) {
        this.kind = 8;
        this.pending = request;
        this.store = str;
        this.paused = false;
    }

    /**
     * Kinds 4 and 3 put a fixed package name in pending, and c later hands pending, store and
     * paused to k7.d_2.
     */
    public RequestTracker(Set set, boolean flag) {
        this.kind = 4;
        this.pending = "com.google.android.gms.fido";
        this.store = set;
        this.paused = flag;
    }
    public RequestTracker(String str, boolean flag) {
        this.kind = 3;
        this.pending = "com.google.android.gms";
        this.store = str;
        this.paused = flag;
    }
    public RequestTracker(c1.z_2 pending) {
        this.kind = 1;
        this.store = pending;
        this.paused = false;
        this.pending = y7.f_2.z0(new b0_2(this, 6));
    }

    public final hb.c_2 l() {
        return new hb.c_2(Boolean.FALSE);
    }

    public final RequestTracker m() {
        return new RequestTracker((Set) this.store, true);
    }

    /**
     * Returns true at once when i0_2.K reports the two values equal. Otherwise it delegates only
     * when both classifiers are c1_2, passing the paused flag and the two cn.b_2 values from store
     * and pending wrapped in a c1.l_2. Any other pair yields false.
     */
    @Override
    public final boolean a(b1_2 left, b1_2 right) {
        boolean flag = this.paused;
        cn.b_2 first = (cn.b_2) this.store;
        cn.b_2 second = (cn.b_2) this.pending;
        i0_2.Q(first, "$a");
        i0_2.Q(second, "$b");
        i0_2.Q(left, "c1");
        i0_2.Q(right, "c2");
        if (i0_2.K(left, right)) {
            return true;
        }
        cn.j_2 leftClassifier = left.a();
        cn.j_2 rightClassifier = right.a();
        if (leftClassifier instanceof c1_2 && (rightClassifier instanceof c1_2)) {
            return do_.c_2.a.b((c1_2) leftClassifier, (c1_2) rightClassifier, flag, new c1.l_2(5, first, second));
        }
        return false;
    }

    /**
     * paused works as a first-item flag. With indices 3 and then 5, the builder gets "3" and then
     * ", 5", ending as "3, 5".
     */
    @Override
    public final void b(mb.f_2 descriptor, int i) {
        if (this.paused) {
            this.paused = false;
        } else {
            ((StringBuilder) this.store).append(", ");
        }
        ((StringBuilder) this.store).append(i);
    }

    public final k7.d_2 c() {
        return new k7.d_2((String) this.pending, (byte[]) this.store, this.paused);
    }

    /**
     * A null request counts as removed. Both removals always run, because the set removal happens
     * first and the list removal is the left operand. The result is false only when neither
     * collection held the request, and c is called only when it was found.
     */
    public final boolean d(d4.b_2 request) {
        boolean removed = true;
        if (request == null) {
            return true;
        }
        boolean removedFromSet =
                ((Set) this.store).remove(request);
        if (!((List) this.pending).remove(request) && !removedFromSet) {
            removed = false;
        }
        if (removed) {
            ((d4.h_2) request).c();
        }
        return removed;
    }

    /**
     * Pauses tracking. Each request whose g() is true is checked again under its own lock before c
     * is called, because its state may change between the two reads. It is then queued in pending
     * so g can start it later.
     */
    public final void e() {
        this.paused = true;
        Iterator it = h4.l_2.d((Set) this.store).iterator();
        while (it.hasNext()) {
            d4.h_2 request = (d4.h_2) it.next();
            if (request.g()) {
                synchronized (request.c) {
                    if (request.g()) {
                        request.c();
                    }
                }
                ((List) this.pending).add(request);
            }
        }
    }

    /**
     * Restarts every request whose e() is false and whose state, read under the request's lock, is
     * not CLEARED. Each is first stopped with c, then started again with a when not paused, or
     * queued in pending to wait for g while paused.
     */
    public final void f() {
        Iterator it = h4.l_2.d((Set) this.store).iterator();
        while (true) {
            while (true) {
                if (!it.hasNext()) {
                    return;
                }
                d4.h_2 request = (d4.h_2) it.next();
                if (!request.e()) {
                    boolean cleared;
                    synchronized (request.c) {
                        cleared = request.u == d4.g_2.CLEARED;
                    }
                    if (!cleared) {
                        request.c();
                        if (!this.paused) {
                            request.a();
                        } else {
                            ((List) this.pending).add(request);
                        }
                    }

                }
            }
        }
    }

    /**
     * Resumes by starting only requests for which neither e() nor g() holds. The pending list is
     * then emptied, so requests held back by e, f or h no longer sit there.
     */
    public final void g() {
        this.paused = false;
        Iterator it = h4.l_2.d((Set) this.store).iterator();
        while (it.hasNext()) {
            d4.h_2 request = (d4.h_2) it.next();
            if (!request.e() && !request.g()) {
                request.a();
            }
        }
        ((List) this.pending).clear();
    }

    /**
     * Every request joins the set first, so d and toString see it even while paused. A paused
     * tracker calls c on it and holds it in pending until g runs.
     */
    public final void h(d4.h_2 request) {
        ((Set) this.store).add(request);
        if (!this.paused) {
            request.a();
            return;
        }
        request.c();
        // Logs only at VERBOSE level, which is 2, for this tag.
        if (Log.isLoggable("RequestTracker", 2)) {
            Log.v("RequestTracker", "Paused, delaying request");
        }
        ((List) this.pending).add(request);
    }

    /**
     * Builds a qd.e_2 with "match" taken from paused. "detail" and "deeplink" are left out when
     * store or pending is null.
     */
    public final qd.e_2 i() {
        qd.e_2 builder = qd.e_2.c();
        builder.s("match", this.paused);

        String str = (String) this.store;
        if (str != null) {
            builder.z("detail", str);
        }

        qd.f_2 deeplink = (qd.f_2) this.pending;
        if (deeplink != null) {
            builder.x("deeplink", deeplink);
        }
        return builder;
    }

    /**
     * Creates the queue lazily under the lock held in store, so concurrent first calls produce
     * only one queue.
     */
    public final void j(s_2 completionHandler) {
        synchronized (this.store) {
            if (((Queue) this.pending) == null) {
                this.pending = new ArrayDeque();
            }
            ((Queue) this.pending).add(completionHandler);
        }
    }

    /**
     * Returns without work when nothing was ever queued or another call is already draining.
     * paused marks a drain in progress.
     */
    public final void k(Task task) {
        synchronized (this.store) {
            if (((Queue) this.pending) == null || this.paused) {
                return;
            }
            this.paused = true;
        }
        // Each handler is polled under the lock but run outside it, so a handler may enqueue more
        // work without blocking. The flag is cleared in the same locked step that finds the queue
        // empty, so a handler added after that point waits for the next k call.
        while (true) {
            s_2 completionHandler;
            synchronized (this.store) {
                Queue queue = (Queue) this.pending;
                completionHandler = (s_2) queue.poll();
                if (completionHandler == null) {
                    this.paused = false;
                    return;
                }
            }
            completionHandler.b(task);
        }
    }

    @Override // app.prefs.ProfileCallback
    public final void onError(Object o) {
        // Logs the error, then picks a fallback based on whether ingredients are cached for store.
        ErrorLogger.log(o.toString());

        if (o instanceof JSONObject) {

            try {
                JSONObject json = (JSONObject) o;
                // JSONObject.get throws JSONException when "error" is missing, which sends control
                // to the catch path.
                json.get("error");

                // With an "error" key and no cached ingredients, the translated
                // "an_error_occurred" message is shown. With a cache, the menu is read from the
                // database instead.
                if (!((AppDatabase)((MenuLoadRequest) pending).database).getIngredientDao().existsForStore((String) store)) {
                    ((MenuPresenter) ((MenuLoadRequest) pending).presenter).view.showError(
                            i0_2.j0(
                                    AppSessionStore.getInstance().getTranslation("an_error_occurred"),
                                    o, null));
                } else {
                    ((MenuPresenter) ((MenuLoadRequest) pending).presenter).loadMenuFromDatabase(
                            (AppDatabase)((MenuLoadRequest) pending).database,
                            (String) ((MenuLoadRequest) pending).title,
                            (String) ((MenuLoadRequest) pending).storeKey);
                }

            } catch (JSONException e) {
                e.printStackTrace();

                // When the "error" key is missing, or for a non-JSON error below, a missing cache
                // leads to loadMenuCategories with the request's load flag, while an existing
                // cache is read from the database.
                if(!((AppDatabase)((MenuLoadRequest) pending).database).getIngredientDao().existsForStore((String) store)) {
                    ((MenuPresenter) ((MenuLoadRequest) pending).presenter).loadMenuCategories((String) ((MenuLoadRequest) pending).title,
                            (String) ((MenuLoadRequest) pending).storeKey,((MenuLoadRequest) pending).loadFlag );
                } else {
                    ((MenuPresenter) ((MenuLoadRequest) pending).presenter).loadMenuFromDatabase(
                            (AppDatabase)((MenuLoadRequest) pending).database,
                            (String) ((MenuLoadRequest) pending).title,
                            (String) ((MenuLoadRequest) pending).storeKey);
                }
            }
        } else {
            if(!((AppDatabase)((MenuLoadRequest) pending).database).getIngredientDao().existsForStore((String) store)) {
                ((MenuPresenter) ((MenuLoadRequest) pending).presenter).loadMenuCategories((String) ((MenuLoadRequest) pending).title,
                        (String) ((MenuLoadRequest) pending).storeKey, ((MenuLoadRequest) pending).loadFlag);
            } else {
                ((MenuPresenter) ((MenuLoadRequest) pending).presenter).loadMenuFromDatabase(
                        (AppDatabase)((MenuLoadRequest) pending).database,
                        (String) ((MenuLoadRequest) pending).title,
                        (String) ((MenuLoadRequest) pending).storeKey);
            }
        }
    }

    @Override // app.prefs.ProfileCallback
    public final void onSuccess(r_2 headers, Object object) {
        ((MenuPresenter) ((MenuLoadRequest) pending).presenter).loadAttempts = 0;

        try {
            // The stored value defaults to empty. The reload test below reduces to this: keep the
            // cache only when it exists, paused is true and both values match ignoring case. For
            // example, a stored "abc" with a new "ABC" and paused set keeps the cache.
            String prevLastModified = AppSessionStore.getInstance().preferences.getString("MenuCdnLastModified", "");

            // An absent header leaves this empty, so if no response ever carried it, both values
            // are empty and count as equal.
            String lastModified = "";
            if (headers.m().contains("last-modified"))
                lastModified = headers.j("last-modified");

            // Reload unless the menu is cached, the flag is set and the CDN Last-Modified value is unchanged
            if(!((AppDatabase)((MenuLoadRequest) pending).database).getIngredientDao().existsForStore((String) store)
                    || !(paused && (!paused || prevLastModified.equalsIgnoreCase (lastModified)))) {

                // The new value is saved before the old rows are deleted and the body is parsed.
                // If parsing then throws, the catch path finds no cached ingredients and calls
                // loadMenuCategories.
                AppSessionStore.getInstance().setMenuCdnLastModified(lastModified);

                // Delete menu cache
                ((AppDatabase)((MenuLoadRequest) pending).database).getModifierDao().deleteByStore((String) store);
                ((AppDatabase)((MenuLoadRequest) pending).database).getAllergenDao().deleteByStore((String) store);
                ((AppDatabase)((MenuLoadRequest) pending).database).getFacilityDao().deleteByStore((String) store);
                ((AppDatabase)((MenuLoadRequest) pending).database).getCategoryEntityDao().deleteByStore((String) store);
                ((AppDatabase)((MenuLoadRequest) pending).database).getGroupDao().deleteByStore((String) store);
                ((AppDatabase)((MenuLoadRequest) pending).database).getCategoryDao().deleteByStore((String) store);
                ((AppDatabase)((MenuLoadRequest) pending).database).getIngredientDao().deleteByStore((String) store);
                ((AppDatabase)((MenuLoadRequest) pending).database).getStoreDao().deleteByStore((String) store);

                // Load menu from JSON
                JSONObject responseJson = new JSONObject(object.toString());
                ((MenuPresenter) ((MenuLoadRequest) pending).presenter).loadMenu(responseJson);
            } else {
                // The cached menu is read by MenuTaskRunnable on a fresh single-thread executor,
                // away from the calling thread. shutdown lets the queued task finish and then ends
                // the thread.
                MenuPresenter presenter = (MenuPresenter) ((MenuLoadRequest) pending).presenter;
                String title = (String) ((MenuLoadRequest) pending).title;
                String storeFKey = (String) ((MenuLoadRequest) pending).storeKey;

                AppDatabase db = AppDatabase.getInstance();
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new MenuTaskRunnable(presenter, db, title, storeFKey, 9));
                executor.shutdown();
            }
        } catch (JSONException e) {
            // A body that is not valid JSON falls back the same way as onError: a category load
            // without a cache, a database read with one.
            e.printStackTrace();
            if(!((AppDatabase)((MenuLoadRequest) pending).database).getIngredientDao().existsForStore((String) store)) {
                ((MenuPresenter) ((MenuLoadRequest) pending).presenter).loadMenuCategories((String) ((MenuLoadRequest) pending).title,
                        (String) ((MenuLoadRequest) pending).storeKey, ((MenuLoadRequest) pending).loadFlag);
            } else {
                ((MenuPresenter) ((MenuLoadRequest) pending).presenter).loadMenuFromDatabase(
                        (AppDatabase)((MenuLoadRequest) pending).database,
                        (String) ((MenuLoadRequest) pending).title,
                        (String) ((MenuLoadRequest) pending).storeKey);
            }
        }
    }

    @Override
    public final String toString() {
        // Only kind 0 reports the size of the request set and the paused flag. Every other kind
        // uses Object.toString, since store need not be a set there.
        switch (this.kind) {
            case 0:
                StringBuilder StringBuilder = new StringBuilder(super.toString());
                StringBuilder.append("{numRequests=");
                StringBuilder.append(((Set) this.store).size());
                StringBuilder.append(", isPaused=");
                return e8.b_2.l(StringBuilder, this.paused, "}");
            default:
                return super.toString();
        }
    }
}
