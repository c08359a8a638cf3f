/*
 * Wraps an HTTP Callback so each request outcome is recorded into a network metric before the
 * wrapped callback runs. On failure it copies the request's URL and method into the builder when
 * they are present, adds the start time captured at construction, hands the builder and timer to
 * ViewInflater.handleException, and then forwards the exception. On a response it passes the
 * response, builder, start time and current timer reading to FirebasePerfOkHttpClient.a before
 * forwarding.
 */
package network;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.firebase.perf.util.Timer;

import java.io.IOException;

import metrics.NetworkRequestMetricBuilder;

import http.Callback;
import http.HttpUrl;
import http.RawResponse;
import http.Request;

import httpcall.Call;

import reporting.MetricsContext;

import views.ViewInflater;

public final class PerfCallback implements Callback {
    public final Callback delegate;
    public final NetworkRequestMetricBuilder metricBuilder;
    public final long requestStartTime;
    public final Timer timer;

    public PerfCallback(Callback callback, MetricsContext metricsContext, Timer timer, long requestStartTime) {
        this.delegate = callback;
        // A new builder per callback keeps each call's measurements separate.
        this.metricBuilder = new NetworkRequestMetricBuilder(metricsContext);
        this.requestStartTime = requestStartTime;
        this.timer = timer;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        // The request, its URL and its method are each null-checked, so a failure with missing
        // request data still records the start time and still reaches the delegate.
        Request request = call.request;
        if (request != null) {
            HttpUrl httpUrl = request.url;
            if (httpUrl != null) {
                this.metricBuilder.setUrl(httpUrl.toUrl().toString());
            }
            String method = request.method;
            if (method != null) {
                this.metricBuilder.setHttpMethod(method);
            }
        }
        this.metricBuilder.setRequestStartTime(this.requestStartTime);
        ViewInflater.handleException(this.timer, this.metricBuilder, this.metricBuilder);
        // The delegate is called last, after the metric has been handed off, and receives the same
        // call and exception.
        this.delegate.onFailure(call, iOException);
    }

    @Override
    public final void onResponse(Call call, RawResponse rawResponse) {
        FirebasePerfOkHttpClient.a(rawResponse, this.metricBuilder, this.requestStartTime, this.timer.a());
        this.delegate.onResponse(call, rawResponse);
    }
}
