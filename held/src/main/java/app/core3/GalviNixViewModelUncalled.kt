/*
 * Implements many unrelated callback and adapter roles in one class, and the role is picked by the
 * constructor. The class holds two untyped slots, first and second, plus an integer tag. Each
 * method casts those slots to the types its role expects, so a method only works on an instance
 * built by the matching constructor; on any other instance the casts throw ClassCastException. The
 * roles include cross-process file locks, JSON body conversion, call adaptation, database
 * connections guarded by thread and file locks, and view-to-window matrix building. Others are
 * bitmap config choice, media item bookkeeping and trigger registration results. Only onComplete
 * and onSuccess branch on the tag; every other method assumes its slots are already right.
 */
package app.core3

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.util.Log
import android.util.SparseArray
import android.view.View
import bitmaps.BitmapConfigs
import castapi.CastApiClient
import castplayback.ItemData
import castservice.CastClientImpl
import castservice.CastService
import castsupport.CastConverter
import checks.Preconditions
import com.qualarel.inference.model.BodyPart
import com.qualarel.inference.model.KeyPoint
import com.qualarel.inference.model.Position
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.cast.zza
import com.google.android.gms.internal.firebase_auth_api.zzaem
import com.google.android.gms.measurement.internal.zzog
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.auth.internal.RecaptchaActivity
import com.google.gson.JsonIOException
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import compat.ContextHelper
import components.DelayedTask
import components.Flags
import components.Logger
import components.MeasurementHost
import components.RequestManagerFactory
import components.SupportTreeNode
import components.TriggerRegistrar
import config.DatabaseConfiguration
import contextual.ContextProvider
import database.DriverConfig
import decode.BufferedStream
import decode.DecodeCallbacks
import decoding.DecoderCounters
import dispatch.CounterRunnable
import disposal.Disposable
import errors.Fatal
import extras.Extras
import extras.ExtrasLookup
import extras.ImageLoaderOptions
import failures.LockErrorHandler
import futures.FutureCallback
import graphics.AndroidMatrices
import graphics.Matrices
import hardware.FixedHardwareBitmaps
import hardware.HardwareBitmapService
import hardware.HardwareConfigs
import hardware.HardwareSupport
import hardware.LimitedHardwareBitmapService
import app.core3.TaggedHolder
import http.Call
import http.CallAdapter
import http.Converter
import http.ExecutorCall
import imaging.ImageKeys
import imaging.ImageOptions
import imaging.ImageRequestSpec
import imaging.TransformationKeys
import immutable.ImmutableMaps
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.io.Reader
import java.lang.reflect.Type
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock
import layout.ContainerInsets
import layout.ContentPadding
import lazies.Lazies
import lifecycles.LifecycleAdapter
import lifecycles.RemovalListener
import locks.ExclusiveLock
import mapping.Mapper
import media.MediaHandle
import okhttp3.ResponseBody
import pending.PendingTasks
import playback.MediaEntry
import playback.PlaybackUpdate
import pool.BitmapPool
import providers.TaggedProvider
import reactive.ResultObserver
import runnables.TaggedTask
import sizing.Size
import source.SourceFactory
import source.SourceInput
import source.SourceParams
import source.SourceRequest
import sqlite.Connection
import sqlite.Driver
import support.OpenConnectionTask
import units.TimeUnits
import util.ExceptionCatchingStream
import util.Threads
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.google.gson.TypeAdapter

@Suppress("FunctionName", "MemberVisibilityCanBePrivate", "unused", "SpellCheckingInspection")
class GalviNixViewModel : MatrixToWindow, OnCompleteListener<Any?>, ResultObserver, SourceFactory,
    DecodeCallbacks, FutureCallback, Driver, com.google.android.gms.common.api.internal.u_2,
    CallAdapter, Converter {
    /**
     * Fixed at construction. onComplete treats 1 as its special case and onSuccess treats 2 as its
     * special case; every other value takes their else branch.
     */
    @JvmField
    val tag: Int

    @JvmField
    var first: Any? = null

    /**
     * Second untyped slot. lockFile and openConnection both write it at runtime, storing and then
     * clearing the open FileChannel.
     */
    @JvmField
    var second: Any? = null

    constructor(tag: Int) {
        this.tag = tag
    }

    constructor(tag: Int, first: Any?, second: Any?) {
        this.tag = tag
        this.first = first
        this.second = second
    }

    /**
     * Trigger registration role (tag 7): onFailure, the else branch of onSuccess, and
     * saveTriggerUris read first as the trigger and second as the registrar.
     */
    constructor(registrar: TriggerRegistrar, trigger: zzog) {
        tag = 7
        first = trigger
        second = registrar
    }

    constructor(name: String, errorReporter: Function1<*, *>) {
        tag = 4
        first = name
        second = errorReporter
    }

    /**
     * With tag 17, first becomes the lock path text + ".lck" (for example "app.db" gives
     * "app.db.lck"), and a null text throws at the !! check. With any other tag, an empty or null
     * text leaves second null. With tag 17, second starts null, so the first lockFile call opens
     * the channel.
     */
    constructor(text: String?, tag: Int) {
        this.tag = tag
        when (tag) {
            17 -> first = "${text!!}.lck"
            else -> {
                first = "LibraryVersion"
                second = if (text == null || text.length <= 0) null else text
            }
        }
    }

    /**
     * Tag 5: both slots hold lazily created providers, so nothing is built until first use.
     */
    constructor(context: Context) {
        tag = 5
        first = Lazies.of(TaggedProvider(21))
        second = Lazies.of(ContextProvider(context, 3))
    }

    /**
     * Tag 13: getRequestManager caches one manager per Lifecycle in the empty map held in first.
     */
    constructor(factory: RequestManagerFactory) {
        tag = 13
        first = HashMap<Any?, Any?>()
        second = factory
    }

    /**
     * Picks the hardware bitmap service that createOptions and adjustOptions consult through
     * second. Traces: SDK 28 and not blocked gives FixedHardwareBitmaps(true); SDK 26 or 27 and
     * not blocked gives LimitedHardwareBitmapService; below 26, or when blocked, it falls through
     * to FixedHardwareBitmaps(false).
     */
    constructor(options: ImageLoaderOptions) {
        tag = 20
        first = options
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 26) {
            if (!HardwareSupport.isBlocked) {
                // API 26 and 27 only get a limited hardware bitmap service
                second = if (sdk != 26 && sdk != 27) FixedHardwareBitmaps(true) else LimitedHardwareBitmapService()
                // Returning here skips the fallback assignment below, so second is assigned
                // exactly once.
                return
            }
        } else {
            HardwareSupport.isBlocked
        }
        second = FixedHardwareBitmaps(false)
    }

    /**
     * Tag 24: updateItemData uses the SparseArray in first, keyed by item id, and putMediaItems
     * uses the HashMap in second.
     */
    constructor(converter: CastConverter) {
        tag = 24
        first = SparseArray<Any>()
        second = HashMap<Any?, Any?>()
    }

    /**
     * Tag 15: openConnection reads its DriverConfig from second and the wrapped driver from first.
     */
    constructor(config: DriverConfig, actual: Driver) {
        tag = 15
        second = config
        first = actual
    }

    constructor() {
        tag = 9
        first = LinkedHashMap<Any, Any>()
        second = LinkedHashMap<Any, Any>()
    }

    constructor(containerPadding: ContainerInsets, contentPadding: ContentPadding) {
        tag = 19
        first = containerPadding
        second = contentPadding
    }

    constructor(dialog: androidx.mediarouter.app.u_2, route: androidx.mediarouter.media.H_2) {
        tag = 10
        second = dialog
        first = route
    }

    /**
     * Tag 0: computeViewMatrix reuses the scratch array in first for every step. The two-int array
     * in second receives getLocationInWindow results, so one instance must not build matrices on
     * two threads at once.
     */
    constructor(scratch: FloatArray) {
        tag = 0
        first = scratch
        second = IntArray(2)
    }

    companion object {
        @JvmStatic
        fun acquireFileLock(context: Context): GalviNixViewModel? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                // FileChannel.lock waits until no other process holds the lock. Inside one JVM, a
                // second overlapping lock throws OverlappingFileLockException, which the catch
                // below handles.
                lock = channel.lock()
                return GalviNixViewModel(11, channel, lock)
            } catch (e: Throwable) {
                // Only I/O failures, errors and overlapping locks are swallowed
                if (e !is IOException && e !is Error && e !is OverlappingFileLockException) throw e
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
            }
            // Cleanup after a failed attempt, so a half-opened channel is not left behind when
            // null is returned.
            if (lock != null) {
                try {
                    lock.release()
                } catch (ignored: IOException) {
                }
            }
            if (channel != null) {
                try {
                    channel.close()
                } catch (ignored: IOException) {
                }
            }
            return null
        }

        @JvmStatic
        fun keyPointAt(list: List<*>, part: BodyPart, xIndex: Int, yIndex: Int, scoreIndex: Int): KeyPoint {
            return KeyPoint(
                part,
                Position(
                    (list[xIndex] as Number).toDouble().toFloat(),
                    (list[yIndex] as Number).toDouble().toFloat()
                ),
                (list[scoreIndex] as Number).toDouble().toFloat()
            )
        }
    }

    /**
     * Runs after a decode. If the wrapped stream caught an exception, the decoded bitmap goes back
     * to the pool for reuse before the exception is rethrown. With no recorded exception nothing
     * happens.
     */
    override fun onDecodeComplete(pool: BitmapPool, bitmap: Bitmap?) {
        val exception = (second as ExceptionCatchingStream).exception
        if (exception != null) {
            if (bitmap != null) {
                pool.put(bitmap)
            }
            throw exception
        }
    }

    /**
     * Sends the string in second to the connected service as a parcel. The task source becomes the
     * client's single pending task; if one is already pending, this source fails with a status
     * exception instead. The message is written before that check, so a second caller's message is
     * still sent even though its task fails.
     */
    override fun accept(clientObject: Any?, sourceObject: Any?) {
        val apiClient = first as CastApiClient
        val message = second as String
        val client: com.google.android.gms.common.internal.f_2 = clientObject as CastClientImpl
        val source = sourceObject as TaskCompletionSource<Any?>
        // Checked before any parcel is built, so nothing is sent on a disconnected client.
        apiClient.checkConnected()
        val service: zza = client.service as CastService
        val parcel: Parcel = service.zza()
        parcel.writeString(message)
        service.zzd(5, parcel)
        // The pending slot is read and set under the client's lock so two callers cannot both
        // claim it.
        synchronized(apiClient.lock) {
            if (apiClient.pendingTask == null) {
                apiClient.pendingTask = source
                return
            }
            source.setException(com.google.android.gms.common.internal.C_2.m(Status(2001, null, null, null)))
        }
    }

    /**
     * Forwards to the downstream observer kept in first; onError does the same.
     */
    override fun onSubscribe(disposable: Disposable) {
        (first as ResultObserver).onSubscribe(disposable)
    }

    /**
     * Reads one JSON value from the response body with the TypeAdapter in second, in strict mode.
     * Any content left after that value makes it fail instead of being ignored. The body is closed
     * in the finally block, on success and on failure alike.
     */
    override fun convert(value: Any?): Any? {
        val body = value as ResponseBody
        val reader: Reader = body.charStream()
        val jsonReader = JsonReader(reader)
        jsonReader.setLenient(false)
        val result: Any?
        try {
            result = (second as TypeAdapter<*>).read(jsonReader)
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
        } finally {
            body.close()
        }
        return result
    }

    /**
     * Wraps the input and params in a SourceRequest and pairs it with the list held in second.
     * createDefault does the same with an empty request.
     */
    override fun create(input: SourceInput, params: SourceParams): MediaHandle {
        val request = SourceRequest(input, params)
        val list = second as List<*>
        return TaggedHolder(request, false, list, 29)
    }

    /**
     * The Type stored in first at construction.
     */
    override fun responseType(): Type = first as Type

    override fun reset() {
        val stream = first as BufferedStream
        // Raises the stream's mark limit to the whole current buffer. It holds the stream's
        // monitor so this write does not race other users of the stream.
        synchronized(stream) { stream.markLimit = stream.buffer.size }
    }

    /**
     * Opens a database connection while holding a thread lock and, when enabled, a file lock.
     * Names other than ":memory:" are first resolved to the context's database path. The file lock
     * is used only if neither the exclusive lock nor the file lock is disabled and the database is
     * not in memory.
     */
    override fun openConnection(fileName: String): Connection {
        val config = second as DriverConfig
        var path = fileName
        if (path != ":memory:") {
            path = (config.configuration as DatabaseConfiguration).context.getDatabasePath(path).absolutePath
        }
        val exclusiveLock = ExclusiveLock(
            path,
            !config.exclusiveLockDisabled && !config.fileLockDisabled && path != ":memory:"
        )
        val onLocked = OpenConnectionTask(config, this, path)
        val onLockError = LockErrorHandler(path, 1)
        // The in-process ReentrantLock is taken first because file locks are held per process.
        // Without it, two threads here would collide on the same file lock.
        val threadLock: ReentrantLock = exclusiveLock.threadLock
        threadLock.lock()
        try {
            val processLock = exclusiveLock.processLock
            try {
                // try acquire file lock before access it
                processLock?.lockFile()
            } catch (e: Throwable) {
                // Lock failures go to the handler built with this path before the method leaves by
                // throwing.
                onLockError.invoke(e)
                throw NullPointerException()
            }
            try {
                // The open step runs only while both locks are held.
                return onLocked.invoke() as Connection
            } finally {
                // closing the channel releases the process-wide file lock
                if (processLock != null) {
                    // processLock.second holds the channel that lockFile opened. Clearing it lets
                    // a later lockFile call open and lock a fresh channel, because lockFile
                    // returns early while second is non-null.
                    val channel = processLock.second as FileChannel?
                    if (channel != null) {
                        try {
                            channel.close()
                        } finally {
                            processLock.second = null
                        }
                    }
                }
            }
        } finally {
            // Released last, after the file lock, so the thread lock is held for the file lock's
            // whole lifetime.
            threadLock.unlock()
        }
    }

    /**
     * Starts target from identity so the result holds only this view's chain of transforms.
     */
    override fun mapPointsFromView(view: View, target: FloatArray) {
        Matrices.resetToIdentity(target)
        computeViewMatrix(view, target)
    }

    /**
     * With no executor in second the call is returned unchanged; otherwise it is wrapped in
     * ExecutorCall with that executor.
     */
    override fun adapt(call: Call): Any? {
        val executor = second as Executor?
        if (executor == null) {
            return call
        }
        return ExecutorCall(executor, call)
    }

    override fun createDefault(): MediaHandle {
        val request = SourceRequest()
        val list = second as List<*>
        return TaggedHolder(request, false, list, 29)
    }

    /**
     * Posts the counters to the handler in first. With no handler the report is dropped.
     */
    fun reportDecoderCounters(counters: DecoderCounters) {
        synchronized(counters) {}
        val handler = first as Handler?
        if (handler != null) {
            handler.post(CounterRunnable(this, counters, 1))
        }
    }

    /**
     * Returns the cached manager for this lifecycle or creates one. The map in first is not
     * synchronized and is used only after the main-thread assertion. A new manager registers a
     * RemovalListener on its LifecycleAdapter and, when the parent is visible, has k() called
     * before it is returned.
     */
    fun getRequestManager(
        context: Context,
        glide: com.bumptech.glide.c_2,
        lifecycle: Lifecycle,
        fragmentManager: FragmentManager,
        isParentVisible: Boolean
    ): com.bumptech.glide.m_2 {
        Threads.assertMainThread()
        Threads.assertMainThread()
        val managers = first as HashMap<Any?, Any?>
        val existing = managers[lifecycle] as com.bumptech.glide.m_2?
        if (existing == null) {
            val lifecycleAdapter = LifecycleAdapter(lifecycle)
            val treeNode = SupportTreeNode(this, fragmentManager)
            val manager = com.bumptech.glide.m_2(glide, lifecycleAdapter, treeNode, context)
            managers[lifecycle] = manager
            lifecycleAdapter.addListener(RemovalListener(this, lifecycle))
            if (isParentVisible) {
                manager.k()
            }
            return manager
        }
        return existing
    }

    /**
     * Takes the file lock used by openConnection. It does nothing if second already holds a
     * channel. It creates parent directories, opens the file through FileOutputStream and locks
     * its channel. On any failure it closes the channel, clears second and throws
     * IllegalStateException naming the path.
     */
    @Throws(IOException::class)
    fun lockFile() {
        val path = first as String
        if ((second as FileChannel?) != null) return
        try {
            val file = File(path)
            file.parentFile?.mkdirs()
            second = FileOutputStream(file).channel
            (second as FileChannel?)?.lock()
        } catch (e: Throwable) {
            (second as FileChannel?)?.close()
            second = null
            throw IllegalStateException("Unable to lock file: '$path'.", e)
        }
    }

    /**
     * Tag 1 removes the finished task's source from the pending set under that set's lock. Any
     * other tag opens the Uri from the task result from an activity. It prefers a Custom Tabs
     * intent when some service answers the Custom Tabs action, and otherwise uses a plain VIEW
     * intent.
     */
    override fun onComplete(task: Task<Any?>) {
        when (tag) {
            1 -> {
                val pending = first as PendingTasks
                val source = second as TaskCompletionSource<*>
                synchronized(pending.lock) {
                    pending.sources.remove(source)
                }
            }
            else -> {
                RecaptchaActivity.O
                val intent = Intent("android.intent.action.VIEW")
                val activity = first as RecaptchaActivity
                val info: ResolveInfo? = activity.packageManager.resolveActivity(intent, 0)
                val appId = second as String
                // A null ResolveInfo means nothing on the device handles VIEW, so it takes the
                // error path below.
                if (info != null) {
                    val services = activity.packageManager
                        .queryIntentServices(Intent("android.support.customtabs.action.CustomTabsService"), 0)
                    if (services != null && !services.isEmpty()) {
                        val customTabIntent = Intent("android.intent.action.VIEW")
                        // A freshly created intent has no extras, so this branch always adds the
                        // session extra with a null binder.
                        if (!customTabIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                            val bundle = Bundle()
                            bundle.putBinder("android.support.customtabs.extra.SESSION", null)
                            customTabIntent.putExtras(bundle)
                        }
                        customTabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
                        customTabIntent.putExtras(Bundle())
                        customTabIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
                        customTabIntent.addFlags(1073741824)
                        customTabIntent.addFlags(268435456)
                        customTabIntent.data = task.result as Uri?
                        ContextHelper.startActivity(activity, customTabIntent, null)
                    } else {
                        // The application id extra goes with the browser intent as well.
                        val browserIntent = Intent("android.intent.action.VIEW", task.result as Uri?)
                        browserIntent.putExtra("com.android.browser.application_id", appId)
                        browserIntent.addFlags(1073741824)
                        browserIntent.addFlags(268435456)
                        activity.startActivity(browserIntent)
                    }
                } else {
                    Log.e("RecaptchaActivity", "Device cannot resolve intent for: android.intent.action.VIEW")
                    zzaem.zzb(activity, appId)
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        (first as ResultObserver).onError(e)
    }

    /**
     * Classifies a trigger registration failure and either queues it for a plain retry, schedules
     * a backoff retry, or drops it. With classification off, or with a null message, outcome stays
     * 2 (backoff). IllegalStateException, "garbage collected" or ServiceUnavailableException give
     * 1, and set backgroundRestricted when the message mentions "Background". A SecurityException
     * not ending in READ_DEVICE_CONFIG gives 3.
     */
    override fun onFailure(e: Throwable) {
        val registrar = second as TriggerRegistrar
        registrar.checkOnWorker()
        registrar.registering = false
        val host = registrar.host as MeasurementHost
        val classifyErrors = host.config.isEnabled(null, Flags.TRIGGER_ERROR_CLASSIFICATION)
        // 1 = retriable, 2 = retry with backoff, 3 = drop the URI
        var outcome = 2
        if (classifyErrors) {
            val message = e.message
            registrar.backgroundRestricted = false
            if (message != null) {
                if (e !is IllegalStateException && !message.contains("garbage collected")
                    && e.javaClass.simpleName != "ServiceUnavailableException"
                ) {
                    if (e is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                        outcome = 3
                    }
                } else {
                    if (message.contains("Background")) {
                        registrar.backgroundRestricted = true
                    }
                    outcome = 1
                }
            }
        }
        // Shifts the outcome to 0, 1 or 2. For example, a SecurityException with message "denied"
        // gives 3, becomes 2, and takes the drop branch below.
        outcome--
        val trigger = first as zzog
        val logger = host.logger
        if (outcome != 0) {
            if (outcome != 1) {
                MeasurementHost.checkInitialized(logger)
                val appId = Logger.safeArg(host.identity().appId())
                logger.errorLog.logArgs("registerTriggerAsync failed. Dropping URI. App ID, Throwable", appId, e)
                // Even a dropped trigger is recorded in the stored URI map before the registrar
                // moves on to the next trigger.
                saveTriggerUris()
                registrar.retryDelay = 1
                registrar.processNext()
                return
            }
            registrar.pendingTriggers().add(trigger)
            // Once the doubling delay passes the configured maximum it resets to 1 and no retry is
            // scheduled now. The trigger stays in the pending list.
            if (registrar.retryDelay > (Flags.MAX_TRIGGER_RETRY_DELAY.get(null) as Int)) {
                registrar.retryDelay = 1
                MeasurementHost.checkInitialized(logger)
                val appId = Logger.safeArg(host.identity().appId())
                val error = Logger.safeArg(e.toString())
                logger.warnLog.logArgs("registerTriggerAsync failed. May try later. App ID, throwable", appId, error)
                return
            }
            MeasurementHost.checkInitialized(logger)
            val appId = Logger.safeArg(host.identity().appId())
            val delay = Logger.safeArg(registrar.retryDelay.toString())
            val error = Logger.safeArg(e.toString())
            logger.warnLog.logThreeArgs(
                "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                appId,
                delay,
                error
            )
            val delaySeconds = registrar.retryDelay
            // The retry task is created once and reused for later failures.
            if (registrar.retryTask == null) {
                registrar.retryTask = DelayedTask(registrar, host, 1)
            }
            // The delay is in seconds: a delay of 4 schedules 4000 ms, and the line below doubles
            // it to 8 for the next failure.
            registrar.retryTask.schedule(delaySeconds * 1000L)
            val current = registrar.retryDelay
            registrar.retryDelay = current + current
            return
        }
        MeasurementHost.checkInitialized(logger)
        val appId = Logger.safeArg(host.identity().appId())
        val error = Logger.safeArg(e.toString())
        logger.warnLog.logArgs(
            "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable",
            appId,
            error
        )
        // A retriable error resets the backoff and queues the trigger without scheduling anything.
        registrar.retryDelay = 1
        registrar.pendingTriggers().add(trigger)
    }

    /**
     * Tag 2 maps the value with the Mapper in second. A throwing mapper or a null result goes to
     * onError; fatal throwables are rethrown by Fatal.throwIfFatal first. Only a successful
     * mapping reaches the observer. Other tags record a successful trigger registration, reset the
     * backoff and process the next trigger.
     */
    override fun onSuccess(value: Any?) {
        when (tag) {
            2 -> {
                val mapped: Any?
                try {
                    mapped = (second as Mapper).apply(value)
                    Preconditions.requireNonNull(mapped, "The mapper function returned a null value.")
                } catch (e: Throwable) {
                    Fatal.throwIfFatal(e)
                    onError(e)
                    return
                }
                (first as ResultObserver).onSuccess(mapped)
            }
            else -> {
                val registrar = second as TriggerRegistrar
                registrar.checkOnWorker()
                saveTriggerUris()
                registrar.registering = false
                registrar.retryDelay = 1
                val logger = (registrar.host as MeasurementHost).logger
                MeasurementHost.checkInitialized(logger)
                val appId = (first as zzog).a
                logger.verboseLog.logValue(appId, "Successfully registered trigger URI")
                registrar.processNext()
            }
        }
    }

    /**
     * Pairs entries and items by index and keys each entry by items[i].a.c(). items must be at
     * least as long as entries, and a repeated key overwrites the earlier entry.
     */
    fun putMediaItems(entries: List<*>, items: Array<MediaQueueItem>) {
        for (i in 0 until entries.size) {
            val byContentId = second as HashMap<Any?, Any?>
            val info: MediaInfo = items[i].a
            byContentId[info.c()] = entries[i] as MediaEntry
        }
    }

    /**
     * Chooses the bitmap config for a request. configValid is 0 when transformations exist and the
     * requested config is not in VALID_CONFIGS. hardwareValid is 0 when the config is hardware and
     * either the request disallows hardware or the service refuses it at this size. Either 0 falls
     * back to ARGB_8888. Example: a hardware config with ALLOW_HARDWARE false gives ARGB_8888.
     */
    fun createOptions(request: ImageRequestSpec, size: Size): ImageOptions {
        val context: Context = request.context
        val configKey = ImageKeys.BITMAP_CONFIG
        var config = ExtrasLookup.fromRequest(request, configKey) as Bitmap.Config?
        val rgb565Key = ImageKeys.ALLOW_RGB565
        val allowRgb565 = ExtrasLookup.fromRequest(request, rgb565Key) as Boolean
        val transformationsKey = TransformationKeys.TRANSFORMATIONS
        val noTransformations = (ExtrasLookup.fromRequest(request, transformationsKey) as List<*>).isEmpty()
        var useRgb565 = false
        val configValid = if (!noTransformations
            && !HardwareConfigs.VALID_CONFIGS.contains(ExtrasLookup.fromRequest(request, configKey) as Bitmap.Config?)
        ) 0 else 1
        val hardwareValid = if (BitmapConfigs.isHardware(ExtrasLookup.fromRequest(request, configKey) as Bitmap.Config?)
            && (BitmapConfigs.isHardware(ExtrasLookup.fromRequest(request, configKey) as Bitmap.Config?)
                    && !(ExtrasLookup.fromRequest(request, ImageKeys.ALLOW_HARDWARE) as Boolean)
                    || !(second as HardwareBitmapService).allowOnMainThread(size))
        ) 0 else 1
        if (configValid == 0 || hardwareValid == 0) {
            config = Bitmap.Config.ARGB_8888
        }
        // RGB_565 is enabled only when allowed, with no transformations, and for any config other
        // than ALPHA_8.
        if (allowRgb565 && (ExtrasLookup.fromRequest(request, transformationsKey) as List<*>).isEmpty()
            && config != Bitmap.Config.ALPHA_8
        ) {
            useRgb565 = true
        }
        // Request extras are added after the defaults, so on a shared key the request's value
        // wins.
        val map = (request.defaults.extras.map + request.extras.map).toMutableMap()
        // Only values that differ from what the request already resolves to are written, so
        // unchanged keys keep their merged values.
        if (config != ExtrasLookup.fromRequest(request, configKey) as Bitmap.Config?) {
            if (config != null) {
                map[configKey] = config
            } else {
                map.remove(configKey)
            }
        }
        if (useRgb565 != (ExtrasLookup.fromRequest(request, rgb565Key) as Boolean)) {
            map[rgb565Key] = useRgb565
        }
        val extras = Extras(ImmutableMaps.toImmutableMap(map))
        val diskCachePolicy = request.diskCachePolicy
        val networkCachePolicy = request.networkCachePolicy
        val scale = request.scale
        val precision = request.precision
        val fileSystem = request.fileSystem
        val memoryCachePolicy = request.memoryCachePolicy
        // The result has a null cache key; adjustOptions keeps whatever key its input carries.
        return ImageOptions(
            context, size, scale, precision, null, fileSystem,
            memoryCachePolicy, diskCachePolicy, networkCachePolicy, extras
        )
    }

    /**
     * Undoes acquireFileLock on a tag 11 instance: it releases the lock, then closes the channel.
     * An IOException is logged and not rethrown.
     */
    fun unlockFile() {
        try {
            (second as FileLock).release()
            (first as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    /**
     * Recurses to the root first, so ancestor transforms are applied before this view's. Each view
     * applies its negated scroll and then its left and top offsets; the root uses its window
     * location instead. Finally the view's own matrix is applied. Example: a child at left 10, top
     * 20 with no scroll, inside an unscrolled root at window (0, 50) with identity matrices, gets
     * a total translation of (10, 70).
     */
    fun computeViewMatrix(view: View, target: FloatArray) {
        val parent = view.parent
        val isView = parent is View
        val scratch = first as FloatArray
        if (isView) {
            computeViewMatrix(parent as View, target)
            val tx = -view.scrollX.toFloat()
            val ty = -view.scrollY.toFloat()
            Matrices.resetToIdentity(scratch)
            Matrices.translate(scratch, tx, ty)
            MatrixOps.multiply(target, scratch)
            val tx2 = view.left.toFloat()
            val ty2 = view.top.toFloat()
            Matrices.resetToIdentity(scratch)
            Matrices.translate(scratch, tx2, ty2)
            MatrixOps.multiply(target, scratch)
        } else {
            (second as IntArray).let {
                view.getLocationInWindow(it)
                val tx = -view.scrollX.toFloat()
                val ty = -view.scrollY.toFloat()
                Matrices.resetToIdentity(scratch)
                Matrices.translate(scratch, tx, ty)
                MatrixOps.multiply(target, scratch)
                val tx2 = it[0].toFloat()
                val ty2 = it[1].toFloat()
                Matrices.resetToIdentity(scratch)
                Matrices.translate(scratch, tx2, ty2)
                MatrixOps.multiply(target, scratch)
            }
        }
        val viewMatrix: Matrix = view.matrix
        viewMatrix.let {
            // An identity matrix would not change target, so the step is skipped.
            if (it.isIdentity) return
            AndroidMatrices.setFrom(it, scratch)
            MatrixOps.multiply(target, scratch)
        }
    }

    /**
     * Merges new media info into the stored ItemData for itemId. A missing duration (null info or
     * info.e of -1) keeps the old duration. liveness comes from info.b being 2, or stays as before
     * when info is null. An unset default position keeps the old one. A new ItemData is stored
     * only if some field differs; otherwise the same instance is put back.
     */
    fun updateItemData(itemId: Int, mediaEntry: MediaEntry, info: MediaInfo?, contentId: String, defaultPositionUs: Long) {
        val items = first as SparseArray<Any?>
        val current = items.get(itemId, ItemData.UNSET) as ItemData
        // -9223372036854775807L marks an unset time
        val durationUs = if (info != null && info.e != -1L) {
            TimeUnits.msToUs(info.e)
        } else {
            -9223372036854775807L
        }
        val resolvedDurationUs = if (durationUs == -9223372036854775807L) current.durationUs else durationUs
        val isLive = if (info == null) {
            current.isLive
        } else {
            info.b == 2
        }
        var positionUs = defaultPositionUs
        if (positionUs == -9223372036854775807L) {
            positionUs = current.defaultPositionUs
        }
        items.put(
            itemId,
            if (resolvedDurationUs != current.durationUs || positionUs != current.defaultPositionUs
                || isLive != current.isLive || contentId != current.contentId || mediaEntry != current.mediaEntry
            ) ItemData(resolvedDurationUs, positionUs, isLive, mediaEntry, contentId) else current
        )
    }

    /**
     * If the config is hardware and the service refuses hardware bitmaps off the main thread, it
     * swaps in ARGB_8888 and copies the options, keeping their cache key. Otherwise the same
     * instance is returned.
     */
    fun adjustOptions(options: ImageOptions): ImageOptions {
        var extras = options.extras
        val configKey = ImageKeys.BITMAP_CONFIG
        val changed: Int
        if (BitmapConfigs.isHardware(ExtrasLookup.fromOptions(options, configKey) as Bitmap.Config?)
            && !(second as HardwareBitmapService).allowOnWorkerThread()
        ) {
            val map = extras.map.toMutableMap()
            val config: Bitmap.Config? = Bitmap.Config.ARGB_8888
            if (config != null) {
                map[configKey] = config
            } else {
                map.remove(configKey)
            }
            extras = Extras(ImmutableMaps.toImmutableMap(map))
            changed = 1
        } else {
            changed = 0
        }
        if (changed != 0) {
            val diskCachePolicy = options.diskCachePolicy
            val networkCachePolicy = options.networkCachePolicy
            val context = options.context
            val size = options.size
            val scale = options.scale
            val precision = options.precision
            val cacheKey = options.cacheKey
            val fileSystem = options.fileSystem
            val memoryCachePolicy = options.memoryCachePolicy
            return ImageOptions(
                context, size, scale, precision, cacheKey, fileSystem,
                memoryCachePolicy, diskCachePolicy, networkCachePolicy, extras
            )
        }
        return options
    }

    /**
     * Posts the update to the handler in first as a TaggedTask. With no handler nothing is sent.
     */
    fun reportUpdate(update: PlaybackUpdate) {
        val handler = first as Handler?
        if (handler != null) {
            handler.post(TaggedTask(22, this, update))
        }
    }

    /**
     * Adds this trigger to the stored URI map, then writes every entry of that map into two
     * parallel arrays at the same index, so sources[i] matches timestamps[i]. Example: a map with
     * two entries gives two arrays of length 2, saved in one Bundle.
     */
    fun saveTriggerUris() {
        val host = (second as TriggerRegistrar).host as MeasurementHost
        val storage = host.storage
        MeasurementHost.checkStarted(storage)
        val triggerUris = storage.triggerUris()
        val trigger = first as zzog
        triggerUris.put(trigger.c, trigger.b)
        val storage2 = host.storage
        MeasurementHost.checkStarted(storage2)
        val sources = IntArray(triggerUris.size())
        val timestamps = LongArray(triggerUris.size())
        for (i in 0 until triggerUris.size()) {
            sources[i] = triggerUris.keyAt(i)
            timestamps[i] = triggerUris.valueAt(i) as Long
        }
        val bundle = Bundle()
        bundle.putIntArray("uriSources", sources)
        bundle.putLongArray("uriTimestamps", timestamps)
        storage2.triggerUriPrefs.saveBundle(bundle)
    }
}
