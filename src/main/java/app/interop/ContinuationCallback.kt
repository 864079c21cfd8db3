/*
 * Turns a Retrofit call or a Play services Task into a coroutine result by resuming the given
 * continuation with the outcome. A response that is not successful resumes with an HttpException
 * rather than with its body.
 */
package app.interop

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class ContinuationCallback(
  private val continuation: CancellableContinuation<Any?>,
) : OnCompleteListener<Any?>, Callback<Any?> {

  override fun onFailure(
    call: Call<Any?>,
    t: Throwable,
  ) {
    continuation.resumeWithException(t)
  }

  override fun onResponse(
    call: Call<Any?>,
    response: Response<Any?>,
  ) {
    if (response.isSuccessful) {
      continuation.resume(response.body())
    } else {
      continuation.resumeWithException(HttpException(response))
    }
  }

  override fun onComplete(task: Task<Any?>) {
    val exception = task.exception
    // The exception is checked first, so a failed task resumes with its error; a canceled task
    // with no exception cancels the continuation, and otherwise the task result resumes it.
    if (exception != null) continuation.resumeWithException(exception)
    else if (task.isCanceled) continuation.cancel(null)
    else continuation.resume(task.result)
  }
}
