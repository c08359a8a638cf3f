package network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import com.ixravel.solosdk.util.BooleanTypeAdapter;

import config.ApiConfig;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one HTTP client: Retrofit services for the backend's interfaces (app/api3) at
 * ApiConfig's base URL, over OkHttp with the interceptors the application adds, five-minute
 * timeouts and body logging.
 *
 * The first commit's API clients cast one service object to several of those interfaces, so a
 * service made here implements every app/api3 interface on the class path; each call goes to the
 * Retrofit service of the interface that declares the method.
 */
public final class ServiceFactory {
    public static final ServiceFactory instance = new ServiceFactory();
    public static final ServiceFactory INSTANCE = instance;

    private static final String[] APIS = {
        "app.api3.ApplicationApi", "app.api3.CarApi", "app.api3.CmsApi", "app.api3.CouponApi",
        "app.api3.CustomerApi", "app.api3.FeedbackApi", "app.api3.LocationApi", "app.api3.LogApi",
        "app.api3.MenuApi", "app.api3.NotificationApi", "app.api3.OrderApi", "app.api3.PaymentKeyApi",
        "app.api3.PrayerTimesApi", "app.api3.PushApi", "app.api3.RecentItemsApi",
    };

    /** Added to every client made after they are added. */
    public final List<Interceptor> interceptors = new ArrayList<>();

    private ServiceFactory() {
    }

    public Retrofit retrofit() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(5L, TimeUnit.MINUTES)
                .readTimeout(5L, TimeUnit.MINUTES)
                .writeTimeout(5L, TimeUnit.MINUTES);
        for (Interceptor interceptor : interceptors) {
            client.addInterceptor(interceptor);
        }
        client.addInterceptor(logging);
        // Booleans the backend sends as strings ("true") are read as booleans.
        Gson gson = new GsonBuilder().setPrettyPrinting()
                .registerTypeAdapter(boolean.class, new BooleanTypeAdapter())
                .create();
        return new Retrofit.Builder()
                .baseUrl(ApiConfig.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client.build())
                // As Retrofit does on a phone (its Android platform): answers arrive on the main thread
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .build();
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        return (T) createService(service);
    }

    public Object createService(Class<?> service) {
        final Retrofit retrofit = retrofit();
        Set<Class<?>> apis = new LinkedHashSet<>();
        apis.add(service);
        for (String name : APIS) {
            try {
                apis.add(Class.forName(name));
            } catch (ClassNotFoundException e) {
                // Not in this build: calls can't be made through it.
            }
        }
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                Object target = retrofit.create(method.getDeclaringClass());
                try {
                    return method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        };
        try {
            return Proxy.newProxyInstance(service.getClassLoader(), apis.toArray(new Class<?>[0]), handler);
        } catch (IllegalArgumentException e) {
            // Two interfaces declare one method with different return types: the service alone.
            return Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service}, handler);
        }
    }
}
