/*
 * Wraps an HttpURLConnection and forwards each call to it while filling a NetworkMetricBuilder
 * with the URL, HTTP method, start time, response-initiated time, response code, content type and
 * payload size. Both times use -1 to mean unset and are recorded at most once per instance.
 * Response and request streams come back wrapped in InstrumentedInputStream or
 * InstrumentedOutputStream sharing the same builder and timer, while a non-stream body finishes
 * the metric with build. An IOException from the connection is passed to StringUtils.recordError
 * and then rethrown.
 */
package perf.http;

import com.google.firebase.perf.util.Timer;
import com.google.protobuf.q_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import logging.Logger2;
import metrics.NetworkMetricBuilder;
import proto.MetricUtils;
import util.StringUtils;

public final class InstrumentedConnection {
    public static final Logger2 logger = Logger2.getInstance();
    public final HttpURLConnection connection;
    /**
     * Set by whichever of connect and prepareRequest runs first; after that the start time for
     * this connection never changes.
     */
    public long connectTime = -1;
    public final NetworkMetricBuilder metricBuilder;
    /**
     * Set by the first getResponseCode or getResponseMessage call; later calls keep that first
     * value.
     */
    public long responseTime = -1;
    public final Timer timer;

    public InstrumentedConnection(HttpURLConnection httpURLConnection, Timer timer, NetworkMetricBuilder networkMetricBuilder) {
        this.connection = httpURLConnection;
        this.metricBuilder = networkMetricBuilder;
        this.timer = timer;
        networkMetricBuilder.setUrl(httpURLConnection.getURL().toString());
    }

    public final void connect() throws IOException {
        long time = this.connectTime;
        NetworkMetricBuilder networkMetricBuilder = this.metricBuilder;
        Timer timer = this.timer;
        // Only the first call records a start: the timer's a field, read right after timer.c(),
        // becomes connectTime and the request start time.
        if (time == -1) {
            timer.c();
            this.connectTime = timer.a;
            networkMetricBuilder.setRequestStartTime(this.connectTime);
        }
        try {
            this.connection.connect();
        } catch (IOException e) {
            // The timer and builder go to StringUtils.recordError before the exception is
            // rethrown, so the caller still sees the original IOException.
            StringUtils.recordError(timer, networkMetricBuilder, networkMetricBuilder);
            throw e;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return this.connection.equals(obj);
    }

    public final Object getContent() throws IOException {
        Timer timer = this.timer;
        prepareRequest();
        HttpURLConnection httpURLConnection = this.connection;
        // The response code is read before the try, so an IOException from this call propagates
        // without passing through recordError.
        int responseCode = httpURLConnection.getResponseCode();
        NetworkMetricBuilder networkMetricBuilder = this.metricBuilder;
        networkMetricBuilder.setHttpResponseCode(responseCode);
        try {
            Object content = httpURLConnection.getContent();
            // A stream body is wrapped so that reading it goes through the same builder and timer;
            // this path sets only the content type and does not call build.
            if (content instanceof InputStream) {
                networkMetricBuilder.setResponseContentType(httpURLConnection.getContentType());
                return new InstrumentedInputStream((InputStream) content, networkMetricBuilder, timer);
            }
            networkMetricBuilder.setResponseContentType(httpURLConnection.getContentType());
            // getContentLength returns -1 when the length is unknown, and that -1 is recorded as
            // the payload size unchanged.
            networkMetricBuilder.setResponsePayloadBytes(httpURLConnection.getContentLength());
            networkMetricBuilder.setTimeToResponseCompleted(timer.a());
            // For a non-stream body the metric is finished here: the value of timer.a() is set as
            // the completion time, then build runs before the content is returned.
            networkMetricBuilder.build();
            return content;
        } catch (IOException e) {
            StringUtils.recordError(timer, networkMetricBuilder, networkMetricBuilder);
            throw e;
        }
    }

    public final Object getContentWithTypes(Class[] classes) throws IOException {
        Timer timer = this.timer;
        prepareRequest();
        HttpURLConnection httpURLConnection = this.connection;
        int responseCode = httpURLConnection.getResponseCode();
        NetworkMetricBuilder networkMetricBuilder = this.metricBuilder;
        networkMetricBuilder.setHttpResponseCode(responseCode);
        try {
            // getContent(Class[]) returns null when none of the requested types is available; null
            // is not an InputStream, so it takes the build path below.
            Object content = httpURLConnection.getContent(classes);
            if (content instanceof InputStream) {
                networkMetricBuilder.setResponseContentType(httpURLConnection.getContentType());
                return new InstrumentedInputStream((InputStream) content, networkMetricBuilder, timer);
            }
            networkMetricBuilder.setResponseContentType(httpURLConnection.getContentType());
            networkMetricBuilder.setResponsePayloadBytes(httpURLConnection.getContentLength());
            networkMetricBuilder.setTimeToResponseCompleted(timer.a());
            networkMetricBuilder.build();
            return content;
        } catch (IOException e) {
            StringUtils.recordError(timer, networkMetricBuilder, networkMetricBuilder);
            throw e;
        }
    }

    /**
     * Never throws: a failure to read the response code is logged and ignored, and the error
     * stream is fetched either way.
     */
    public final InputStream getErrorStream() {
        HttpURLConnection httpURLConnection = this.connection;
        NetworkMetricBuilder networkMetricBuilder = this.metricBuilder;
        prepareRequest();
        try {
            networkMetricBuilder.setHttpResponseCode(httpURLConnection.getResponseCode());
        } catch (IOException ignored) {
            logger.log("IOException thrown trying to obtain the response code");
        }
        InputStream errorStream = httpURLConnection.getErrorStream();
        // HttpURLConnection returns null when there is no error body, and that null is returned as
        // is rather than wrapped.
        if (errorStream != null) {
            return new InstrumentedInputStream(errorStream, networkMetricBuilder, this.timer);
        }
        return errorStream;
    }

    public final InputStream getInputStream() throws IOException {
        Timer timer = this.timer;
        prepareRequest();
        HttpURLConnection httpURLConnection = this.connection;
        int responseCode = httpURLConnection.getResponseCode();
        NetworkMetricBuilder networkMetricBuilder = this.metricBuilder;
        networkMetricBuilder.setHttpResponseCode(responseCode);
        // Code and content type are set before the try, so they are recorded even when
        // getInputStream then throws.
        networkMetricBuilder.setResponseContentType(httpURLConnection.getContentType());
        try {
            InputStream inputStream = httpURLConnection.getInputStream();
            if (inputStream != null) {
                return new InstrumentedInputStream(inputStream, networkMetricBuilder, timer);
            }
            return inputStream;
        } catch (IOException e) {
            StringUtils.recordError(timer, networkMetricBuilder, networkMetricBuilder);
            throw e;
        }
    }

    /**
     * Unlike the read methods, this does not call prepareRequest, so neither the start time nor
     * the HTTP method is recorded here.
     */
    public final OutputStream getOutputStream() throws IOException {
        Timer timer = this.timer;
        NetworkMetricBuilder networkMetricBuilder = this.metricBuilder;
        try {
            OutputStream outputStream = this.connection.getOutputStream();
            if (outputStream != null) {
                return new InstrumentedOutputStream(outputStream, networkMetricBuilder, timer);
            }
            return outputStream;
        } catch (IOException e) {
            StringUtils.recordError(timer, networkMetricBuilder, networkMetricBuilder);
            throw e;
        }
    }

    public final int getResponseCode() throws IOException {
        prepareRequest();
        long time = this.responseTime;
        Timer timer = this.timer;
        NetworkMetricBuilder networkMetricBuilder = this.metricBuilder;
        // On the first call only, the response-initiated time goes through the builder's q_2 field
        // into MetricUtils.setTimeToResponseInitiated.
        if (time == -1) {
            this.responseTime = timer.a();
            q_2 protoBuilder = networkMetricBuilder.builder;
            protoBuilder.j();
            MetricUtils.setTimeToResponseInitiated((MetricUtils) protoBuilder.b, this.responseTime);
        }
        try {
            int responseCode = this.connection.getResponseCode();
            networkMetricBuilder.setHttpResponseCode(responseCode);
            return responseCode;
        } catch (IOException e) {
            StringUtils.recordError(timer, networkMetricBuilder, networkMetricBuilder);
            throw e;
        }
    }

    public final String getResponseMessage() throws IOException {
        HttpURLConnection httpURLConnection = this.connection;
        prepareRequest();
        long time = this.responseTime;
        Timer timer = this.timer;
        NetworkMetricBuilder networkMetricBuilder = this.metricBuilder;
        if (time == -1) {
            this.responseTime = timer.a();
            q_2 protoBuilder = networkMetricBuilder.builder;
            protoBuilder.j();
            MetricUtils.setTimeToResponseInitiated((MetricUtils) protoBuilder.b, this.responseTime);
        }
        try {
            String responseMessage = httpURLConnection.getResponseMessage();
            networkMetricBuilder.setHttpResponseCode(httpURLConnection.getResponseCode());
            return responseMessage;
        } catch (IOException e) {
            StringUtils.recordError(timer, networkMetricBuilder, networkMetricBuilder);
            throw e;
        }
    }

    @Override
    public final int hashCode() {
        return this.connection.hashCode();
    }

    /**
     * Runs at the start of each read method; it records the start time if connect never ran, and
     * sets the HTTP method on every call.
     */
    public final void prepareRequest() {
        if (this.connectTime == -1) {
            Timer timer = this.timer;
            timer.c();
            long time = timer.a;
            this.connectTime = time;
            this.metricBuilder.setRequestStartTime(time);
        }
        HttpURLConnection httpURLConnection = this.connection;
        String requestMethod = httpURLConnection.getRequestMethod();
        NetworkMetricBuilder networkMetricBuilder = this.metricBuilder;
        // The connection's own method wins if non-null, else POST when doOutput is set and GET
        // otherwise; for example a null method with doOutput true records POST.
        if (requestMethod != null) {
            networkMetricBuilder.setHttpMethod(requestMethod);
        } else if (httpURLConnection.getDoOutput()) {
            networkMetricBuilder.setHttpMethod("POST");
        } else {
            networkMetricBuilder.setHttpMethod("GET");
        }
    }

    @Override
    public final String toString() {
        return this.connection.toString();
    }
}
