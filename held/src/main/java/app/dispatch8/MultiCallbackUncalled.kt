/*
 * Gathers many callback interfaces into one stateless class whose integer kind, fixed at
 * construction, selects the behaviour of apply, onEnabledChanged, transform and create.
 * onEnabledChanged is the largest part: when a feature is switched on it enables a matching
 * subsystem or sends a settings request, guarding most subsystems with ErrorTracker.isDisabled and
 * sending thrown errors to ErrorTracker.handle. call turns an Rx error into a reported Throwable
 * with a summarised message, transform converts colour values between linear and encoded forms,
 * and create builds components from a DependencyContainer. The remaining overrides return fixed
 * values or do nothing.
 */
package app.dispatch8

import androidx.fragment.app.t0_2
import app.codeless.ActivityViewTracker
import app.color.DoubleTransform
import app.color.TransformOrigin
import app.components.DependencyContainer
import app.crash2.ErrorTracker
import app.debug.DebugFlags
import app.detection.DetectionEngine
import app.dispatch.DispatchCallback
import app.dispatch.DispatchTask
import app.ui.layout.LayoutUtils as ErrorReporter
import app.events.AppEvent
import app.events.EventTracker
import app.events2.BattleTutorialToolbar
import app.events2.ModelProvider
import app.events2.ProviderHolder
import app.feature.config.AppLog
import app.feature.config.EnabledListener
import app.feature.config.FeatureKey
import app.feature.config.FeatureRegistry
import app.feature.config.MediaServer
import app.feature.config.SettingsProvider
import app.functions.RxBiFunction
import app.functions.RxFunction
import app.integrity.IntegrityManager
import app.legacy.LegacyAction
import app.search4.FeatureManager
import app.feature.config.FeatureRegistrationCallback
import audio.session.PlaybackCombiner
import app.proto.ProtoPayload
import app.ui4.ComponentFactory
import app.sdk.ApiRequest
import app.sdk.GraphCallback
import app.sdk.LogTag
import app.flow4.PipelineContext
import app.sdk.SdkInitState
import app.callbacks.UnaryCall
import app.strings.StringUtils
import app.text.NullSafeStrings
import app.tracking.LocalMusicBpmDao
import app.tracking.TrackingManager
import app.transitions.TransitionCallback
import app.ui.binding.SearchFormBinding
import app.ui.layout.LayoutUtils
import app.util.LogUtils
import app.widgets.GestureFilter
import com.qualarel.zumba.App
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.abt.component.AbtRegistrar
import com.google.protobuf.f_2
import com.google.protobuf.t_2
import java.io.IOException
import java.net.UnknownHostException
import org.json.JSONException

/** Stateless callbacks for several interfaces, chosen by [kind]. */
// Referenced by no file; moved here whole, verbatim.
class MultiCallback(
    @JvmField val kind: Int
) : RxBiFunction, RxFunction, ComponentFactory, EnabledListener, LegacyAction, GestureFilter,
    TransitionCallback, SuccessContinuation<Any?, Any?>, EventTracker, DoubleTransform {

    /**
     * The PlaybackCombiner is discarded and kind becomes 0, which sends apply, onEnabledChanged
     * and create to their else branches and transform to its alternate transfer.
     */
    constructor(playbackCombiner: PlaybackCombiner) : this(0)

    override fun apply(value: Any): Any? {
        when (kind) {
            // Kind 1 returns the input unchanged; every other kind treats it as a ProtoPayload and
            // serialises it, throwing ClassCastException for any other type.
            1 -> return value
            else -> {
                val message: t_2 = value as ProtoPayload
                try {
                    // The array is sized from h(null); after i writes into output, size minus
                    // output.f must be zero or IllegalStateException is thrown, so a partly filled
                    // array is never returned.
                    val size = message.h(null)
                    val bytes = ByteArray(size)
                    val output = f_2(bytes, size)
                    message.i(output)
                    if (size - output.f != 0) {
                        throw IllegalStateException("Did not write as much data as expected.")
                    }
                    return bytes
                } catch (e: IOException) {
                    // The IOException is wrapped in an unchecked RuntimeException and kept as its
                    // cause.
                    throw RuntimeException(
                        "Serializing " + ProtoPayload::class.java.name +
                            " to a byte array threw an IOException (should never happen).",
                        e
                    )
                }
            }
        }
    }

    override fun onEnabledChanged(enabled: Boolean) {
        // Every branch acts only when enabled is true, so false does nothing for any kind; kinds
        // not listed, such as 0, 9 and anything from 17 up, fall to the settings request in else.
        when (field1Kind()) {
            4 -> {
                // Kind 4 additionally needs SdkInitState.isReady; the three registrations pair
                // DispatchCallback kinds 8, 9 and 10 with the crash, error and ANR keys.
                if (enabled && SdkInitState.isReady()) {
                    FeatureRegistry.register(DispatchCallback(8), FeatureKey.CrashReport)
                    FeatureRegistry.register(DispatchCallback(9), FeatureKey.ErrorReport)
                    FeatureRegistry.register(DispatchCallback(10), FeatureKey.AnrReport)
                }
            }
            5 -> {
                if (enabled && !ErrorTracker.isDisabled(FeatureManager::class.java)) {
                    try {
                        val callback = FeatureRegistrationCallback()
                        // The callback is added before loadAsync so it is already registered when
                        // the load completes.
                        SettingsProvider.callbacks.add(callback)
                        SettingsProvider.loadAsync()
                    } catch (t: Throwable) {
                        ErrorTracker.handle(FeatureManager::class.java, t)
                    }
                }
            }
            6 -> {
                if (enabled) {
                    // Kinds 6 to 8 only set a flag on PipelineContext and never clear it, so a
                    // later false leaves it on.
                    PipelineContext.monitoringEnabled = true
                }
            }
            7 -> {
                if (enabled) {
                    PipelineContext.reportingEnabled = true
                }
            }
            8 -> {
                if (enabled) {
                    PipelineContext.trackingEnabled = true
                }
            }
            10 -> {
                if (enabled && !ErrorTracker.isDisabled(ActivityViewTracker::class.java)) {
                    try {
                        // The inner catch swallows any Exception from getting the executor or
                        // submitting the task, so only a Throwable that is not an Exception
                        // reaches ErrorTracker.handle.
                        try {
                            PipelineContext.getExecutor().execute(DispatchTask(16))
                        } catch (e: Exception) {
                            // Scheduling failures are ignored
                        }
                    } catch (t: Throwable) {
                        ErrorTracker.handle(ActivityViewTracker::class.java, t)
                    }
                }
            }
            11 -> {
                if (enabled) {
                    if (!ErrorTracker.isDisabled(IntegrityManager::class.java)) {
                        try {
                            // The enabled flag is set before initialize; kinds 13 to 15 follow the
                            // same order of setting their flag and then starting.
                            IntegrityManager.enabled = true
                            IntegrityManager.initialize()
                        } catch (t: Throwable) {
                            ErrorTracker.handle(IntegrityManager::class.java, t)
                        }
                    }
                }
            }
            12 -> {
                if (enabled) {
                    if (!ErrorTracker.isDisabled(LayoutUtils::class.java)) {
                        try {
                            MediaServer.runInBackground(DispatchTask(1))
                        } catch (t: Throwable) {
                            ErrorTracker.handle(LayoutUtils::class.java, t)
                        }
                    }
                }
            }
            13 -> {
                if (enabled) {
                    if (!ErrorTracker.isDisabled(SearchFormBinding::class.java)) {
                        try {
                            SearchFormBinding.enabled = true
                            SearchFormBinding.start()
                        } catch (t: Throwable) {
                            ErrorTracker.handle(SearchFormBinding::class.java, t)
                        }
                    }
                }
            }
            14 -> {
                if (enabled) {
                    if (!ErrorTracker.isDisabled(DetectionEngine::class.java)) {
                        try {
                            DetectionEngine.enabled.set(true)
                            DetectionEngine.start()
                        } catch (t: Throwable) {
                            ErrorTracker.handle(DetectionEngine::class.java, t)
                        }
                    }
                }
            }
            15 -> {
                if (enabled) {
                    if (!ErrorTracker.isDisabled(TrackingManager::class.java)) {
                        try {
                            TrackingManager.enabled = true
                            TrackingManager.start()
                        } catch (t: Throwable) {
                            ErrorTracker.handle(TrackingManager::class.java, t)
                        }
                    }
                }
            }
            16 -> {
                if (enabled && !ErrorTracker.isDisabled(LocalMusicBpmDao::class.java)) {
                    try {
                        val dao = LocalMusicBpmDao
                        // Rules are refreshed only when the DAO itself is not disabled and
                        // settings are returned; a null settings result keeps whatever rules were
                        // set before.
                        if (!ErrorTracker.isDisabled(dao)) {
                            try {
                                val settings = SettingsProvider.getSettings(PipelineContext.applicationId(), false)
                                if (settings != null) {
                                    LocalMusicBpmDao.rules = settings.rules
                                }
                            } catch (t: Throwable) {
                                ErrorTracker.handle(dao, t)
                            }
                        }
                        // The DAO is enabled whenever rules are present, whether they were set by
                        // this call or an earlier one.
                        if (LocalMusicBpmDao.rules != null) {
                            LocalMusicBpmDao.enabled = true
                        }
                    } catch (t: Throwable) {
                        ErrorTracker.handle(LocalMusicBpmDao::class.java, t)
                    }
                }
            }
            else -> {
                if (enabled) {
                    try {
                        val callback = GraphCallback(1)
                        // The request targets the application id followed by
                        // /cloudbridge_settings, uses GET and delivers its response to
                        // GraphCallback(1).
                        val request = ApiRequest(
                            null,
                            "${PipelineContext.applicationId()}/cloudbridge_settings",
                            null,
                            UnaryCall.GET,
                            callback
                        )
                        val message = " \n\nCreating Graph Request: \n=============\n%s\n\n "
                        AppLog.Companion.log(LogTag.APP_EVENTS, "ua.e", message, request)
                        // Only JSONException is caught and logged; any other exception from
                        // building or sending the request propagates to the caller.
                        request.send()
                    } catch (e: JSONException) {
                        val message = " \n\nGraph Request Exception: \n=============\n%s\n\n "
                        val exception = LogUtils.describe(e)
                        AppLog.Companion.log(LogTag.APP_EVENTS, "ua.e", message, exception)
                    }
                }
            }
        }
    }

    private fun field1Kind(): Int = kind

    override fun shouldIntercept(first: Int, second: Int, third: Int, fourth: Int, fifth: Int): Boolean {
        // Returns false for every input, whatever the kind.
        return false
    }

    override fun call(value: Any?) {
        val error = value as Throwable?
        App.defaultFlag
        // With a null error the message stays this prefix and the reported Throwable has no cause.
        var message = "TAG: App , message: RxError:  , throwable message: "
        if (error != null) {
            var details = ""
            var current: Throwable? = error
            var count = 0
            // Collect the messages of the error and up to two of its causes
            while (count < 3 && current != null) {
                // Null messages are made safe first; for an error whose cause chain is A, B, C, D
                // only the messages of A, B and C are collected.
                details = StringUtils.appendWithSeparator(details, ". ", NullSafeStrings.safe(current.message))
                current = current.cause
                count++
            }
            // The final message combines the prefix, the collected details and the class name of
            // the top-level error only.
            message = t0_2.i(
                "TAG: App , message: RxError:  , throwable message: ",
                details,
                " throwable class: ",
                error.javaClass.name
            )
        }
        val exception = Throwable(message, error)
        DebugFlags.enabled
        // Only a top-level UnknownHostException is skipped; one found further down the cause chain
        // is still reported.
        if (error !is UnknownHostException) {
            ErrorReporter.report(exception, "throwable", exception)
        }
        exception.message
    }

    override fun transform(x: Double): Double {
        when (kind) {
            25 -> {
                // Linear value to sRGB-encoded value
                val abs = if (x < 0.0) -x else x
                // The curve is computed on the absolute input and copySign restores the sign, so
                // negative inputs mirror positive ones; kind 25 is the inverse of kind 26.
                return Math.copySign(
                    if (abs >= 0.0031308049535603718)
                        (Math.pow(abs, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                    else
                        abs / 0.07739938080495357,
                    x
                )
            }
            26 -> {
                // sRGB-encoded value to linear value
                val abs = if (x < 0.0) -x else x
                // Example: x = -0.5 has magnitude at least 0.04045, so the power branch gives
                // about 0.214 and copySign returns about -0.214; x = 0.02 would use the linear
                // branch instead.
                return Math.copySign(
                    if (abs >= 0.04045)
                        Math.pow(0.9478672985781991 * abs + 0.05213270142180095, 2.4)
                    else
                        0.07739938080495357 * abs,
                    x
                )
            }
            27 -> {
                // Kinds 27 and 28 pass the input to TransformOrigin.inverseTransfer and transfer
                // with the default parameters; every other kind, including 0, uses
                // alternateTransfer with the alternate parameters.
                return TransformOrigin.inverseTransfer(TransformOrigin.defaultParameters, x)
            }
            28 -> {
                return TransformOrigin.transfer(TransformOrigin.defaultParameters, x)
            }
            else -> {
                return TransformOrigin.alternateTransfer(TransformOrigin.alternateParameters, x)
            }
        }
    }

    override fun onEvent(event: AppEvent) {
    }

    override fun apply(first: Any, second: Any): Any? {
        // Ignores the first argument and returns the second.
        return second
    }

    override fun create(container: DependencyContainer): Any? {
        when (kind) {
            2 -> return AbtRegistrar.a(container)
            else -> {
                // All BattleTutorialToolbar instances from the container are paired with one
                // shared ModelProvider.
                val toolbars = container.getAll(BattleTutorialToolbar::class.java)
                var provider = ModelProvider.instance
                if (provider == null) {
                    // The instance is checked again under the class lock so a thread that lost the
                    // race reuses the provider stored by the other thread instead of creating a
                    // second one.
                    synchronized(ModelProvider::class.java) {
                        provider = ModelProvider.instance
                        if (provider == null) {
                            provider = ModelProvider(0)
                            ModelProvider.instance = provider
                        }
                    }
                }
                return ProviderHolder(toolbars, provider)
            }
        }
    }

    override fun then(result: Any?): Task<Any?> {
        // Returns an already completed task whose result is null, ignoring the input.
        return Tasks.forResult(null)
    }
}
