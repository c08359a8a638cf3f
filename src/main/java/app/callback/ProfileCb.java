package app.callback;

import app.prefs.ProfileCallback;
import network.ApiResponse;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a Retrofit call's outcome to a ProfileCallback: the HTTP response and the body parsed as
 * JSON on success, the parsed error body or the Throwable on failure. kind and owner are kept as
 * given.
 */
public final class ProfileCb implements Callback<ResponseBody> {
    public final int kind;
    public final Object owner;
    public final ProfileCallback callback;

    public ProfileCb(int kind, Object owner, ProfileCallback callback) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                callback.onSuccess(new ApiResponse(response.raw()),
                        app.splash.ResponseCallback.parse(body == null ? "" : body.string()));
            } else {
                ResponseBody body = response.errorBody();
                callback.onError(app.splash.ResponseCallback.parse(body == null ? "" : body.string()));
            }
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        callback.onError(t);
    }
}
