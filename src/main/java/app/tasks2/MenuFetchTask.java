package app.tasks2;

import com.ixravel.database.AppDatabase;

import org.json.JSONObject;

import app.api2.ApiClient;
import app.api3.PushApi;
import app.cart.MenuUtils;
import app.menu2.MenuPresenter;
import app.prefs.ResponseCallback;

/**
 * Fetches the menu of the current order type (MenuUtils.getMenuUrlForOrderType) for
 * MenuPresenter.loadMenuCategories. The menu goes to loadMenu; a failed fetch counts one attempt
 * and asks again, so after three the presenter falls back to the cached menu.
 */
public final class MenuFetchTask implements Runnable, ResponseCallback {
    public final MenuPresenter presenter;
    public final boolean forceReload;
    public final AppDatabase database;
    public final String categoryId;
    public final String itemId;
    public final int kind;

    public MenuFetchTask(MenuPresenter presenter, boolean forceReload, AppDatabase database, String categoryId, String itemId, int kind) {
        this.presenter = presenter;
        this.forceReload = forceReload;
        this.database = database;
        this.categoryId = categoryId;
        this.itemId = itemId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ApiClient client = ApiClient.getCustomerClient();
        client.enqueue(((PushApi) client.service).fetchResource(MenuUtils.getMenuUrlForOrderType()), this);
    }

    @Override
    public final void onSuccess(Object data) {
        if (data instanceof JSONObject) {
            presenter.loadMenu((JSONObject) data);
        } else {
            onError(data);
        }
    }

    @Override
    public final void onError(Object error) {
        presenter.loadAttempts++;
        presenter.loadMenuCategories(categoryId, itemId, forceReload);
    }
}
