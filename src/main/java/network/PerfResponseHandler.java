/*
 * Wraps an Apache HttpClient ResponseHandler so each response completes a network metric before
 * the wrapped handler processes it. It records the timer's completion reading and the status code,
 * plus the content length and type when HttpResponseUtils returns them, then calls complete() and
 * returns whatever the delegate returns.
 */
package network;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

import metrics.NetworkRequestMetricBuilder;

public final class PerfResponseHandler implements ResponseHandler {
    public final ResponseHandler delegate;
    public final NetworkRequestMetricBuilder metricBuilder;
    public final Timer timer;

    public PerfResponseHandler(ResponseHandler responseHandler, Timer timer, NetworkRequestMetricBuilder networkRequestMetricBuilder) {
        this.delegate = responseHandler;
        this.timer = timer;
        this.metricBuilder = networkRequestMetricBuilder;
    }

    @Override
    public final Object handleResponse(HttpResponse httpResponse) throws IOException {
        NetworkRequestMetricBuilder networkRequestMetricBuilder = this.metricBuilder;
        // Read before the delegate runs, so the delegate's own processing time is not included.
        networkRequestMetricBuilder.setTimeToResponseCompleted(this.timer.a());
        networkRequestMetricBuilder.setResponseCode(httpResponse.getStatusLine().getStatusCode());
        Long contentLength = HttpResponseUtils.getContentLength(httpResponse);
        // A null length or type means the response did not supply it, and that field is left unset
        // rather than filled with a default.
        if (contentLength != null) {
            networkRequestMetricBuilder.setResponseContentLength(contentLength);
        }
        String contentType = HttpResponseUtils.getContentType(httpResponse);
        if (contentType != null) {
            networkRequestMetricBuilder.setResponseContentType(contentType);
        }
        networkRequestMetricBuilder.complete();
        // The metric is already complete here, so an exception from the delegate does not change
        // what was recorded.
        return this.delegate.handleResponse(httpResponse);
    }
}
