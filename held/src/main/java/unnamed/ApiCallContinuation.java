/*
 * Holds the suspended state of JavascriptSource.performRequest. label tracks the resume point and
 * the saved fields carry that call's locals across suspension. On resume, invokeSuspend stores the
 * result and re-enters performRequest with null arguments and this object.
 */
package unnamed;

import binding.FactoryBinding;

import okhttp3.Headers;
import okhttp3.RequestBody;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApiCallContinuation extends ContinuationImpl {
    public int label;
    public final JavascriptSource source;
    public int savedFlags;
    public String savedUrl;
    public String savedMethod;
    public RequestBody savedBody;
    public Headers savedHeaders;
    public FactoryBinding savedBinding;
    public JavascriptSource savedSource;
    public long savedStart;
    public int savedCount;
    public Object result;
    public long savedEnd;

    public ApiCallContinuation(JavascriptSource this_, ContinuationImpl continuation) {
        super(continuation);
        this.source = this_;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, which performRequest can test to tell it apart from
        // a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.source.performRequest(null, null, null, null, null, null, this);
    }
}
