/*
 * A Runnable that holds a taskId and four untyped slots: payload, context, extra and extra2. run
 * picks a branch by taskId, casts the slots to what that branch needs and carries it out. The
 * branches cover click-event prediction, replacing scheduled work, a guarded command run, wiring a
 * media controller listener, session connection and command steps, load-event forwarding,
 * user-metadata updates and transport-event scheduling. The secondary constructors fill the slots
 * for tasks 4 and 0 in a fixed order. A taskId with no branch, such as 9, makes run do nothing.
 */
package app.analytics

import app.activity.AppContextHolder
import app.crash2.ErrorTracker
import app.feature.config.DigestUtils
import app.ui.binding.CredentialsLoginBinding
import app.shared.DetectionType
import app.shared.DetectionEngine
import app.actions.RunnableAction
import app.animation.PendingAnimation
import app.concurrent.ResultSource
import app.concurrent.SettableResult
import app.core.BaseInterface
import app.core.WorkKey
import app.events.ListenerEntry
import app.media.session.ConnectionBinder
import app.media.session.ConnectionInfo
import app.media.session.ControllerCallback
import app.media.session.ControllerCallbackHolder
import app.service.ControllerFuture
import app.media.session.ControllerListener
import app.media.session.ControllerRecord
import app.media.session.LocalControllerCallback
import app.service.MediaControllerImpl
import app.media.session.PendingCommand
import app.media.session.SessionBridge
import app.media.session.SessionCore
import app.media.session.SessionHandle
import app.media.session.SessionNotifier
import app.media.session.SessionService
import app.media.session.SessionStub
import app.media.session.SessionTask
import app.media.util.AudioSession
import app.media.util.CommandRunnable
import app.media.util.LogUtils
import app.media.util.ValueConsumer
import app.routes.RouteCallbackHolder
import app.scheduling.SchedulerHelper
import app.scheduling.WorkScheduler
import app.source.LoadData
import app.source.LoadInfo
import app.source.SourceEventListener
import app.tasks.StoreTask
import app.tasks.WorkConfig
import app.transport.api.ScheduleCallback
import app.transport.backend.TransportBackend
import app.transport.model.EventContext
import app.transport.model.TransportEvent
import app.scheduling.DefaultScheduler
import app.transport.store.EventDatabase
import app.login2.BindingHolder
import app.ui.tasks.TaskRunnable
import android.os.Bundle
import android.os.RemoteException
import android.widget.ImageView
import androidx.mediarouter.media.Q_2
import androidx.work.impl.WorkDatabase
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class PendingTaskUncalled(
    val taskId: Int,
    val payload: Any?,
    val context: Any?,
    val extra: Any?,
    val extra2: Any?
) : Runnable {

    /**
     * Builds task 4: notifier goes in payload, command in context, args in extra and controller in
     * extra2.
     */
    constructor(
        notifier: SessionNotifier,
        session: SessionHandle,
        command: String,
        args: Bundle,
        controller: MediaControllerImpl
    ) : this(4, notifier, command, args, controller)

    /**
     * Builds task 0. pathId goes to extra and clickLogger to extra2, the reverse of their
     * parameter order.
     */
    constructor(
        viewData: JSONObject,
        buttonText: String,
        clickLogger: ClickLogger,
        pathId: String
    ) : this(0, viewData, buttonText, pathId, clickLogger)

    override fun run() {
        when (taskId) {
            0 -> {
                val viewData = payload as JSONObject
                val buttonText = context as String
                val clickLogger = extra2 as ClickLogger
                val pathId = extra as String

                // Returns before any work when the error tracker reports ClickLogger as disabled.
                if (ErrorTracker.isDisabled(ClickLogger::class.java)) return

                // There are two catch levels. Any Exception inside is swallowed silently, while
                // other Throwables, such as Errors, reach the outer catch and are reported to
                // ErrorTracker.
                try {
                    try {
                        var appName = DigestUtils.getAppName(AppContextHolder.get())

                        // A null app name raises NullPointerException, which the inner catch
                        // swallows, so the task ends without a prediction.
                        if (appName == null) {
                            throw NullPointerException("null cannot be cast to non-null type java.lang.String")
                        }

                        appName = appName.lowercase(Locale.getDefault())
                        val dense = ActionHandler.extractDenseFeatures(appName, viewData)
                        val textFeature = ActionHandler.buildTextFeature(
                            buttonText,
                            clickLogger.screenName,
                            appName
                        )

                        // Without dense features, no prediction is made and nothing is recorded.
                        if (dense != null) {
                            val predictions = DetectionEngine.predict(
                                DetectionType.MTML_APP_EVENT_PREDICTION,
                                arrayOf(dense),
                                arrayOf(textFeature)
                            )

                            if (predictions != null) {
                                // Only the first prediction is used. It is recorded for pathId
                                // whatever its value, but processed only when it is not "other"; a
                                // prediction of "other" is stored but not processed.
                                val predictedEvent = predictions[0]
                                PredictionHistory.add(pathId, predictedEvent)

                                if (predictedEvent != "other") {
                                    ActionHandler.processPrediction(predictedEvent, buttonText, dense)
                                }
                            }
                        }
                    } catch (ignored: Exception) {
                    }
                } catch (e: Throwable) {
                    ErrorTracker.reportError(ClickLogger::class.java as Class<*>, e)
                }
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val list = payload as List<WorkScheduler>

                // Every scheduler first cancels the work with this key's workId, then the config
                // is scheduled across all of them. With an empty list, only the schedule call
                // runs.
                for (next in list) {
                    next.cancel(
                        (context as WorkKey).workId
                    )
                }

                SchedulerHelper.schedule(
                    extra as WorkConfig,
                    extra2 as WorkDatabase,
                    list
                )
            }

            2 -> {
                val baseInterface = payload as BaseInterface

                // The check and the write share the lock. While the context flag is false the
                // pending command runs; otherwise only the extra2 flag is set to true.
                synchronized(baseInterface.lock) {
                    if ((context as AtomicBoolean).get() as Boolean == false) {
                        baseInterface.runCommand(extra as PendingCommand)
                    } else {
                        (extra2 as AtomicBoolean).set(true)
                    }
                }
            }

            3 -> {
                val controllerFuture = context as ControllerFuture
                val listener = extra as ControllerListener
                val session = extra2 as SessionHandle
                val notifier = payload as SessionNotifier

                try {
                    // A zero timeout needs the future to be complete already. An unfinished future
                    // throws TimeoutException, and the session is removed.
                    val controller = controllerFuture.get(0L, TimeUnit.MILLISECONDS) as MediaControllerImpl
                    val current = notifier.getController(session)

                    // The notification is refreshed only when a current controller exists, its
                    // timeline is not empty and its playback state is not 1.
                    if ((current != null) && !current.getTimeline().isEmpty() && (current.getPlaybackState() != 1)) {
                        (listener.service as SessionService).updateNotification(
                            listener.session as SessionHandle,
                            false
                        )
                    }

                    controller.addListener(listener)
                } catch (e: Exception) {
                    // Only cancellation, execution, interruption and timeout failures lead to
                    // removing the session; any other exception is rethrown from run.
                    if (e !is CancellationException && e !is ExecutionException &&
                        e !is InterruptedException && e !is TimeoutException
                    ) {
                        throw e
                    }
                    notifier.host.removeSession(session)
                }
            }

            4 -> {
                val notifier = payload as SessionNotifier

                // The command does not run here. A CommandRunnable carrying the notifier,
                // controller, command and args is handed to the notifier's executor.
                notifier.executor.execute(
                    CommandRunnable(
                        notifier,
                        extra2 as MediaControllerImpl,
                        context as String,
                        extra as Bundle
                    )
                )
            }

            // The connection result is stored in the shared reference before the audio session is
            // opened.
            5 -> {
                payload as SessionBridge
                @Suppress("UNCHECKED_CAST")
                (context as AtomicReference<Any?>).set(
                    payload.session.handleConnect(
                        extra as ControllerRecord
                    )
                )
                (extra2 as AudioSession).open()
            }

            6 -> {
                val controller = context as ControllerRecord
                val session = extra as SessionCore
                val callback = extra2 as ControllerCallback

                payload as SessionStub

                val manager = payload.connectedControllers
                // Stays false until the controller was told about the connection; otherwise it gets a disconnect
                var connected = false

                try {
                    // The controller leaves the pending set before the released check, so it is
                    // removed even when the session is already released.
                    payload.pendingControllers.remove(controller)

                    // Returning here, or at any later return, leaves connected false, so the
                    // finally block sends onDisconnected.
                    if (session.isReleased()) {
                        return
                    }

                    val holder = controller.callbackHolder as ControllerCallbackHolder
                    LogUtils.checkNotNull(holder)

                    val binder = holder.callback.asBinder()
                    val result = session.handleConnect(controller)

                    // A repeated request is only logged; the controller is still added again with
                    // the new commands.
                    if (manager.isConnected(controller)) {
                        LogUtils.warn(
                            "MediaSessionStub",
                            "Controller $controller has sent connection request multiple times"
                        )
                    }

                    manager.addController(
                        binder,
                        controller,
                        result.sessionCommands,
                        result.playerCommands
                    )

                    val sequencer = manager.getSequencer(controller)

                    if (sequencer == null) {
                        LogUtils.warn(
                            "MediaSessionStub",
                            "Ignoring connection request from unknown controller info"
                        )
                        return
                    }

                    val sessionImpl = session.sessionImpl

                    val playerInfo = payload.filterPlayerInfo(
                        sessionImpl.createPlayerInfo()
                    )

                    // A null layout from the connect result falls back to the session's default
                    // layout.
                    val layout = result.layout ?: session.defaultLayout

                    val connectionInfo = ConnectionInfo(
                        1003001300,
                        2,
                        payload,
                        session.sessionActivity,
                        layout,
                        result.sessionCommands,
                        result.playerCommands,
                        sessionImpl.getAvailableCommands(),
                        session.token.impl.getExtras(),
                        Bundle.EMPTY,
                        playerInfo
                    )

                    // The released check repeats just before sending, so a session released after
                    // the first check sends no onConnected.
                    if (session.isReleased()) {
                        return
                    }

                    try {
                        val sequence = sequencer.obtainSequence()
                        // A local callback gets the connection info wrapped in a binder inside a
                        // fresh Bundle. Any other callback gets it serialized for the controller's
                        // interface version.
                        val bundle = if (callback is LocalControllerCallback) {
                            Bundle().apply {
                                LogUtils.putBinder(
                                    this,
                                    ConnectionInfo.KEY_BINDER,
                                    ConnectionBinder(connectionInfo)
                                )
                            }
                        } else {
                            connectionInfo.toBundle(controller.interfaceVersion)
                        }

                        callback.onConnected(sequence, bundle)
                        // Set only after onConnected returns. A RemoteException skips it, so the
                        // finally block tries onDisconnected.
                        connected = true
                    } catch (ignored: RemoteException) {
                    }

                    // Post-connect work runs only after a successful connection, and only when the
                    // session enables it.
                    if (connected && session.postConnectEnabled) {
                        SessionCore.onPostConnect(controller)
                    }
                } finally {
                    if (!connected) {
                        try {
                            // A RemoteException here is ignored as well, so the handshake never
                            // throws it out of run.
                            callback.onDisconnected()
                        } catch (ignored: RemoteException) {
                        }
                    }
                }
            }

            7 -> {
                val consumer = extra as ValueConsumer
                val value = extra2 as ResultSource
                val released = (payload as SessionCore).isReleased()
                val future = context as SettableResult

                // A released session completes the future with null without calling the consumer.
                // Otherwise, a consumer that succeeds completes it with null, and one that throws
                // puts its Throwable in the future.
                if (released) {
                    future.set(null)
                } else {
                    try {
                        consumer.accept(value)
                        future.set(null)
                    } catch (e: Throwable) {
                        future.setException(e)
                    }
                }
            }

            8 -> {
                payload as SessionCore
                // On a released session the task is skipped, and nothing else happens.
                if (!payload.isReleased()) {
                    (context as SessionTask).execute(
                        payload.sessionImpl,
                        extra as ControllerRecord,
                        extra2 as List<*>
                    )
                }
            }

            10 -> {
                // Forwards the entry's index, together with the load info and data, to the
                // listener.
                val index = (payload as ListenerEntry).index
                (context as SourceEventListener).onEvent(
                    index,
                    extra as LoadInfo,
                    extra2 as LoadData
                )
            }

            11 -> {
                UserMetadata.c(
                    payload as UserMetadata,
                    context as String?,
                    extra as Map<String?, String?>?,
                    extra2 as List<*>
                )
            }

            12 -> {
                val eventContext = context as EventContext
                val backendName = eventContext.backendName
                val callback = extra as ScheduleCallback
                val event = extra2 as TransportEvent
                val scheduler = payload as DefaultScheduler
                val logger = DefaultScheduler.logger

                try {
                    // Looks up the backend by the name carried in the event context.
                    val backend = scheduler.backendRegistry.get(backendName)

                    // A missing backend named x is logged as "Transport backend 'x' is not
                    // registered", and the same message reaches the callback as an
                    // IllegalArgumentException.
                    if (backend == null) {
                        val message = "Transport backend '$backendName' is not registered"
                        logger.warning(message)
                        callback.onSchedule(IllegalArgumentException(message))
                    } else {
                        // The decorated event is stored by a StoreTask inside one database
                        // transaction, before the callback receives null.
                        val decorated = (backend as TransportBackend).decorate(event)
                        (scheduler.eventStore as EventDatabase).runInTransaction(
                            StoreTask(
                                scheduler,
                                eventContext,
                                decorated,
                                10
                            )
                        )
                        callback.onSchedule(null)
                    }
                } catch (e: Exception) {
                    // Any Exception from the lookup, decoration or storing is logged and passed to
                    // the callback instead of escaping run.
                    logger.warning("Error scheduling event " + e.message)
                    callback.onSchedule(e)
                }
            }

        }
    }
}
