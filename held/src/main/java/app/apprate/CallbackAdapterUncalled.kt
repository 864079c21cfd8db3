/*
 * Adapts a captured target to several callback shapes, with kind choosing the branch where one
 * method serves more than one role. Every method casts target to the type its branch needs, so a
 * mismatched target fails with ClassCastException. subscribe starts an update-info request and
 * attaches two listeners to the resulting Task, both feeding the same emitter. onFailure turns an
 * exception into a Left and emits it through onSuccess, so errors reach the emitter as values
 * rather than as stream errors.
 */
package app.apprate
import android.util.Log
import app.either.Left
import appupdate.ServiceTask
import appupdate.UpdateClient
import appupdate.UpdateService
import callbacks.ValueCallback
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.install.InstallException
import deferred.ReadyCallback
import deferred.ValueSource
import disposables.DisposableSlot
import emitters.CreateEmitter
import errors.ErrorMapper
import events.EventBinding
import functions.Filter
import functions.Mapper
import functions.Transformer
import holders.PendingHolder
import holders.ReferenceHolder
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.atomic.AtomicReference
import manager.UpdateManagerHolder
import playcore.PlayLogger
import refs.DisposableRefs
import services.ServiceInstance
import session.SessionAction
import session.SessionOptionMapper
import singles.SingleCallbackEmitter
import streams.SingleCreator
import streams.StreamCreator
import update.InstallStateForwarder
import update.UnregisterAction
import update.UpdateMapper
import update.UpdateObserver
import update.UpdateStateMapper

// Members of CallbackAdapter that no caller reaches (callers build kinds 10-16 in ActivityComponent, 26-28 in
// MusicStreamFactory and the executor constructor in DispatchTask), moved verbatim.
private class CallbackAdapterUncalled(val target: Any?, val kind: Int) {
    fun call(value: Any?) {
        (target as SessionAction).invoke(value)
    }

    fun onReady(provider: ValueSource<Any?>) {
        when (kind) {
            // Accepts only a null value; any non-null value throws ClassCastException before the
            // holder's reference is cleared.
            7 -> {
                val holder = target as PendingHolder
                if (provider.get() != null) {
                    throw ClassCastException()
                }
                (holder.reference as AtomicReference<Any?>).set(null)
            }
            // Never returns normally: a null value fails the !! with NullPointerException, and any
            // other value throws ClassCastException.
            8 -> {
                provider.get()!!
                throw ClassCastException()
            }
            else -> {
                // Stores the provided value, which may be null, in the holder, replacing whatever
                // it held.
                val holder = target as ReferenceHolder
                val instance = provider.get() as ServiceInstance?
                (holder.reference as AtomicReference<Any?>).set(instance)
            }
        }
    }

    /**
     * Kind 0 combines with a PlaybackCombiner; every other kind treats the target as a
     * StateCombiner.
     */
    fun apply(p0: Any, p1: Any): Any? =
        when (kind) {
            0 -> (target as PlaybackCombiner).invoke(p0, p1)
            else -> (target as StateCombiner).invoke(p0, p1)
        }

    fun subscribe(emitter: SingleCallbackEmitter<Any>) {
        val client = (target as UpdateManagerHolder).client as UpdateClient
        val packageName = client.context.packageName
        val service = client.service
        val connector = service.connector
        val task: Task<Any?>
        // Without a connector no request can be posted, so the task fails at once with
        // InstallException code -9.
        if (connector == null) {
            val args = arrayOf<Any?>(-9)
            val logger = UpdateService.logger
            // Priority 6 is Log.ERROR, so the message is formatted only when that level is
            // loggable for the PlayCore tag.
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", PlayLogger.format(logger.prefix, "onError(%d)", *args))
            }
            task = Tasks.forException<Any?>(InstallException(-9))
        } else {
            val args = arrayOf<Any?>(packageName)
            UpdateService.logger.info("requestUpdateInfo(%s)", *args)
            val source = TaskCompletionSource<Any?>()
            val request = ServiceTask(service, source, packageName, source)
            val dispatch = ServiceTask(connector, source, source, request, 2)
            // The request runs on the connector's handler, so the task may still be pending when
            // the listeners are added below.
            connector.handler().post(dispatch)
            task = source.task
        }
        // Success values go through the mapper of kind 6; failures go to the emitter through the
        // adapter of kind 22.
        val mapper = CallbackMapper(emitter, 6)
        task.addOnSuccessListener(CallbackAdapter(mapper, 21))
        task.addOnFailureListener(CallbackAdapter(emitter, 22))
    }

    /**
     * The mapped error is wrapped in Left and delivered via onSuccess, so the emitter sees success
     * even when the request failed.
     */
    fun onFailure(error: Exception) {
        val appError = ErrorMapper.map(error)
        val left = Left(appError)
        (target as SingleCallbackEmitter<Any>).onSuccess(left)
    }

    fun onSuccess(result: Any?) {
        (target as CallbackMapper).invoke(result)
    }
}
