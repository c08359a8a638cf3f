package app.api2;

import app.api3.ContentService;
import app.prefs.ResponseCallback;

import network.ServiceFactory;

import okhttp3.ResponseBody;
import retrofit2.Call;

// Holds the shared ContentService created by the service factory
public final class ContentServiceHolder {
    public static final ContentServiceHolder instance = new ContentServiceHolder(11);
    public static final ContentService addressService;

    public ContentServiceHolder(int kind) {
    }

    static {
        // This runs once, when the class is first loaded, so ServiceFactory.instance must be ready by
        // then.
        addressService = (ContentService) ServiceFactory.instance.createService(ContentService.class);
    }

    // Sends the request; the answer reaches the callback as ApiClient's requests do.
    public void subscribe(Call<ResponseBody> call, ResponseCallback callback) {
        ApiClient.getInstance().subscribe(call, callback);
    }
}
