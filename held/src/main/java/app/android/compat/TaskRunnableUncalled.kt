package app.android.compat

import android.os.Bundle
import app.rewind.ui.FailedResult
import session.CommandResult
import session.NotificationController
import session.SessionController
import app.dispatch2.DispatchTask2

import analytics.CollectorEvent
import analytics.Filter
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.Pair
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.F0_2
import androidx.fragment.app.K0_2
import androidx.fragment.app.y0_2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import app.services.AppComponents
import bitmap.CachedBitmapLoader
import callbacks.ServiceListener
import collect.ItemCollection
import collect.ItemList
import com.appsflyer.internal.AFb1rSDK
import com.appsflyer.internal.AFd1iSDK
import com.appsflyer.internal.AFi1eSDK
import com.appsflyer.internal.AFj1uSDK
import com.qualarel.zumba.widget.soundeffect.SoundEffectsBar
import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import concurrent.FutureWrapper
import app.ui.binding.IconRowBinding
import app.db.util.DbUtil
import dispatch.SourceEventInfo
import drm.DrmHandler
import emoji.FontMetadataLoader
import emoji.LoadCallback
import emoji.MetadataLoader
import events.DrmEventInfo
import events.DrmEventListener
import fonts.ListUtils
import future.CallbackListener
import future.CancelledState
import future.DirectExecutor
import app.rewind.ui.ResultHolder
import future.Transform
import futureutil.FutureUtils
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor
import util.lazy.LazyValue
import listeners.ConnectionCallback
import loader.BitmapLoader
import logging.Logger
import player.DecoderReport
import player.PlayerHandle
import player.ThemeEffect
import session.CommandCallback
import session.CommandSet
import session.ConnectTask
import session.ControllerCallback
import app.service.ControllerFuture
import session.ControllerInfo
import session.ControllerListener
import session.CustomCommand
import session.KeyEventHandler
import session.PlaybackService
import session.PlayerCommand
import session.SessionCore
import session.SessionEntry
import session.SessionUtil
import source.LoadData
import app.media.source.MediaPeriodId
import source.SourceListener
import sql.QueryStatement
import timeline.TimelinePeriod
import utils.WorkCanceller
import work.WorkManagerState
import work.WorkProcessor
import app.flow3.WorkSpecId
import work.WorkerWrapper
import workid.WorkIds
import app.dispatch5.ConnectionListener
import app.dispatch5.DispatchHolder
import app.dispatch5.TaskHolder2

            0 -> {
                val holder = target as ResultHolder
                val future = payload as FailedResult
                val transform = extra as Transform
                // The holder is expected to be done already, so getDone reads its result without
                // blocking.
                val input = try {
                    FutureUtils.getDone(holder)
                } catch (error: CancellationException) {
                    // A cancelled input cancels the output too, without interrupting it.
                    future.cancel(false)
                    return
                } catch (error: ExecutionException) {
                    // The cause is unwrapped so the output fails with the input's own error; the
                    // wrapper is used only when there is no cause.
                    future.setException(error.cause ?: error)
                    return
                } catch (error: RuntimeException) {
                    future.setException(error)
                    return
                } catch (error: Error) {
                    future.setException(error)
                    return
                }
                // A throw from the transform fails the output future instead of escaping run.
                try {
                    future.set(transform.apply(input))
                } catch (error: Throwable) {
                    future.setException(error)
                }
            }

            1 -> {
                val future = payload as FailedResult
                val task = target as DispatchTask2
                val errorHandler = extra as CommandResult
                try {
                    // An already cancelled future skips the task entirely. The future completes
                    // only after the task returns, so a throwing task fails it instead.
                    if (future.state !is CancelledState) {
                        task.run()
                        future.complete(errorHandler)
                    }
                } catch (error: Throwable) {
                    future.setException(error)
                }
            }

            2 -> {
                val holder = target as SoundEffectsBar
                val data = payload as String
                val imageLoader = holder.imageLoader
                imageLoader.load(data)
                imageLoader.resize(48, 48)
                imageLoader.options.enabled = true
                @Suppress("UNCHECKED_CAST")
                val binding = (extra as LazyValue<IconRowBinding>).value
                imageLoader.into(binding.pointerIndicator)
            }

            3 -> {
                val processor = payload as Processor
                @Suppress("UNCHECKED_CAST")
                val loader = extra as () -> Any?
                val cancelled = target as AtomicBoolean
                // The flag is checked once, before the loader starts. Cancelling after this check
                // does not stop a loader that is already running.
                if (!cancelled.get()) {
                    try {
                        processor.set(loader())
                    } catch (error: Throwable) {
                        processor.setException(error)
                    }
                }
            }

            5 -> finishExecution()

            6 -> {
                val holder = target as DispatchHolder
                val manager = holder.processor as WorkProcessor
                manager.startWork(
                    payload as WorkSpecId,
                    extra as ConnectionListener
                )
            }

            8 -> {
                val activity = target as ThemeEffect
                val collection = (payload as ItemCollection).toList()
                val details = activity.collector
                val playlist = details.player
                val holder = details.queueTracker
                // The queue is replaced with a copy, so later changes to the incoming collection
                // do not reach it.
                holder.c = ItemList.copyOf(collection)
                // With an empty collection, f and i keep their previous values.
                if (!collection.isEmpty()) {
                    holder.f = collection[0] as MediaPeriodId
                    holder.i = extra as MediaPeriodId
                }
                // e is computed only while it is null, so a value that already exists survives a
                // new queue.
                if (holder.e == null) {
                    holder.e = com.google.crypto.tink.internal.u_2.l(
                        playlist,
                        holder.c as ItemList?,
                        holder.f as MediaPeriodId?,
                        holder.b as TimelinePeriod?
                    )
                }
                // This refresh runs with the player's current timeline after the fields above are
                // set.
                holder.y(playlist.timeline())
            }

            9 -> {
                val filter = (target as TaskHolder2).target as DrmHandler
                val target = filter.collector as Filter
                val pair = payload as Pair<*, *>
                // The pair holds the window index first and the period id second.
                target.onError(
                    pair.first as Int,
                    pair.second as MediaPeriodId,
                    extra as Exception
                )
            }

            10 -> {
                val holder = target as TaskHolder2
                PlatformUtil.version
                val player = holder.target as PlayerHandle
                val sessionEngine = player.player
                val collector = sessionEngine.collector
                val metadata = payload as androidx.media3.common.b_2
                val videoSize = extra as DecoderReport
                // The event time is created once and passed both to sendEvent and to the event
                // itself.
                val eventTime = collector.createEventTime()
                collector.sendEvent(
                    eventTime,
                    1009,
                    CollectorEvent(eventTime, metadata, videoSize, 7)
                )
            }

            11 -> {
                val session = target as SessionController
                session.checkThread()
                val controller = session.impl
                val targetController = if (controller.isConnected()) {
                    controller.commands()
                } else {
                    CommandSet.EMPTY
                }
                val packageName = payload as String
                val allowedController = run {
                    var match: CustomCommand? = null
                    // Only a command with code 0 whose action equals the payload string matches.
                    // While disconnected the set is empty, so nothing matches and nothing is sent.
                    for (candidate in targetController.items.iterate()) {
                        if (candidate.code == 0 && candidate.action == packageName) {
                            match = candidate
                            break
                        }
                    }
                    match
                }
                if (allowedController != null) {
                    session.checkThread()
                    // The commands are read again, and the command is sent only if it is still in
                    // the current set.
                    val controllerInfo = if (controller.isConnected()) {
                        controller.commands()
                    } else {
                        CommandSet.EMPTY
                    }
                    val currentController = controllerInfo.items.contains(allowedController)
                    if (currentController) {
                        val args = CustomCommand(
                            extra as Bundle,
                            packageName
                        )
                        val result = Bundle.EMPTY
                        session.checkThread()
                        // If the connection dropped between the checks, the future completes at
                        // once with result code -100, and the listener still runs.
                        val callbackFuture = if (controller.isConnected()) {
                            controller.sendCommand(args)
                        } else {
                            FutureUtils.immediateFuture(CommandResult(-100))
                        }
                        val handleResult = CommandCallback(packageName, 0)
                        // With the direct executor, the listener runs on whichever thread
                        // completes the future.
                        val executor = DirectExecutor.INSTANCE
                        callbackFuture.addListener(
                            CallbackListener(0, callbackFuture, handleResult),
                            executor
                        )
                    }
                }
            }

            12 -> {
                val player = target as SessionCore
                val stream = extra as ControllerInfo
                val playlistAction = payload as Runnable
                // The action runs before the controller is removed, so during the action the
                // controller is still registered.
                playlistAction.run()
                player.binder.controllers.remove(stream)
            }

            13 -> {
                val interceptor = target as KeyEventHandler
                val player = interceptor.session as SessionCore
                val pending = payload as ControllerInfo
                // Only a trusted controller has its key event dispatched. Any other controller
                // gets PlayerCommand 7 dispatched for its remote user instead.
                if (player.isTrusted(pending)) {
                    player.dispatchKey(extra as KeyEvent, false)
                } else {
                    val remoteUser = pending.remoteUser
                    val playerWrapper = player.playerWrapper
                    playerWrapper.dispatch(1, PlayerCommand(playerWrapper, 7), remoteUser)
                }
                // The pending task is cleared on both paths.
                interceptor.pendingTask = null
            }

            14 -> {
                val activity = target as PlaybackService
                val transitions = payload as NotificationController
                val playlist = extra as SessionEntry
                val controller = transitions.controllerMap
                val key = playlist.session
                val manager = controller
                // Each entry gets at most one controller. A new one is built only when the map has
                // no future for this entry.
                if (!manager.containsKey(playlist)) {
                    val swipeButton = transitions.service
                    val onNotification = ControllerListener(0, swipeButton, playlist)
                    val extras = Bundle().apply {
                        // This flag travels in the connection hints handed to the new
                        // SessionController.
                        putBoolean("androidx.media3.session.MediaNotificationManager", true)
                    }
                    val request = key.token
                    val resolvedAction = Bundle.EMPTY
                    PlatformUtil.prepare()
                    val result = Bundle(extras)
                    val singleThreadExecutor = Looper.getMainLooper()
                    val observerMode = ControllerFuture(singleThreadExecutor)
                    // A cached bitmap loader is created only for legacy tokens; otherwise null is
                    // passed.
                    val resolvedExtras = if (request.impl.isLegacy()) {
                        CachedBitmapLoader(BitmapLoader(swipeButton))
                    } else {
                        null
                    }
                    val isolationActivity = singleThreadExecutor
                    val onTrue = SessionController(swipeButton, request, result, onNotification, isolationActivity, observerMode, resolvedExtras)
                    val key1 = Handler(isolationActivity)
                    // Connecting starts through a handler on the main looper, which is also the
                    // looper given to the controller.
                    PlatformUtil.postOrRun(key1, ConnectTask(observerMode, onTrue, 0))
                    // The future is stored right after connecting is scheduled, so a repeat call
                    // for the same entry finds it and builds no second controller.
                    manager[playlist] = observerMode
                    observerMode.addListener(
                        ConnectionCallback(3, transitions, observerMode, onNotification, playlist),
                        transitions.mainExecutor
                    )
                }
                // The service listener is assigned whether or not a new controller was created.
                key.listener = ServiceListener(activity, 7)
            }

            15 -> {
                val player = target as SessionCore
                // Nothing is posted once the session has been released.
                if (!player.isReleased()) {
                    val listener = player.callbackHandler
                    val callback = extra as ControllerCallback
                    SessionUtil.post(listener, callback)
                }
            }

            16 -> {
                val handler = target as CustomTabLoginMethodHandler
                val request = payload as LoginClient.Request
                val outcome = extra as Bundle
                // p with the bundle runs only if k returns normally. A FacebookException from
                // either call ends in p with the error.
                try {
                    handler.k(request, outcome)
                    handler.p(request, outcome, null)
                } catch (error: FacebookException) {
                    handler.p(request, null, error)
                }
            }

            17 -> {
                val handler = target as NativeAppLoginMethodHandler
                val request = payload as LoginClient.Request
                val outcome = extra as Bundle
                try {
                    handler.k(request, outcome)
                    handler.q(request, outcome)
                } catch (error: FacebookServiceException) {
                    val errorData = error.b
                    handler.p(
                        request,
                        errorData.d,
                        errorData.a(),
                        errorData.b.toString()
                    )
                } catch (error: FacebookException) {
                    handler.p(request, null, error.message, null)
                }
            }

            18 -> {
                val releaseTask = target as DrmEventInfo
                val listener = releaseTask.windowIndex
                (payload as DrmEventListener).onError(
                    listener,
                    releaseTask.periodId,
                    extra as Exception
                )
            }

            19 -> {
                val workDatabase = target as WorkDatabase
                val dao = workDatabase.F()
                // The statement is acquired with one bind slot, which the name fills below.
                val query1 = QueryStatement.acquire(
                    1,
                    "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)"
                )
                val name = payload as String
                query1.bindString(1, name)
                val roomDb = dao.database as WorkDatabase_Impl
                roomDb.checkThread()
                val cursor = DbUtil.query(roomDb, query1, false)
                // The list is presized to the cursor count. The cursor and the statement are
                // always released, even when reading throws.
                val workTag: ArrayList<String> = try {
                    ArrayList<String>(cursor.count).apply {
                        while (cursor.moveToNext()) {
                            add(cursor.getString(0))
                        }
                    }
                } finally {
                    cursor.close()
                    query1.release()
                }
                // Cancellation happens only after the cursor is closed. If no spec matches the
                // name, nothing is cancelled.
                for (item in workTag) {
                    val g = extra as WorkManagerState
                    WorkCanceller.cancel(g, item)
                }
            }

            20 -> {
                val targetFuture = target as SourceEventInfo
                val future = targetFuture.windowIndex
                val task = payload as SourceListener
                val errorHandler = extra as LoadData
                task.onEvent(future, targetFuture.periodId as MediaPeriodId, errorHandler)
            }

            21 -> {
                val sheet = target as ViewGroup
                val container = extra as androidx.fragment.app.e_2
                // The view transition ends before the container is notified.
                sheet.endViewTransition(payload as View)
                container.c.a.c(container)
            }

            22 -> {
                val transition = extra as androidx.fragment.app.l
                val forward = (target as K0_2).c
                val backward = (payload as K0_2).c
                val callbacks = transition.o
                val startedEntering = transition.n
                val companion = y0_2.a
                if (callbacks) {
                    backward.getEnterTransitionCallback()
                } else {
                    forward.getEnterTransitionCallback()
                }
            }

            23 -> {
                val callback = extra as Rect
                val transitionSet = payload as View
                F0_2.g(callback, transitionSet)
            }

            24 -> {
                val component = target as AFb1rSDK
                val context = payload as Context
                val data = extra as Intent
                AFb1rSDK.f(component, context, data)
            }

            25 -> {
                val sdkInterface = target as AFd1iSDK
                val throwable = payload as Throwable
                val stack = extra as String
                AFd1iSDK.a(sdkInterface, throwable, stack)
            }

            26 -> {
                val sdk = target as AFj1uSDK
                val event = payload as AFi1eSDK
                val send = extra as Runnable
                AFj1uSDK.e(sdk, event, send)
            }

            27 -> {
                val service = target as CrashlyticsCore
                val exception = payload as Throwable
                val topLevels = extra as Map<*, *>
                CrashlyticsCore.i(service, exception, topLevels)
            }

            28 -> {
                val service = target as com.google.firebase.messaging.g_2
                val intent = payload as Intent
                @Suppress("UNCHECKED_CAST")
                val action = extra as TaskCompletionSource<Void>
                // The completion source is set in finally, so its task completes even when
                // handleIntent throws. The exception still propagates.
                try {
                    service.handleIntent(intent)
                } finally {
                    action.setResult(null)
                }
            }

            else -> {
                val component = target as AppComponents
                val message = payload as DbUtil
                val listener = extra as ThreadPoolExecutor
                val context = component.context
                try {
                    // A missing font config is turned into a throw so it goes through the same
                    // failure path as any other error.
                    val manager = ListUtils.fontConfig(context)
                        ?: throw RuntimeException(
                            "EmojiCompat font provider not available on this device."
                        )
                    val fetchState = manager.loader as MetadataLoader
                    val fetchScheduler = fetchState as FontMetadataLoader
                    val metadataProvider = fetchScheduler.lock
                    // The executor is assigned under the loader's own lock.
                    synchronized(metadataProvider) {
                        fetchScheduler.executor = listener
                    }
                    (manager.loader as MetadataLoader).load(
                        LoadCallback(
                            message,
                            listener
                        )
                    )
                } catch (error: Throwable) {
                    // On any failure the DbUtil is failed and the executor passed in is shut down.
                    val feature = message as DbUtil
                    feature.fail(error)
                    listener.shutdown()
                }
            }
    /**
     * Reports a finished worker to every listener along with whether it should be rescheduled.
     */
    private fun finishExecution() {
        val loader = target as WorkProcessor
        val future = payload as FutureWrapper
        val execution = extra as WorkerWrapper
        val executor = execution.workSpec
        // An interrupted or failed future counts as reschedule = true.
        val reentry = try {
            future.future.get() as Boolean
        } catch (error: InterruptedException) {
            true
        } catch (error: ExecutionException) {
            true
        }
        val lock = loader.lock
        synchronized(lock) {
            val key = WorkIds.generationalIdOf(executor)
            val state = key.workSpecId
            val finish = loader.getWorker(state)
            // The mapping is removed only if it still points to this same wrapper instance, so a
            // different worker registered under the same id stays.
            if (finish === execution) {
                loader.removeWorker(state)
            }
            val job = Logger.get()
            val executionState = WorkProcessor.TAG
            val executionJob = WorkProcessor::class.java.simpleName
            job.debug(executionState, executionJob + " " + state + " executed; reschedule = " + reentry)
            // Listeners are called while the lock is held.
            val currentJob = loader.listeners.iterator()
            while (currentJob.hasNext()) {
                val entry = currentJob.next()
                entry.onExecuted(key, reentry)
            }
        }
    }
    constructor(
        notificationController: NotificationController,
        target: SessionController,
        action: String,
        args: Bundle
    ) : this(
        kind = 11,
        target = target,
        payload = action,
        extra = args
    )

    constructor(payload: FailedResult, target: DispatchTask2, extra: CommandResult) : this(
        kind = 1,
        target = target,
        payload = payload,
        extra = extra
    )

