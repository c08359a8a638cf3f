package app.splash;

import java.util.Iterator;

import org.json.JSONObject;

import app.api3.PushApi;
import io.reactivex.rxjava3.functions.Function;
import network.ServiceFactory;
import okhttp3.ResponseBody;

/**
 * Loads the translations content that updatedAt (a content URI) points at and lays it over the
 * translations JSONObject it receives: a key both have takes this content's value. The presenter
 * and updatedAt are passed on unchanged.
 */
public final class TranslationMapper implements Function<Object, Object> {
    public final SplashPresenter presenter;

    public final String updatedAt;

    public TranslationMapper(SplashPresenter presenter, String updatedAt) {
        this.presenter = presenter;
        this.updatedAt = updatedAt;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        JSONObject base = (JSONObject) obj;
        // A null base throws NullPointerException before anything is loaded.
        if (base == null) {
            throw new NullPointerException("item is null");
        }
        PushApi pushApi = (PushApi) ServiceFactory.instance.create(PushApi.class);
        retrofit2.Response<ResponseBody> response = pushApi.fetchResource(updatedAt).execute();
        if (!response.isSuccessful() || response.body() == null) {
            throw new IllegalStateException("Content " + updatedAt + " answered " + response.code());
        }
        JSONObject content = new JSONObject(response.body().string());
        JSONObject merged = new JSONObject(base.toString());
        for (Iterator<String> keys = content.keys(); keys.hasNext(); ) {
            String key = keys.next();
            merged.put(key, content.get(key));
        }
        return merged;
    }
}
