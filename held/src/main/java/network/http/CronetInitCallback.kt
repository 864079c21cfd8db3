package network.http

import callbacks.SwitchingCallback
import checks.Checks
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import common.StateHolder
import cronet.CronetCallHandler
import cronet.CronetTransportInterceptor
import cronet.DefaultConverter
import cronet.ResponseConverter
import executors.ExecutorWrapper
import logging.DebugLog as AppLog
import okhttp3.OkHttpClient
import org.chromium.net.CronetEngine
import java.util.concurrent.Executors

/**
 * Used both as the continuation that turns the engine into a client and as the listener that
 * stores that client.
 */
class CronetInitCallback(val holder: HttpClientHolder) : Continuation<CronetEngine, OkHttpClient>,
    OnCompleteListener<OkHttpClient> {
    /**
     * On success the Cronet-based client replaces whatever client the holder has. On failure an
     * OkHttp client is built, unless sync init has already done so.
     */
    override fun onComplete(result: Task<OkHttpClient>) {
        if (result.isSuccessful) {
            AppLog.log(HttpClientHolder.LOG_TAG, "Initialized Cronet")
            holder.client.set(result.result)
        } else if (!holder.syncInitDone.get()) { AppLog.log(
                HttpClientHolder.LOG_TAG,
                "Async HTTP engine initialization finished unsuccessfully but sync init wasn't finished yet! Prefer to perform the fast sync" +
                        " init early on to have a HTTP client available at all times."
            )
            holder.initOkHttp()
        }
    }

    // Builds an OkHttp client whose calls are routed through the Cronet engine.
    override fun then(task: Task<CronetEngine>): OkHttpClient {
        val engine: CronetEngine = task.result
        Checks.checkArgument(
            DefaultConverter::class.java == DefaultConverter::class.java
        )
        // Cronet requests run on four fixed threads. Callbacks go to an unbounded cached pool.
        val cronetExecutor = Executors.newFixedThreadPool(4)
        val callbackExecutor = Executors.newCachedThreadPool()
        val eventLogger = StateHolder(SwitchingCallback(13), false, ExecutorWrapper(callbackExecutor, 24), 11)
        val responseConverter = ResponseConverter()
        val interceptor = CronetCallHandler(engine, cronetExecutor, eventLogger,
            responseConverter
        )
        val interceptorImpl = CronetTransportInterceptor(interceptor)
        val builder = holder.okHttpBuilder
        builder.a(interceptorImpl)
        return builder.build()
    }
}
