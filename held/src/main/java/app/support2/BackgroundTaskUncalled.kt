/*
 * Runs one of seven jobs chosen by kind, either as a Callable or as a ValueMapper. apply ignores
 * its argument and always returns source. The secondary constructors fix kind to 4 or 6. The other
 * kinds depend on the caller passing a source of the matching type: an opaque value, a DiskCache,
 * a Context, a MeasurementSource or a BackgroundLoadTask.
 */
package app.support2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Binder
import android.util.Base64
import android.view.View
import androidx.core.os.OperationCanceledException
import app.cache.DiskCache
import app.loader.BackgroundLoadTask
import app.measurement.AlertsFlow
import app.measurement.ComponentChecks
import app.measurement.MeasurementSource
import app.reactive.ValueMapper
import com.google.android.gms.internal.measurement.zzt
import com.google.android.gms.measurement.internal.zzbg
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Objects
import java.util.concurrent.Callable

internal class BackgroundTask(private val source: Any?, private val kind: Int) : Callable<Any?>, ValueMapper<Any?, Any?> {
  /**
   * Only flow is kept; parcel and str are ignored, and a null flow throws NullPointerException.
   */
  public constructor(flow: AlertsFlow, parcel: zzbg, str: String)  : this(Objects.requireNonNull(flow), 4)
  /**
   * Keeps the view only weakly; once it has been collected, call returns an empty string.
   */
  public constructor(rootView: View)  : this(WeakReference(rootView), 6)
  @Throws(IOException::class)
  override fun call(): Any? {
    when(kind)
    {
      0 -> {
        return source
      }
      1 -> {
        // trims the cache and rebuilds its journal when needed
        val cache = source as DiskCache
        // Locking the cache object keeps trimming, rebuilding and resetting the counter from
        // interleaving with other code that locks the same cache.
        synchronized(cache) {
          if (cache.writer != null) {
            cache.trimToSize()
            if (cache.needsRebuild()) {
              cache.rebuild()
              cache.operationCount = 0
            }
          }
        }
        return null
      }
      2 -> {
        val context = source as Context
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences("google_sdk_flags", 0)
      }
      3 -> {
        return zzt((source as MeasurementSource).payload)
      }
      4 -> {
        val flow = source as AlertsFlow
        flow.owner.ensureStarted()
        val v1 = flow.owner.worker
        ComponentChecks.requireInitialized(v1)
        v1.checkOnThread()
        // Always throws, after the owner has been started and the worker has passed its
        // initialization and thread checks.
        throw IllegalStateException("Unexpected call on client side")
      }
      5 -> {
        // runs the load in the background and posts its result
        val task = source as BackgroundLoadTask
        val startedRunning = task.invoked
        val cancelled = task.cancelled
        // The invoked flag is set before any work, even if loading then fails.
        startedRunning.set(true)
        val result = try {
          // Priority 10 is THREAD_PRIORITY_BACKGROUND.
          android.os.Process.setThreadPriority(10)
          val loaded = try {
            task.loader.loadInBackground()
          } catch (e2: OperationCanceledException) {
            // A cancellation exception is swallowed only if the task was already marked cancelled,
            // in which case the result is null.
            if (!cancelled.get()) {
              throw e2
            }
            null
          }
          Binder.flushPendingCommands()
          loaded
        } catch (e1: Throwable) {
          try {
            cancelled.set(true)
            throw e1
          } finally {
            task.postResult(null)
          }
        }
        task.postResult(result)
        return null
      }
      else -> {
        val v = ((source as WeakReference<*>).get() as View?)
        if ((v != null) && (v.width != 0) && (v.height != 0)) {
          // RGB_565 uses 2 bytes per pixel, so a 100 by 200 view needs a 40000-byte bitmap.
          val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.RGB_565)
          v.draw(Canvas(bitmap))
          val byteArrayOutputStream = ByteArrayOutputStream()
          // JPEG quality 10 of 100 gives a small, lossy image.
          bitmap.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayOutputStream)
          // 2 is Base64.NO_WRAP
          return Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2)
        } else {
          // Also returned before layout, when width or height is still 0.
          return ""
        }
      }
    }
  }
  override fun apply(it: Any?): Any? {
    return source
  }
}
