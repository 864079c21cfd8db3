/*
 * Routes each received event by a fixed kind. Kind 7 logs a help open and opens the FAQ page in a
 * custom tab. Kind 28 hands the event to a playlist sheet handler, and any other kind throws
 * IllegalArgumentException.
 */
package app.favourites

import app.analytics2.AnalyticsCategory
import app.common.openCustomTab
import app.login2.CredentialsLoginFragment
import app.playlist.sheet2.PlaylistActionsSheetHandler
import com.qualarel.zumba.R
import io.reactivex.rxjava3.functions.Consumer

class FavouriteEventConsumer(
    private val target: Any,
    private val kind: Int,
) : Consumer<Any> {
    override fun accept(p0: Any) {
        when (kind) {
            7 -> (target as CredentialsLoginFragment).run {
                tracker.track(AnalyticsCategory.SUPPORT, "help_open")
                openCustomTab(requireContext(), "https://www.fitness.example/faq?from_app=1", resources.getString(R.string.faq))
            }
            28 -> (target as PlaylistActionsSheetHandler)(p0)
            else -> throw IllegalArgumentException("FavouriteEventConsumer kind $kind: see FavouriteEventConsumerUncalled.kt")
        }
    }
}
