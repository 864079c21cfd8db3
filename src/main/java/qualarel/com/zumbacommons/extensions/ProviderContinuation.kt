package qualarel.com.zumbacommons.extensions

import android.content.Context
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import org.chromium.net.CronetEngine

/**
 * Starts the Cronet engine once Play services has installed the Cronet provider. A failed install
 * fails here too, and CronetInitCallback then falls back to plain OkHttp.
 */
class ProviderContinuation(private val context: Context) : Continuation<Void, CronetEngine> {
    override fun then(task: Task<Void>): CronetEngine {
        // getResult rethrows the install failure.
        task.result
        return CronetEngine.Builder(context).build()
    }
}
