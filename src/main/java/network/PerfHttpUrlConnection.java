/*
 * Wraps an HttpURLConnection and records method, timings, response code, content type and length
 * into a network request metric as the caller uses it. The request start time is captured once, by
 * whichever of connect or recordRequestMethod runs first. The response-initiated time is likewise
 * captured once, by the first of getResponseCode or getResponseMessage; -1 marks either time as
 * not yet set. Body streams are returned wrapped with the same builder and timer, while content
 * that is not a stream completes the metric immediately. An IOException thrown inside a try block
 * is passed to ViewInflater.handleException with the timer and builder and then rethrown.
 */
package network;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import metrics.NetworkRequestMetricBuilder;

import app.perf.PerfLogger;

import proto.NetworkRequestMetric;

import views.ViewInflater;

public final class PerfHttpUrlConnection {
    public static final PerfLogger LOGGER = PerfLogger.getInstance();
    public final HttpURLConnection connection;
    public final NetworkRequestMetricBuilder metricBuilder;
    public final Timer timer;
    public long requestStartTime = -1;
    public long responseStartTime = -1;

    public PerfHttpUrlConnection(HttpURLConnection httpURLConnection, Timer timer, NetworkRequestMetricBuilder networkRequestMetricBuilder) {
        this.connection = httpURLConnection;
        this.metricBuilder = networkRequestMetricBuilder;
        this.timer = timer;
        // The URL is recorded at construction, so it is present even if connect later fails.
        networkRequestMetricBuilder.setUrl(httpURLConnection.getURL().toString());
    }

    public final void connect() throws IOException {
        // Guarded by -1, so repeated connect calls or earlier recordRequestMethod calls keep the
        // first start time.
        if (this.requestStartTime == -1) {
            Timer timer = this.timer;
            timer.d();
            long j = timer.a;
            this.requestStartTime = j;
            this.metricBuilder.setRequestStartTime(j);
        }
        try {
            // A failed connect is still reported through handleException before the exception
            // reaches the caller.
            this.connection.connect();
        } catch (IOException e) {
            ViewInflater.handleException(this.timer, this.metricBuilder, this.metricBuilder);
            throw e;
        }
    }

    public final Object getContent() throws IOException {
        Timer timer = this.timer;
        recordRequestMethod();
        // This call sits outside the try below, so an IOException from it propagates without going
        // through handleException.
        int responseCode = this.connection.getResponseCode();
        NetworkRequestMetricBuilder networkRequestMetricBuilder = this.metricBuilder;
        networkRequestMetricBuilder.setResponseCode(responseCode);
        try {
            Object content = this.connection.getContent();
            // A stream body is returned wrapped with the same builder and timer, and the metric is
            // not completed here, unlike the path below.
            if (content instanceof InputStream) {
                networkRequestMetricBuilder.setResponseContentType(this.connection.getContentType());
                return new InstrumentedInputStream((InputStream) content, networkRequestMetricBuilder, timer);
            }
            networkRequestMetricBuilder.setResponseContentType(this.connection.getContentType());
            networkRequestMetricBuilder.setResponseContentLength(this.connection.getContentLength());
            // Content that is not a stream has already been obtained, so the completion time is
            // taken and the metric completed now.
            networkRequestMetricBuilder.setTimeToResponseCompleted(timer.a());
            networkRequestMetricBuilder.complete();
            return content;
        } catch (IOException e) {
            ViewInflater.handleException(timer, networkRequestMetricBuilder, networkRequestMetricBuilder);
            throw e;
        }
    }

    /**
     * Follows the same steps as getContent(), but passes the requested classes to the connection.
     */
    public final Object getContent(Class[] clsArr) throws IOException {
        Timer timer = this.timer;
        recordRequestMethod();
        int responseCode = this.connection.getResponseCode();
        NetworkRequestMetricBuilder networkRequestMetricBuilder = this.metricBuilder;
        networkRequestMetricBuilder.setResponseCode(responseCode);
        try {
            Object content = this.connection.getContent(clsArr);
            if (content instanceof InputStream) {
                networkRequestMetricBuilder.setResponseContentType(this.connection.getContentType());
                return new InstrumentedInputStream((InputStream) content, networkRequestMetricBuilder, timer);
            }
            networkRequestMetricBuilder.setResponseContentType(this.connection.getContentType());
            networkRequestMetricBuilder.setResponseContentLength(this.connection.getContentLength());
            networkRequestMetricBuilder.setTimeToResponseCompleted(timer.a());
            networkRequestMetricBuilder.complete();
            return content;
        } catch (IOException e) {
            ViewInflater.handleException(timer, networkRequestMetricBuilder, networkRequestMetricBuilder);
            throw e;
        }
    }

    public final InputStream getErrorStream() {
        HttpURLConnection httpURLConnection = this.connection;
        NetworkRequestMetricBuilder networkRequestMetricBuilder = this.metricBuilder;
        recordRequestMethod();
        try {
            // Unlike the other getters, a failure to read the response code is only logged here,
            // and the error stream is still returned.
            networkRequestMetricBuilder.setResponseCode(httpURLConnection.getResponseCode());
        } catch (IOException e) {
            LOGGER.warn("IOException thrown trying to obtain the response code");
        }
        InputStream errorStream = httpURLConnection.getErrorStream();
        // The connection returns null when there is no error body, and that null is passed back
        // unwrapped.
        return errorStream != null ? new InstrumentedInputStream(errorStream, networkRequestMetricBuilder, this.timer) : errorStream;
    }

    public final InputStream getInputStream() throws IOException {
        Timer timer = this.timer;
        recordRequestMethod();
        int responseCode = this.connection.getResponseCode();
        NetworkRequestMetricBuilder networkRequestMetricBuilder = this.metricBuilder;
        networkRequestMetricBuilder.setResponseCode(responseCode);
        // Content type is recorded before the stream is opened, so it is set even if
        // getInputStream throws.
        networkRequestMetricBuilder.setResponseContentType(this.connection.getContentType());
        try {
            InputStream inputStream = this.connection.getInputStream();
            if (inputStream != null) {
                return new InstrumentedInputStream(inputStream, networkRequestMetricBuilder, timer);
            }
            return inputStream;
        } catch (IOException e) {
            ViewInflater.handleException(timer, networkRequestMetricBuilder, networkRequestMetricBuilder);
            throw e;
        }
    }

    /**
     * Does not call recordRequestMethod, so writing a body does not by itself set the start time
     * or method.
     */
    public final OutputStream getOutputStream() throws IOException {
        Timer timer = this.timer;
        NetworkRequestMetricBuilder networkRequestMetricBuilder = this.metricBuilder;
        try {
            OutputStream outputStream = this.connection.getOutputStream();
            if (outputStream != null) {
                return new InstrumentedOutputStream(outputStream, networkRequestMetricBuilder, timer);
            }
            return outputStream;
        } catch (IOException e) {
            ViewInflater.handleException(timer, networkRequestMetricBuilder, networkRequestMetricBuilder);
            throw e;
        }
    }

    public final int getResponseCode() throws IOException {
        recordRequestMethod();
        // Shares its -1 guard with getResponseMessage, so whichever of the two runs first fixes
        // the response-initiated time.
        if (this.responseStartTime == -1) {
            long elapsedMicros = this.timer.a();
            this.responseStartTime = elapsedMicros;
            NetworkRequestMetricBuilder networkRequestMetricBuilder = this.metricBuilder;
            networkRequestMetricBuilder.builder.i();
            NetworkRequestMetric.setTimeToResponseInitiated((NetworkRequestMetric) networkRequestMetricBuilder.builder.b, elapsedMicros);
        }
        try {
            int responseCode = this.connection.getResponseCode();
            this.metricBuilder.setResponseCode(responseCode);
            return responseCode;
        } catch (IOException e) {
            ViewInflater.handleException(this.timer, this.metricBuilder, this.metricBuilder);
            throw e;
        }
    }

    public final String getResponseMessage() throws IOException {
        HttpURLConnection httpURLConnection = this.connection;
        recordRequestMethod();
        if (this.responseStartTime == -1) {
            long elapsedMicros = this.timer.a();
            this.responseStartTime = elapsedMicros;
            NetworkRequestMetricBuilder networkRequestMetricBuilder = this.metricBuilder;
            networkRequestMetricBuilder.builder.i();
            NetworkRequestMetric.setTimeToResponseInitiated((NetworkRequestMetric) networkRequestMetricBuilder.builder.b, elapsedMicros);
        }
        try {
            String responseMessage = httpURLConnection.getResponseMessage();
            // The response code is read after the message and stored in the builder too.
            this.metricBuilder.setResponseCode(httpURLConnection.getResponseCode());
            return responseMessage;
        } catch (IOException e) {
            ViewInflater.handleException(this.timer, this.metricBuilder, this.metricBuilder);
            throw e;
        }
    }

    /**
     * Sets the start time if it is still unset, then resolves the method. An explicit request
     * method wins; otherwise doOutput true gives "POST", and false gives "GET".
     */
    public final void recordRequestMethod() {
        if (this.requestStartTime == -1) {
            Timer timer = this.timer;
            timer.d();
            long j = timer.a;
            this.requestStartTime = j;
            this.metricBuilder.setRequestStartTime(j);
        }
        HttpURLConnection httpURLConnection = this.connection;
        String requestMethod = httpURLConnection.getRequestMethod();
        if (requestMethod != null) {
            this.metricBuilder.setHttpMethod(requestMethod);
        } else if (httpURLConnection.getDoOutput()) {
            this.metricBuilder.setHttpMethod("POST");
        } else {
            this.metricBuilder.setHttpMethod("GET");
        }
    }

    /**
     * Equality, hashing and text are those of the wrapped connection; obj is compared against the
     * connection itself.
     */
    @Override
    public final boolean equals(Object obj) {
        return this.connection.equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.connection.hashCode();
    }

    @Override
    public final String toString() {
        return this.connection.toString();
    }
}
