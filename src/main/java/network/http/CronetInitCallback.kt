/*
 * Connects an asynchronous Cronet engine task to HttpClientHolder. then turns the engine into an
 * OkHttp client whose calls go through a Cronet interceptor. onComplete stores that client in the
 * holder, or on failure falls back to the plain OkHttp build if the sync init has not run yet.
 */
package network.http

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.net.cronet.okhttptransport.CronetInterceptor
import logging.DebugLog as AppLog
import okhttp3.OkHttpClient
import org.chromium.net.CronetEngine

class CronetInitCallback(val holder: HttpClientHolder) : Continuation<CronetEngine, OkHttpClient>,
    OnCompleteListener<OkHttpClient> {
    override fun onComplete(result: Task<OkHttpClient>) {
        if (result.isSuccessful) {
            AppLog.log(HttpClientHolder.LOG_TAG, "Initialized Cronet")
            // set overwrites the reference, so the Cronet client replaces any client the sync init
            // already stored.
            holder.client.set(result.result)
        } else if (!holder.syncInitDone.get()) { AppLog.log(
                HttpClientHolder.LOG_TAG,
                "Async HTTP engine initialization finished unsuccessfully but sync init wasn't finished yet! Prefer to perform the fast sync" +
                        " init early on to have a HTTP client available at all times."
            )
            // If sync init already finished, nothing happens here and the holder keeps its plain
            // OkHttp client.
            holder.initOkHttp()
        }
    }

    // Builds an OkHttp client whose calls are routed through the Cronet engine.
    override fun then(task: Task<CronetEngine>): OkHttpClient {
        val engine: CronetEngine = task.result
        val interceptorImpl = CronetInterceptor.newBuilder(engine).build()
        // The holder's own builder is changed, so any client built from it later also carries this
        // interceptor.
        val builder = holder.okHttpBuilder
        builder.addInterceptor(interceptorImpl)
        return builder.build()
    }
}
