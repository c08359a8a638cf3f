package app.splash;

import org.json.JSONObject;

import z0.ItemMapper;

/**
 * Turns a translations JSONObject into a chained result. The presenter and updatedAt are passed on
 * unchanged.
 */
public final class TranslationMapper implements zk.b_2 {
    public final SplashPresenter presenter;

    public final String updatedAt;

    public TranslationMapper(SplashPresenter presenter, String updatedAt) {
        this.presenter = presenter;
        this.updatedAt = updatedAt;
    }

    @Override
    public final Object apply(Object obj) {
        JSONObject base = (JSONObject) obj;
        SplashPresenter presenter = this.presenter;
        // A new mapper is built on every apply, with the same presenter and updatedAt.
        TranslationMapper mapper = new TranslationMapper(presenter, updatedAt);
        fl.d_2 deferred = new fl.d_2(mapper);
        androidx.lifecycle.viewmodel.compose.c_2 supplier = new androidx.lifecycle.viewmodel.compose.c_2(base);
        fl.g_2 chain = new fl.g_2(deferred, supplier, 1);
        // A null base throws NullPointerException before the ItemMapper is created.
        if (base == null) {
            throw new NullPointerException("item is null");
        }
        ItemMapper itemMapper = new ItemMapper(base, 6);
        return new fl.g_2(chain, itemMapper, 2);
    }
}
