/*
 * Wraps an Apache HttpClient ResponseHandler so that each response first completes a
 * NetworkMetricBuilder record and then goes to the delegate unchanged.
 */
package perf.http;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

import metrics.NetworkMetricBuilder;

public final class InstrumentedResponseHandler implements ResponseHandler {
    public final ResponseHandler delegate;
    public final NetworkMetricBuilder metricBuilder;
    public final Timer timer;

    public InstrumentedResponseHandler(ResponseHandler responseHandler, Timer timer, NetworkMetricBuilder networkMetricBuilder) {
        this.delegate = responseHandler;
        this.timer = timer;
        this.metricBuilder = networkMetricBuilder;
    }

    @Override
    public final Object handleResponse(HttpResponse httpResponse) throws IOException {
        NetworkMetricBuilder networkMetricBuilder = this.metricBuilder;
        // The value of timer.a() is taken when the response reaches this handler, before the
        // delegate reads the body.
        networkMetricBuilder.setTimeToResponseCompleted(this.timer.a());
        networkMetricBuilder.setHttpResponseCode(httpResponse.getStatusLine().getStatusCode());
        Long contentLength = IdentityFunction.getContentLength(httpResponse);
        // Length and content type are optional: a null from IdentityFunction leaves that field
        // unset.
        if (contentLength != null) {
            networkMetricBuilder.setResponsePayloadBytes(contentLength);
        }
        String contentType = IdentityFunction.getContentType(httpResponse);
        if (contentType != null) {
            networkMetricBuilder.setResponseContentType(contentType);
        }
        // build runs before delegation, so the metric is recorded even if the delegate then
        // throws.
        networkMetricBuilder.build();
        return this.delegate.handleResponse(httpResponse);
    }
}
