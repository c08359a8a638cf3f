/*
 * Implements a Retrofit Callback and a window-insets listener in one class, using kind and two
 * untyped slots, target and extra, whose types depend on the constructor used. As an insets
 * listener, kind 0 passes insets to every ViewPager child and reports the smallest remainder per
 * side. Kind 1 applies system bar and gesture insets to a bottom sheet's padding and margins. As a
 * Retrofit callback, kind 1 turns raw bodies into JSON for a ProfileCallback, and kinds 2 and 3
 * complete a CompletableFuture. Kind 0 opens a card payment form or logs why it failed, and other
 * kinds forward the outcome to an ExecutorCallbackCall's executor.
 */
package app.checkout2;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.peldalio.sdk.android.common.IntentType;
import com.peldalio.sdk.android.core.PeldaLioSDKBuilder;
import com.peldalio.sdk.android.result.ResultType;
import com.ixravel.solosdk.api.models.kotlin.PeldaLioIntent;
import com.ixravel.solosdk.api.models.kotlin.SoloResponse;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;

import app.cart.MessageSeverity;
import app.dispatch3.DispatchTask;
import app.logging.Logger2;
import app.prefs.ProfileCallback;

import e9.a_2;

import kq.ExecutorCallbackCall;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import com.google.android.material.internal.ViewUtils.RelativePadding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import okhttp3.ResponseBody;

// Shared implementation of several callbacks; kind selects the behaviour.
public final class ResponseCallback implements Callback, OnApplyWindowInsetsListener {
    /**
     * Each branch casts target and extra to what it expects, so callers of the three-argument
     * constructor must pair them with kind. For example, kinds 2 and 3 need a CompletableFuture in
     * extra, or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    public ResponseCallback(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    // Window insets listener for a bottom sheet
    public ResponseCallback(a_2 binding, RelativePadding paddingConfig) {
        // The insets branch reads extra as the binding and target as the configured padding, so
        // the two are stored crosswise to the parameter order.
        this.kind = 1;
        this.extra = binding;
        this.target = paddingConfig;
    }

    public ResponseCallback(ViewPager pager) {
        this.kind = 0;
        this.target = pager;
        // The Rect is reused as scratch space on every insets pass instead of being allocated each
        // time.
        this.extra = new Rect();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        switch (this.kind) {
            case 0: {
                // The pager applies the insets to itself first. If that consumes them, the
                // children get nothing and the result is returned unchanged.
                WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, windowInsets);
                if (applied.isConsumed()) return applied;
                Rect inset = (Rect) this.extra;
                inset.left = applied.getSystemWindowInsetLeft();
                inset.top = applied.getSystemWindowInsetTop();
                inset.right = applied.getSystemWindowInsetRight();
                inset.bottom = applied.getSystemWindowInsetBottom();
                ViewPager pager = (ViewPager) this.target;
                int count = pager.getChildCount();
                // Each page receives the same full insets, not what its siblings left, so
                // side-by-side pages are all padded. Each side keeps the minimum any child left: a
                // top of 48 with children leaving 48 and 0 becomes 0.
                for (int i = 0; i < count; i++) {
                    WindowInsetsCompat child = ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(i), applied);
                    inset.left = Math.min(child.getSystemWindowInsetLeft(), inset.left);
                    inset.top = Math.min(child.getSystemWindowInsetTop(), inset.top);
                    inset.right = Math.min(child.getSystemWindowInsetRight(), inset.right);
                    inset.bottom = Math.min(child.getSystemWindowInsetBottom(), inset.bottom);
                }
                // The reduced insets tell parent views what the pager and its pages did not
                // consume.
                return applied.replaceSystemWindowInsets(
                        inset.left, inset.top, inset.right, inset.bottom);
            }
            default: { // 1
                RelativePadding paddingConfig = (RelativePadding) this.target;
                // In RTL layouts the configured start and end padding swap between the left and
                // right sides.
                boolean isRtl = com.google.android.material.internal.ViewUtils.isLayoutRtl(view);
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                Insets gestureInsets = windowInsets.getInsets(WindowInsetsCompat.Type.mandatorySystemGestures());
                a_2 binding = (a_2) this.extra;
                binding.b.U = insets.top;
                int bottom = view.getPaddingBottom();
                int left = view.getPaddingLeft();
                int right = view.getPaddingRight();
                a_2.Behavior behavior = binding.b;
                // With behavior.A set, bottom padding is the configured bottom plus the system
                // window bottom inset, e.g. 16 + 48 = 64. Otherwise the view keeps its current
                // bottom padding.
                if (behavior.A) {
                    behavior.T = windowInsets.getSystemWindowInsetBottom();
                    bottom = paddingConfig.bottom + behavior.T;
                }
                // Left and right work the same way: the bar inset is added to the configured start
                // or end padding only when behavior.B or behavior.C is set.
                if (behavior.B) {
                    left = (isRtl ? paddingConfig.end : paddingConfig.start) + insets.left;
                }
                if (behavior.C) {
                    right = (isRtl ? paddingConfig.start : paddingConfig.end) + insets.right;
                }

                // Match the margins to the system bar insets where enabled
                ViewGroup.MarginLayoutParams marginParams =
                        (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                boolean layoutChanged = false;
                // A margin is written only when its flag is set and its value differs, so repeated
                // passes with unchanged insets don't set the layout params again.
                if (behavior.L && marginParams.leftMargin != insets.left) {
                    marginParams.leftMargin = insets.left;
                    layoutChanged = true;
                }
                if (behavior.M && marginParams.rightMargin != insets.right) {
                    marginParams.rightMargin = insets.right;
                    layoutChanged = true;
                }
                // A top-margin change calls setLayoutParams itself, which also applies any left or
                // right change. The else branch therefore avoids a second call.
                if (behavior.Q && marginParams.topMargin != insets.top) {
                    marginParams.topMargin = insets.top;
                    view.setLayoutParams(marginParams);
                } else if (layoutChanged) {
                    view.setLayoutParams(marginParams);
                }

                // Top padding is never changed here; only left, right and bottom are recalculated.
                view.setPadding(
                        left, view.getPaddingTop(), right, bottom);
                // When binding.a is set, the mandatory system gesture bottom inset is also stored
                // on the behavior.
                if (binding.a) {
                    behavior.x = gestureInsets.bottom;
                }

                // behavior.T() runs only when a bottom inset was stored above through behavior.A
                // or binding.a.
                if (behavior.A || binding.a) {
                    behavior.T();
                }

                // The original insets are returned unconsumed, so later listeners and child views
                // still receive them.
                return windowInsets;
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (this.kind) {
            case 1:
                t.printStackTrace();
                ((ProfileCallback) this.extra).onError(t);
                break;
            default:
                ((ExecutorCallbackCall) this.target).callbackExecutor.execute(
                        new DispatchTask(28, this, (Callback) this.extra, t));
                break;
            case 2:
                ((CompletableFuture<?>) this.extra).completeExceptionally(t);
                break;
            case 3:
                ((CompletableFuture<?>) this.extra).completeExceptionally(t);
                break;
            case 0:
                // In kind 0, extra is a String used as the event's second log field. The throwable
                // is serialized with Gson into the reason text.
                Logger2.logEvent(
                        MessageSeverity.ERROR,
                        (String) this.extra,
                        ((CheckoutPresenter) this.target).getPaymentGatewayName(),
                        "Card Payment Failed (Reason: " + new Gson().toJson(t) + ")"
                );
                break;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 1:
                try {
                    // A failed status sends the error body, parsed as JSON, to onError. If that
                    // body is not valid JSON, the exception is caught below and onError still
                    // fires.
                    if (!response.isSuccessful()) {
                        String errorJsonString = response.errorBody().string();
                        JSONObject errorJsonObject = new JSONObject(errorJsonString);
                        ((ProfileCallback) this.extra).onError(errorJsonObject);
                        return;
                    }

                    Object o = response.body();
                    okhttp3.Response rawResponse = response.raw();
                    // The body is cast to ResponseBody, so this branch only works with calls that
                    // return raw bodies. A null body still counts as success and passes an empty
                    // string instead of JSON.
                    if (o != null) {
                        ResponseBody responseBody = (ResponseBody) response.body();

                        String json = responseBody.string();
                        // A top-level array is wrapped under "translations"
                        if (json.length() > 0 && String.valueOf(json.charAt(0)).equalsIgnoreCase("[")) {

                            // For example, a body of [{...}] becomes {"translations":[{...}]}, so
                            // onSuccess gets a JSONObject for any non-empty body.
                            JSONArray jsonArray = new JSONArray(json);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("translations", jsonArray);
                            ((ProfileCallback) this.extra).onSuccess(new network.ApiResponse(rawResponse), jsonObject);

                            return;
                        }
                        // An empty body text, or any text that is not a JSON object, throws
                        // JSONException here and goes to onError.
                        JSONObject returnedObject = new JSONObject(json);

                        ((ProfileCallback) this.extra).onSuccess(new network.ApiResponse(rawResponse), returnedObject);

                    } else {
                        ((ProfileCallback) this.extra).onSuccess(new network.ApiResponse(rawResponse), "");
                    }

                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    ((ProfileCallback) this.extra).onError(e);
                }
                break;
            default:
                ((ExecutorCallbackCall) this.target).callbackExecutor.execute(
                        new DispatchTask(27, this, (Callback) this.extra, response));
                break;
            case 2:
                // Kind 2 completes with the parsed body and turns a failed status into an
                // HttpException. Kind 3 below completes with the whole Response even on a failed
                // status, leaving status checks to the future's consumer.
                if (response.isSuccessful()) {
                    ((CompletableFuture<Object>) this.extra).complete(response.body());
                } else {
                    ((CompletableFuture<?>) this.extra).completeExceptionally(new HttpException(response));
                }
                break;
            case 3:
                ((CompletableFuture<Object>) this.extra).complete(response);
                break;
            case 0:
                if (response.isSuccessful()) {
                    // A success body is cast to SoloResponse and its data to PeldaLioIntent; a
                    // null body or data throws here.
                    Object peldaLioIntent = ((SoloResponse) response.body()).getData();
                    // The payment form opens with the intent's id and the view's current order
                    // state, and its result comes back as a callback.
                    PeldaLioSDKBuilder.INSTANCE.build().renderForm(((PeldaLioIntent) peldaLioIntent).getId(), IntentType.Payment, ((CheckoutPresenter) this.target).view.getOrderState(), ResultType.CALLBACK);
                } else {
                    // The logged reason uses the body's data first, then the raw error body, else
                    // a fixed message. For a failed Retrofit response body() is normally null, so
                    // the error body is what usually gets logged.
                    Object body = response.body() != null && ((SoloResponse) response.body()).getData() != null
                            ? ((SoloResponse) response.body()).getData()
                            : response.errorBody() != null ? response.errorBody() : null;
                    if (body != null) {
                        Logger2.logEvent(
                                MessageSeverity.ERROR,
                                (String) this.extra,
                                ((CheckoutPresenter) this.target).getPaymentGatewayName(),
                                "Card Payment Failed (Reason: " + new Gson().toJson(body) + ")"
                        );
                    } else {
                        Logger2.logEvent(
                                MessageSeverity.ERROR,
                                (String) this.extra,
                                ((CheckoutPresenter) this.target).getPaymentGatewayName(),
                                "Card Payment Failed (Reason: getPeldaLioIntent failed)"
                        );
                    }
                }
                break;
        }
    }
}
