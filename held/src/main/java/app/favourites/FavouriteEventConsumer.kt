package app.favourites

import app.analytics2.AnalyticsCategory
import app.dispatch8.MappedFunction
import app.effects.ComposeLambda
import app.common.openCustomTab
import forgotpassword.ForgotPasswordHandler
import app.login2.CredentialsLoginFragment
import app.login2.LoginEventHandler
import app.maintenance.MaintenanceEventHandler
import app.playlist.sheet2.PlaylistActionsSheetHandler
import app.playlist.sheet2.ViewBinder
import app.tempo.ReceiverDelegateFunction
import app.ui.bind.ResultMapper
import app.player.support.VideoPlayerActionHandler
import app.player.support.VideoPlayerFunctions
import app.video4.VideoItemCallback
import app.videoitem.VideoItemStateAction
import qualarel.com.zumbacommons.extensions.LambdaDispatcher
import ralnetix.ChoreoChallengeAnalyticsHandler
import com.qualarel.zumba.R
import io.reactivex.rxjava3.functions.Consumer

/**
 * Dispatches on kind, and target must be the type that kind casts to, or the cast fails with
 * ClassCastException. Any kind outside 0 to 28, including negatives, treats target as a
 * ViewBinder. Several kinds share one target type and differ only in the instance passed.
 */
class FavouriteEventConsumer(
    private val target: Any,
    private val kind: Int,
) : Consumer<Any?> {
    override fun accept(p0: Any?) {
        when (kind) {
            0 -> (target as ReceiverDelegateFunction)(p0)
            1 -> (target as ComposeLambda)(p0)
            2 -> (target as ComposeLambda)(p0)
            3 -> (target as ChoreoChallengeAnalyticsHandler)(p0)
            4 -> (target as VideoItemStateAction)(p0)
            5 -> (target as VideoItemCallback)(p0)
            6 -> (target as VideoItemCallback)(p0)
            // Kind 7 ignores p0. It logs the help event and then opens the FAQ page in a custom
            // tab. requireContext throws if the fragment is not attached.
            7 -> (target as CredentialsLoginFragment).run {
                analytics.logEvent(AnalyticsCategory.SUPPORT, "help_open")
                openCustomTab(requireContext(), "https://www.fitness.example/faq?from_app=1", resources.getString(R.string.faq))
            }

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
            28 -> (target as PlaylistActionsSheetHandler)(p0)

            else -> (target as ViewBinder)(p0)
        }
    }
}
