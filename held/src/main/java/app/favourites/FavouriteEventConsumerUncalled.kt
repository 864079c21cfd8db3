/*
 * Forwards one event to a target held as Any. kind picks the function type the target is cast to
 * before it is invoked with p0. Several kinds share a target type, and kinds 1/2, 5/6 and 9 to 13
 * repeat the same cast. A target of the wrong type throws ClassCastException at the call.
 */
package app.favourites

import app.dispatch8.MappedFunction
import app.effects.ComposeLambda
import forgotpassword.ForgotPasswordHandler
import app.login2.LoginEventHandler
import app.maintenance.MaintenanceEventHandler
import app.playlist.sheet2.ViewBinder
import app.tempo.ReceiverDelegateFunction
import app.ui.bind.ResultMapper
import app.player.support.VideoPlayerActionHandler
import app.player.support.VideoPlayerFunctions
import app.video4.VideoItemCallback
import app.videoitem.VideoItemStateAction
import qualarel.com.zumbacommons.extensions.LambdaDispatcher
import ralnetix.ChoreoChallengeAnalyticsHandler

// Kinds of FavouriteEventConsumer that no caller constructs (callers use kinds 7 and 28; the default, a ViewBinder
// target, is reached by none), moved verbatim.
private class FavouriteEventConsumerUncalledKinds(private val target: Any, private val kind: Int) {
    /**
     * accept returns nothing; whatever the target returns is discarded.
     */
    fun accept(p0: Any?) {
        // Kind 7, and any kind outside 0 to 27, has no branch and falls to the ViewBinder cast in
        // else.
        when (kind) {
            0 -> (target as ReceiverDelegateFunction)(p0)
            1 -> (target as ComposeLambda)(p0)
            2 -> (target as ComposeLambda)(p0)
            3 -> (target as ChoreoChallengeAnalyticsHandler)(p0)
            4 -> (target as VideoItemStateAction)(p0)
            5 -> (target as VideoItemCallback)(p0)
            6 -> (target as VideoItemCallback)(p0)
            8 -> (target as LoginEventHandler)(p0)
            9 -> (target as VideoPlayerActionHandler)(p0)
            10 -> (target as VideoPlayerActionHandler)(p0)
            11 -> (target as VideoPlayerActionHandler)(p0)
            12 -> (target as VideoPlayerActionHandler)(p0)
            13 -> (target as VideoPlayerActionHandler)(p0)
            14 -> (target as VideoPlayerFunctions)(p0)
            15 -> (target as VideoPlayerFunctions)(p0)
            16 -> (target as ResultMapper)(p0)
            17 -> (target as MappedFunction)(p0)
            18 -> (target as ForgotPasswordHandler)(p0)
            19 -> (target as ForgotPasswordHandler)(p0)
            20 -> (target as ForgotPasswordHandler)(p0)
            21 -> (target as MappedFunction)(p0)
            22 -> (target as LambdaDispatcher)(p0)
            23 -> (target as MappedFunction)(p0)
            24 -> (target as MappedFunction)(p0)
            25 -> (target as LambdaDispatcher)(p0)
            26 -> (target as MaintenanceEventHandler)(p0)
            27 -> (target as MaintenanceEventHandler)(p0)
            else -> (target as ViewBinder)(p0)
        }
    }
}
