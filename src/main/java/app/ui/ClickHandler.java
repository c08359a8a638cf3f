/*
 * Handles clicks in two unrelated ways, chosen by kind; the fields target, payload, resolvedMethod
 * and resolvedContext mean different things in each. For kind 0, the first click searches the host
 * view's Context and its base contexts for a public method named by payload that takes one View,
 * caches it, and calls it by reflection on that click and every later one. For kind 1, the fields
 * hold a fragment, menu item, category and activity. A click then shows a menu-only message, or
 * stores the notes, starts a background validate or add-to-cart task, records the add and runs a
 * checkout callback.
 */
package app.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.binding.ExpensesBinding;
import app.cart.AppSessionStore;
import app.checkout.CheckoutCallback;
import app.config.RemoteConfig;
import app.cart.CartHelper;
import app.menu2.AddToCartTask;
import app.menu2.MenuContract;
import app.menu2.MenuPresenter;
import app.menu2.ValidateItemTask;

import kotlin.jvm.internal.Intrinsics;

import com.ixravel.base.BaseActivity;
import com.ixravel.firebase.FirebaseService;
import com.ixravel.menu.views.MenuItemFragment;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ClickHandler implements View.OnClickListener {
    // 0: android:onClick lookup by method name, 1: menu item add click
    public final int kind;
    /**
     * For kind 0 this is the view that declares the click method name; for kind 1 it is the
     * MenuItemFragment.
     */
    public final Object target;
    public final Serializable payload;
    /**
     * For kind 0 this is null until the first click caches the Method. For kind 1 it holds the
     * MenuCategory from the constructor and is never looked up.
     */
    public Object resolvedMethod;
    /**
     * For kind 0 this is the Context that owns the cached Method; for kind 1 it is the
     * BaseActivity, which may be null.
     */
    public Context resolvedContext;

    public ClickHandler(MenuItemFragment menuItemFragment, MenuItem menuItem, MenuCategory menuCategory, BaseActivity baseActivity) {
        this.kind = 1;
        this.target = menuItemFragment;
        this.payload = menuItem;
        this.resolvedMethod = menuCategory;
        this.resolvedContext = baseActivity;
    }

    /**
     * resolvedMethod stays null here, so the first click runs the lookup and later clicks reuse
     * its result.
     */
    public ClickHandler(View v, String methodName) {
        this.kind = 0;
        this.target = v;
        this.payload = methodName;
    }

    /**
     * Each call starts its own single-thread executor. shutdown still lets the queued task run and
     * then ends the thread, but nothing waits for it, so the task runs alongside the rest of
     * onClick.
     */
    private static void runOnNewExecutor(Runnable task) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(task);
        executor.shutdown();
    }

    @Override
    public final void onClick(View v) {
        int currentKind = kind;
        Serializable serializable = payload;
        String str = "";
        Object obj = target;
        switch (currentKind) {
            case 0:
                // Breaking to this label skips the rest of the lookup block and goes straight to
                // the reflective call.
                lookup:
                if (resolvedMethod == null) {
                    View mHostView = (View) obj;
                    Context hostContext = mHostView.getContext();
                    String methodName = (String) serializable;
                    // The outermost Context is tried first and restricted contexts are skipped.
                    // getMethod only finds public methods, inherited ones included. Example: a
                    // ContextThemeWrapper around an Activity that declares a public method with
                    // this name taking a View misses on the wrapper; the loop steps to its base,
                    // the Activity, and caches that match.
                    while (hostContext != null) {
                        try {
                            if (!hostContext.isRestricted()) {
                                Method method = hostContext.getClass().getMethod(methodName, new Class[]{View.class});
                                if (method != null) {
                                    resolvedMethod = method;
                                    resolvedContext = hostContext;
                                    break lookup;
                                }
                            }
                        } catch (NoSuchMethodException e) {
                            // not declared here, keep searching the base contexts
                        }
                        if (hostContext instanceof ContextWrapper) {
                            hostContext = ((ContextWrapper) hostContext).getBaseContext();
                        } else {
                            // A Context that wraps nothing ends the search, and control falls
                            // through to the error below.
                            hostContext = null;
                        }
                    }

                    // Reached only when no Context in the chain has the method. A view without an
                    // id (-1) leaves the id part of the message empty.
                    int viewId = mHostView.getId();
                    String idText = viewId == -1 ? str : " with id '" + mHostView.getContext().getResources().getResourceEntryName(viewId) + "'";
                    throw new IllegalStateException("Could not find method " + methodName + "(View) in a parent or ancestor Context for android:onClick " +
                            "attribute defined on view " + mHostView.getClass() + idText);
                }
                // An inaccessible method and any exception thrown inside the handler are both
                // rethrown as IllegalStateException. The return keeps kind 0 from falling into the
                // default branch.
                try {
                    ((Method) resolvedMethod).invoke(resolvedContext, new Object[]{v});
                    return;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", e);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException("Could not execute method for android:onClick", e);
                }
            // Every kind other than 0 lands here; only the menu-item constructor sets such a kind.
            default:
                // In menu-only mode the click only shows a message, built from a translation key
                // with fallback text, and leaves the presenter and cart alone.
                if (AppSessionStore.getInstance().getApplication().getAttributes().getMenuOnly()) {
                    String menuOnlyMessage = AppSessionStore.getInstance().translateWithDefault("menu_only_message", "Sorry, ordering is not available at the moment");
                    MenuItemFragment menuItemFragment = (MenuItemFragment) obj;
                    ExpensesBinding expensesBinding = menuItemFragment.binding;
                    if (expensesBinding != null) {
                        FirebaseService.showMessage(expensesBinding.add.getContext(), menuOnlyMessage);
                        break;
                    } else {
                        // This call always throws, so the following throw null is never reached.
                        // It only tells the compiler that the branch ends here; the same pattern
                        // repeats below.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    MenuItemFragment fragment = (MenuItemFragment) obj;
                    ExpensesBinding binding = fragment.binding;
                    if (binding != null) {
                        // The notes text goes into the presenter's searchQuery, and empty text
                        // stores the empty string.
                        String searchText = binding.etItemNotes.getText().toString();
                        if (searchText == null) {
                            searchText = str;
                        }
                        if (searchText.length() == 0) {
                            MenuContract menuContract = fragment.menuPresenter;
                            if (menuContract != null) {
                                ((MenuPresenter) menuContract).searchQuery = str;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                                throw null;
                            }
                        } else {
                            MenuContract menuContract = fragment.menuPresenter;
                            if (menuContract != null) {
                                ((MenuPresenter) menuContract).searchQuery = searchText;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                                throw null;
                            }
                        }
                        // Promo arguments set hasStore to true; otherwise the flag keeps whatever
                        // value it already had.
                        if (fragment.getViewModelArgs().isPromo) {
                            MenuContract menuContract = fragment.menuPresenter;
                            if (menuContract != null) {
                                ((MenuPresenter) menuContract).hasStore = true;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                                throw null;
                            }
                        }
                        // Picks one background task. Edit mode validates the selected index with
                        // true. Otherwise a selected index of 0 or more validates with false, and
                        // an index below 0 adds to the cart. Example: not editing with
                        // selectedIndex 2 validates with false; with selectedIndex -1 it runs
                        // AddToCartTask.
                        if (fragment.getViewModelArgs().isEdit) {
                            MenuContract menuContract = fragment.menuPresenter;
                            if (menuContract != null) {
                                runOnNewExecutor(new ValidateItemTask(fragment.selectedIndex, (MenuPresenter) menuContract, true));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                                throw null;
                            }
                        } else if (fragment.selectedIndex >= 0) {
                            MenuContract menuContract = fragment.menuPresenter;
                            if (menuContract != null) {
                                runOnNewExecutor(new ValidateItemTask(fragment.selectedIndex, (MenuPresenter) menuContract, false));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                                throw null;
                            }
                        } else {
                            MenuContract menuContract = fragment.menuPresenter;
                            if (menuContract != null) {
                                runOnNewExecutor(new AddToCartTask((MenuPresenter) menuContract, 0));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                                throw null;
                            }
                        }
                        FragmentActivity activity = fragment.getActivity();
                        MenuItem menuItem = (MenuItem) serializable;
                        MenuCategory menuCategory = (MenuCategory) resolvedMethod;
                        double price = fragment.price;
                        ExpensesBinding currentBinding = fragment.binding;
                        if (currentBinding != null) {
                            // The quantity field's text is parsed as an int, so "3" records 3,
                            // while empty or non-numeric text throws NumberFormatException. This
                            // can run before the background task above has finished.
                            CartHelper.recordAddToCart(activity, menuItem, menuCategory, price, Integer.parseInt(currentBinding.quantity.getText().toString()));
                            // The price is read again after recording. When no activity was passed
                            // in, the checkout callback is skipped and the click ends here.
                            BaseActivity baseActivity = (BaseActivity) resolvedContext;
                            double latestPrice = fragment.price;
                            if (baseActivity != null) {
                                RemoteConfig remoteConfig = RemoteConfig.getInstance();
                                // This throws NullPointerException if getInstance returned null.
                                // Otherwise the checkout callback runs at once on the click's own
                                // thread.
                                Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
                                new CheckoutCallback(remoteConfig, baseActivity, menuItem, latestPrice).run();
                                return;
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
