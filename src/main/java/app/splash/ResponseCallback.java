package app.splash;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a Retrofit call's outcome to an app.prefs.ResponseCallback: a 2xx body parsed as JSON to
 * onSuccess, an error body parsed as JSON (or its text) to onError, a failure's Throwable to
 * onError. kind is kept as the caller gave it.
 */
public final class ResponseCallback implements Callback<ResponseBody> {
    public final Object callback;
    public final int kind;

    public ResponseCallback(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        app.prefs.ResponseCallback target = (app.prefs.ResponseCallback) callback;
        try {
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                target.onSuccess(parse(body == null ? "" : body.string()));
            } else {
                ResponseBody body = response.errorBody();
                target.onError(parse(body == null ? "" : body.string()));
            }
        } catch (Exception e) {
            target.onError(e);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        ((app.prefs.ResponseCallback) callback).onError(t);
    }

    /** The text as a JSONObject or JSONArray; text that is neither stays text. */
    public static Object parse(String text) {
        String trimmed = text.trim();
        try {
            if (trimmed.startsWith("[")) {
                return new JSONArray(trimmed);
            }
            return new JSONObject(trimmed.isEmpty() ? "{}" : trimmed);
        } catch (Exception e) {
            return text;
        }
    }
}
