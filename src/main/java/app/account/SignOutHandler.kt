package app.account

import app.analytics2.AnalyticsEvent
import com.meldetor.shared.api.model.LogoutReason
import kotlinx.coroutines.flow.FlowCollector

/**
 * Tracks an ACCOUNT analytics event named "sign_out", asks the navigator to show the logout
 * message with reason USER_LOGOUT_CLICK, then emits one Unit.
 */
internal suspend inline fun FlowCollector<Unit>.signOutHandler(viewModel: AccountViewModel) {
    with(viewModel) {
        val reason = LogoutReason.USER_LOGOUT_CLICK
        analytics.trackEvent(AnalyticsEvent.ACCOUNT, "sign_out")
        navigator.showLogoutMessage(reason)
    }
    emit(Unit)
}
