/*
 * Gathers many small adapters in one class. Each constructor stores a target and a kind, and each
 * interface method casts target to the type it needs; apply, getContext and accept also branch on
 * kind. The adapters cover function composition, OkHttp callbacks, content-provider queries,
 * ContentInfo building, Play Services parcels, task completion and the in-app update decision in
 * resolveUpdateState. A method whose cast does not fit the stored target throws
 * ClassCastException, so an instance works only with the methods that match the constructor that
 * built it.
 */
package app.provider

import analytics.AnalyticsCategory
import app.analytics2.AnalyticsTracker

import android.app.Activity
import android.content.ClipData
import android.content.ContentProviderClient
import android.content.Context
import android.content.IntentSender
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import android.view.ContentInfo
import android.view.View

import animation.AnimationStates
import animation.AnimationsByIndex
import animation.DecayAnimation
import animation.FloatAnimation
import app.animation.FloatSpring

import appupdate.AppUpdateInteractor
import appupdate.UpdateType

import assertions.Assertions

import cast.CastApi
import cast.CastClient
import cast.CastService
import cast.TaskBinder

import combiners.BiCombiner
import combiners.Combiner5
import combiners.Mapper

import com.google.android.gms.common.api.internal.u_2
import com.google.android.gms.common.d_2
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.internal.base.zac
import com.google.android.gms.internal.cast.zzc
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.meldetor.commons.appupdate.core.AppUpdateException

import connection.TokenCompletionListener

import contentcompat.ContentInfoCalls

import contentinfo.ContentInfoBuilder
import contentinfo.ContentInfoHolder
import contentinfo.ValueHolder

import database.DatabaseRepo
import database.TokenChangeListener

import effects.SideEffect

import events.EventRelay

import failures.FailureInfo

import fling.DecayAnimator
import fling.FlingAnimator
import fling.FlingProgress
import fling.FlingResult

import fonts.ProviderQuery

import functions.BinaryFunction
import functions.UnaryFunction
import functions.VarargFunction

import gestures.AnimationScope

import hooks.ErrorHooks

import http.ResponseHandler

import inappupdate.UpdateInfo
import inappupdate.UpdateOptions
import inappupdate.UpdateService

import logging.DebugLog
import qualarel.com.zumbacommons.audio.utils.Logger

import params.Params

import platform.PlatformContentInfo

import providers.InstanceProvider

import results.Failure
import results.NoUpdate
import results.Outcome
import app.either.Success
import results.UpdateResult
import results.UpdateStarted

import rxcore.SubscriberWrapper

import subscribers.Downstream
import subscribers.ForwardingSubscriber

import telemetry.TelemetryClient
import telemetry.TelemetryService

import util.Utils

import views.ViewStateController

import java.io.IOException
import java.util.Collections
import java.util.concurrent.CountDownLatch

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

// Members of TaggedDelegate that nothing calls (nothing in the build constructs it; its roles are library
// internals merged by R8), moved verbatim with its supertypes.
class TaggedDelegate(@JvmField var target: Any?, @JvmField val kind: Int) : Mapper, BiCombiner, AnimationsByIndex, u_2,
    TokenCompletionListener, OnCompleteListener<Any?>, TokenChangeListener, UnaryFunction, BinaryFunction, Callback,
    FlingAnimator, VarargFunction, ProviderQuery, ContentInfoBuilder, InstanceProvider {

    /**
     * Kind 0: apply runs the wrapper on the input for its effect and returns the input itself.
     */
    constructor(b: FunctionWrapper) : this(b, 0)

    /**
     * Kinds 0, 4 and 14 run an effect and return the input unchanged. Kind 20 unpacks a
     * two-element array into resolveUpdateState. Any other kind unpacks five elements into
     * Combiner5.
     */
    override fun apply(obj: Any?): Any? {
        when (kind) {
            0 -> {
                (target as FunctionWrapper).invoke(obj)
                return obj
            }
            4, 14 -> {
                (target as SideEffect).invoke(obj)
                return obj
            }
            20 -> {
                val bind = obj as Array<Any?>
                // An array of any other length throws IllegalArgumentException; elements 0 and 1
                // become the two arguments, in that order.
                require(bind.size == 2) { "Array of size 2 expected but got ${bind.size}" }

                val input = bind[0]
                val roundingBuffer = bind[1]
                return (target as BiCombiner).resolveUpdateState(input, roundingBuffer)
            }
            else -> {
                // Every kind not matched above ends up here. The array must hold exactly five
                // elements, which are passed to combine in index order.
                val bind = obj as Array<Any?>
                require(bind.size == 5) { "Array of size 5 expected but got ${bind.size}" }

                val p0 = bind[0]
                val year = bind[1]
                val month = bind[2]
                val dayOfMonth = bind[3]
                val hourOfDay = bind[4]
                return (target as Combiner5).combine(p0, year, month, dayOfMonth, hourOfDay)
            }
        }
    }

    override fun buildContentInfo(): ContentInfoHolder {
        // Kind 26 holds a ContentInfo.Builder; build() captures the builder's current clip,
        // source, flags, extras and link URI, and the result is wrapped here.
        return ContentInfoHolder(PlatformContentInfo((target as ContentInfo.Builder).build()))
    }

    override fun call(obj: Any?, obj1: Any?): Any? {
        return (target as Function2<Any?, Any?, Any?>).invoke(obj, obj1)
    }

    override suspend fun computeSpring(scope: AnimationScope, f: Float, f1: Float, progress: FlingProgress): FlingResult {
        // The decay starts from an animation state built from 0f and f1, with target as the decay
        // spec; f and progress pass straight through.
        return DecayAnimator.animate(scope, f, AnimationStates.create(0f, f1, 28), target as DecayAnimation, progress)
    }

    /**
     * A kind 23 target is null when no provider matched the URI, and release is skipped in that
     * case. After release, the client must not be queried again.
     */
    override fun close() {
        (target as ContentProviderClient?)?.release()
    }

    fun hideAndReset(view: View) {
        // A view is hidden with GONE (8) only when it is attached to a parent; the controller
        // state is reset to 0 either way.
        if (view.parent != null) view.setVisibility(8)
        (target as ViewStateController).setState(0)
    }

    /**
     * Both OkHttp callbacks forward to the same ResponseHandler, and OkHttp invokes only one of
     * them for each enqueued call.
     */
    override fun onFailure(call: Call, e: IOException) {
        (target as ResponseHandler).handleFailure(e)
    }

    override fun onResponse(call: Call, response: Response) {
        (target as ResponseHandler).handleResponse(response)
    }

    override fun onTokenChanged(token: String?) {
        // The token is stored on the connection before any check, so a disconnected connection
        // keeps the token without sending anything.
        val b = target as DatabaseRepo
        b.logger.debug("App check token changed, triggering app check token refresh", null)
        val c = b.connection
        c.logger.debug("App check token refreshed.", null)
        c.appCheckToken = token
        // When connected, a non-null token is sent. A null token sends the unappcheck action
        // instead, and the two assertions restate the conditions just checked.
        if (c.isConnected()) {
            if (token != null) {
                c.sendAppCheckToken(false)
                return
            }
            Assertions.hardAssert(c.isConnected(), "Must be connected to send unauth.")
            Assertions.hardAssert(c.appCheckToken == null, "App check token must not be set.")
            c.sendAction("unappcheck", false, Collections.emptyMap(), null)
        }
    }

    override fun onComplete(task: Task<Any?>) {
        // The latch counts down whether the task succeeded, failed or was cancelled; the task's
        // result is never read.
        val latch = target as CountDownLatch
        latch.countDown()
    }

    override fun getContext(): Any? {
        // Kind 28 wraps another TaggedDelegate whose own target is the ValueHolder, and returns a
        // new UpdateService for that context. Other kinds return the held Context itself.
        when (kind) {
            28 -> {
                val b = ((target as TaggedDelegate).target as ValueHolder).value as Context
                return UpdateService(b)
            }
            else -> return (target as ValueHolder).value as Context
        }
    }

    override fun get(i: Int): FloatAnimation {
        // The index is ignored, so every index yields the same FloatSpring, which the kind 2
        // constructor built with stiffness fixed at 0.01f.
        return target as FloatSpring
    }

    override fun setExtras(bundle: Bundle) {
        // These three setters change the kind 26 builder in place, so they must run before
        // buildContentInfo to take effect.
        ContentInfoCalls.setExtras(target as ContentInfo.Builder, bundle)
    }

    override fun setLinkUri(uri: Uri?) {
        ContentInfoCalls.setLinkUri(target as ContentInfo.Builder, uri)
    }

    override fun setFlags(opt: Int) {
        ContentInfoCalls.setFlags(target as ContentInfo.Builder, opt)
    }

    override fun queryContentProvider(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        // A null client from the kind 23 constructor makes every query return null.
        val provider =
            target as ContentProviderClient? ?: return null
        return try {
            // The selection is fixed to "query = ?", so selectionArgs must supply the single value
            // for that placeholder. The last two arguments leave the sort order and cancellation
            // signal unset.
            provider.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (exception: RemoteException) {
            // Only RemoteException is caught, and it yields null just as a missing client does;
            // other exceptions propagate.
            Log.w("FontsProvider", "Unable to query the content provider", exception)
            null
        }
    }

    override fun accept(client: Any?, source: Any?) {
        // Kind 3 sends the stored string array with a TaskBinder that will complete the source
        // later. Any other kind sends the TelemetryData and completes the source with null
        // immediately, without waiting for a reply.
        when (kind) {
            3 -> {
                val castClient = client as CastClient
                val completionSource = source as TaskCompletionSource<Any?>
                val binder = TaskBinder(0, completionSource)
                val service = castClient.service as CastService
                val parcel = service.zza()
                // The binder is written before the string array, so the parcel sent with code 5
                // carries them in that order.
                zzc.zze(parcel, binder)
                parcel.writeStringArray(target as Array<String>)
                service.zzd(5, parcel)
            }
            else -> {
                val telemetryClient = client as TelemetryClient
                val completionSource = source as TaskCompletionSource<Any?>
                val service = telemetryClient.service as TelemetryService
                val parcel = service.zaa()
                zac.zac(parcel, target as TelemetryData)
                service.zad(1, parcel)
                completionSource.setResult(null)
            }
        }
    }

    override fun setResult2(result: String) {
        (target as TaskCompletionSource<String>).setResult(result)
    }

    override fun setException2(message: String) {
        val task = target as TaskCompletionSource<*>
        // The message is wrapped in a plain Exception with no cause, which is what listeners
        // receive.
        task.setException(Exception(message))
    }

    /**
     * Decides whether and how to start an in-app update, using the forced flag in o and the fetch
     * outcome. Success carries UpdateInfo, Failure carries FailureInfo, and any other Outcome
     * throws NoWhenBranchMatchedException.
     */
    override fun resolveUpdateState(o: Any?, updateOutcome: Any?): Any? {
        val coroutineScope2 = updateOutcome as Outcome
        val isForceUpdate = o as Boolean
        val b = target as AppUpdateInteractor

        // A forced update goes to the backup flow unless an immediate update is available
        if (isForceUpdate) {
            // For a forced update, a Failure, a missing type 1 intent, or an availability other
            // than 2 or 3 returns FORCE_BACKUP at once, after the analytics flag is set and a
            // restart event is emitted.
            var immediateAvailable = false
            if (coroutineScope2 is Success) {
                val info = coroutineScope2.value as UpdateInfo
                val status = info.availability
                immediateAvailable = (status == 2 || status == 3) && info.intentFor(UpdateOptions.forType(1)) != null
            } else {
                if (coroutineScope2 !is Failure) {
                    throw NoWhenBranchMatchedException()
                }
                coroutineScope2.value as FailureInfo
            }
            if (!immediateAvailable) {
                (b.analytics as AnalyticsTracker).setForcedUpdate(true)
                (b.restartEvents as EventRelay).emit(Unit)
                DebugLog.debug("AppUpdateInteractor", "Started app update: FORCE_BACKUP")
                return UpdateStarted(UpdateType.FORCE_BACKUP)
            }
        }

        // noUpdate also holds the result: it stays NoUpdate unless the flow start succeeds or a
        // FORCE fallback replaces it.
        var noUpdate: UpdateResult = NoUpdate
        val analytics = b.analytics as AnalyticsTracker
        val logger = b.logger as Logger
        if (coroutineScope2 is Success) {
            val info = coroutineScope2.value as UpdateInfo
            val isAvailable = info.availability == 2
            val hasImmediate = info.intentFor(UpdateOptions.forType(1)) != null
            var update: UpdateResult
            // FORCE needs the forced flag, a type 1 intent and availability 2 or 3. Otherwise,
            // FLEXIBLE needs availability exactly 2 and a type 0 intent.
            if (isForceUpdate && hasImmediate && (isAvailable || info.availability == 3)) {
                update = UpdateStarted(UpdateType.FORCE)
            } else if (isAvailable && info.intentFor(UpdateOptions.forType(0)) != null) {
                val stalenessDays = info.stalenessDays
                // A null staleness counts as stale. For example, 1 day gives NoUpdate, while 3 or
                // 5 days give FLEXIBLE.
                if (stalenessDays == null || stalenessDays.toInt() >= 3) {
                    update = UpdateStarted(UpdateType.FLEXIBLE)
                } else {
                    update = noUpdate
                }
            } else {
                update = noUpdate
            }
            if (update !is NoUpdate) {
                if (update !is UpdateStarted) {
                    throw NoWhenBranchMatchedException()
                }
                val type = update.type as UpdateType
                // Analytics records a forced update only for FORCE, so FLEXIBLE clears the flag.
                analytics.setForcedUpdate(type == UpdateType.FORCE)
                try {
                    val activity = b.activity as Activity?
                    val options = UpdateOptions.forType(type.toInAppUpdateType())
                    // flowStarted stops the same UpdateInfo from launching twice. With no
                    // activity, or with a flow already started, nothing launches, but
                    // UpdateStarted(type) is still returned.
                    if (activity != null && info.intentFor(options) != null && !info.flowStarted) {
                        info.flowStarted = true
                        activity.startIntentSenderForResult(
                            info.intentFor(options).intentSender,
                            547,
                            null,
                            0,
                            0,
                            0,
                            null
                        )
                    }
                    val successMessage = "Started app update: " + type.name
                    DebugLog.debug("AppUpdateInteractor", successMessage)
                    noUpdate = UpdateStarted(type)
                } catch (e: IntentSender.SendIntentException) {
                    // If the launch fails, FORCE falls back to FORCE_BACKUP as in the early
                    // branch, while FLEXIBLE ends as NoUpdate.
                    Utils.logError(logger, "AppUpdateInteractor", "InAppUpdate failed", e)
                    if (type == UpdateType.FORCE) {
                        analytics.setForcedUpdate(true)
                        (b.restartEvents as EventRelay).emit(Unit)
                        DebugLog.debug("AppUpdateInteractor", "Started app update: FORCE_BACKUP")
                        noUpdate = UpdateStarted(UpdateType.FORCE_BACKUP)
                    }
                }
                update = noUpdate
            }
            return update
        }
        // This point is reached only with the flag false, because a forced Failure already
        // returned FORCE_BACKUP.
        if (coroutineScope2 !is Failure) {
            throw NoWhenBranchMatchedException()
        }
        val error = (coroutineScope2.value as FailureInfo).toThrowable()
        Utils.logError(logger, "AppUpdateInteractor", "Can't fetch info from gPlay: $error", AppUpdateException(error))
        val playServicesResult = d_2.b
        val code = d_2.a
        val result1 = playServicesResult.d(b.context as Context, code)
        // amazonRegistered is true when the Play Services result is none of 1, 9, 3 or 2. It is
        // reported as play_services_available together with the raw result.
        val amazonRegistered = result1 !in arrayOf(1, 9, 3, 2)
        AnalyticsTracker.track(
            analytics,
            AnalyticsCategory.APP_UPDATE,
            "update_trigger_failed",
            arrayOf(
                Params.param(amazonRegistered, "play_services_available"),
                Params.param(result1, "play_services_result")
            )
        )
        // A failed fetch never starts an update, so NoUpdate is returned here.
        return noUpdate
    }

    constructor(b: SideEffect) : this(b as Any?, 4)

    /**
     * The Byte only selects kind 14 instead of 4; its value is ignored.
     */
    constructor(b: SideEffect, marker: Byte) : this(b as Any?, 14)

    constructor(b: Function2<*, *, *>) : this(b, 16)

    /**
     * Kind 13 keeps a Handler bound to the main looper, created when the object is built.
     */
    constructor() : this(Utils.createHandler(Looper.getMainLooper()), 13)

    /**
     * Kind 23 acquires an unstable client, which close must release.
     */
    constructor(context: Context, uri: Uri) : this(context.getContentResolver()
        .acquireUnstableContentProviderClient(uri), 23)

    constructor(clipData: ClipData, i: Int) : this(ContentInfoCalls.createBuilder(clipData, i), 26)

    constructor(v1: Float, u: Float) : this(FloatSpring(v1, u, 0.01f), 2)

    override fun call(vararg args: Any?): Any? {
        // Any other argument count throws IllegalArgumentException; the two arguments are
        // forwarded in order.
        require(args.size == 2) { "Func2 expecting 2 arguments." }
        return (target as BinaryFunction).call(args[0], args[1])
    }

    /**
     * Kind 3 keeps only the array, which accept later writes into the cast parcel; castApi is not
     * stored.
     */
    constructor(castApi: CastApi, array: Array<String>) : this(array, 3)

    override fun call(builder: Any?): Any? {
        val downstream = builder as Downstream
        val forwarding = ForwardingSubscriber(this, downstream)
        try {
            return SubscriberWrapper(forwarding)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            ErrorHooks.onError(e)
            val wrapped = NullPointerException("Actually not, but can't pass out an exception otherwise...")
            wrapped.initCause(e)
            throw wrapped
        }
    }
}
