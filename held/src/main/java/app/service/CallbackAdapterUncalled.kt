/*
 * Adapts one stored target to many callback interfaces. Each override casts target to the shape
 * that method needs and forwards to it, so a target of the wrong kind throws ClassCastException
 * only when that method runs. type matters only in call, the one-argument apply and
 * onConnectionResult. In onConnectionResult, type 0 copies a connection state into the controller
 * and announces the connection, and any other type merges a newer playback position.
 */
package app.service

import android.app.PendingIntent
import android.os.RemoteException
import android.view.Surface
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.android.compat.PlayerConfig
import app.android.compat.SurfaceConsumer
import app.callbacks.TernaryCall
import app.callbacks.UnaryCall
import app.callbacks.ValueCallback2
import com.qualarel.zumba.utils.ChromeTab
import app.functions.Combiner
import app.functions.Transformer
import app.results.ApiResult
import video.VolumeVideoFragment

class CallbackAdapterUncalled(
    private val target: Any,
    private val type: Int
) : NavigationEventDispatcher,
    SequencedPacketDispatcher,
    ConnectionListener,
    SurfaceConsumer<SurfaceTarget>,
    InjectorHandler,
    CallbackTarget,
    Transformer,
    Combiner,
    UnaryCall,
    ValueCallback2,
    ActivityResultCallback<ActivityResult>,
    TernaryCall {

    override fun onActivityResult(result: ActivityResult) {
        (target as (ActivityResult) -> Unit).invoke(result)
    }

    override fun accept(value: SurfaceTarget) {
        value.setSurface(target as Surface)
    }

    override fun apply(value: Any): Any? {
        // Every type invokes target with value and returns its result; only the cast of target
        // differs.
        return when (type) {
            7 -> (target as (Any) -> Any?).invoke(value)
            8 -> (target as (Any) -> String).invoke(value)
            9 -> (target as (Any) -> Any?).invoke(value)
            else -> (target as (Any) -> Any?).invoke(value)
        }
    }

    @Throws(RemoteException::class)
    override fun dispatchNavigationResult(navigator: ZinAppNavigator, requestCode: Int) {
        navigator.setPendingIntent(requestCode, target as PendingIntent)
    }

    override fun call(value: Any?) {
        // Type 14 ignores value and opens a fixed page through ChromeTab.openChromeTabOrWebview,
        // passing a string from the fragment's resources; every other type hands value to target.
        when (type) {
            12 -> {
                (target as (Any?) -> Unit).invoke(value)
            }
            13 -> {
                (target as (Any?) -> Unit).invoke(value)
            }
            14 -> {
                val fragment = target as VolumeVideoFragment
                val context = fragment.requireContext()
                ChromeTab.openChromeTabOrWebview(context, "https://www.app.example/en-US/profile", fragment.getString(2131887026))
            }
            15 -> {
                (target as (Any?) -> Unit).invoke(value)
            }
            else -> {
                (target as (Any?) -> Unit).invoke(value)
            }
        }
    }

    override fun dispatch(param: SearchParam, injector: NotificationInjector, sequence: Int): Any {
        // A closed param skips all work, and ApiResult.DEFAULT is returned in either case.
        if (!param.isClosed()) {
            val surfaceTarget: SurfaceTarget = param.surfaceTarget
            (target as CallbackTarget).execute(surfaceTarget, injector)
            // The CommandResult(0) for sequence is sent only after execute returns, so no result
            // is sent here when execute throws.
            NetworkProvider.sendResult(injector, sequence, CommandResult(0))
        }
        return ApiResult.DEFAULT
    }

    override fun execute(surfaceTarget: SurfaceTarget, injector: NotificationInjector) {
        (target as SurfaceConsumer<SurfaceTarget>).accept(surfaceTarget)
    }

    override fun onConnectionResult(controller: SearchViewModel2) {
        when (type) {
            0 -> {
                val currentSession = controller.session
                val owner = controller.owner
                // A second connection result is refused: when a session is already set, the owner
                // is released and the new state is ignored.
                if (currentSession != null) {
                    PlayerConfig.warn("MCImplBase", "Cannot be notified about the connection result many times. Probably a bug or malicious app.")
                    owner.release()
                } else {
                    val state = target as ConnectionState
                    controller.session = state.session
                    controller.sessionCommands = state.sessionCommands
                    controller.sessionPlayerCommands = state.sessionPlayerCommands
                    controller.playerCommands = state.playerCommands
                    // createAvailableCommands and ActionHandler.resolve read the controller fields
                    // assigned just above, so those assignments must come first.
                    val availableCommands = SearchViewModel2.createAvailableCommands(controller.sessionPlayerCommands, controller.playerCommands)
                    controller.availableCommands = availableCommands
                    controller.commandButtons = ActionHandler.resolve(state.commandButtons, controller.sessionCommands, availableCommands)
                    controller.playerInfo = state.playerInfo
                    try {
                        // If linking the death recipient fails, the owner is released and the
                        // method returns; the fields set above keep their new values,
                        // connectedToken is not assigned and notifyConnected is not called.
                        state.session.asBinder().linkToDeath(controller.deathRecipient, 0)
                    } catch (e: RemoteException) {
                        owner.release()
                        return
                    }
                    val token: MediaControllerBuilder = controller.token
                    val uid = token.impl.uid()
                    val packageName = token.impl.packageName()
                    val session = state.session
                    val extras = state.extras
                    val libraryVersion = state.libraryVersion
                    val interfaceVersion = state.interfaceVersion
                    controller.connectedToken = MediaControllerBuilder(uid, libraryVersion, interfaceVersion, packageName, session, extras)
                    // notifyConnected runs only after every field, connectedToken included, has
                    // been assigned.
                    owner.notifyConnected()
                }
            }
            else -> {
                if (controller.isConnected() && controller.pendingCommands.isEmpty()) {
                    val current: PlaybackState = controller.playerInfo.positionInfo
                    val update = target as PlaybackState
                    // An update must be strictly newer and pass PlaybackStates.matches against
                    // current; with matching states a timestamp of 150 replaces 100, but 150 does
                    // not replace 150.
                    if (current.timestamp < update.timestamp && PlaybackStates.matches(update, current)) {
                        controller.playerInfo = controller.playerInfo.copyWithPositionInfo(update)
                    }
                }
            }
        }
    }

    override fun handle(injector: NotificationInjector) {
        (target as SearchParam).handle(injector)
    }

    override fun apply(p0: Any, p1: Any, p2: Any): Any? {
        return (target as (Any, Any, Any) -> List<*>).invoke(p0, p1, p2)
    }
}
