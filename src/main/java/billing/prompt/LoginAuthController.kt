package billing.prompt

import app.credentials.SmartLockManager
import app.obtatra.CrossAppTokenFetcher
import api.error.Logger2
import io.reactivex.rxjava3.core.Scheduler

/**
 * The cross-app login request's owner (CrossAppTokenRequest.client): its [authIpcClientManager] and [logger]. The
 * credential streams of this version moved verbatim to LoginAuthControllerUncalled.kt (nothing reads them); the live
 * login screen's com.qualarel.zumba.view.login.LoginAuthController builds one for each cross-app token request.
 */
class LoginAuthController(
    magicLinkToken: String?,
    val authIpcClientManager: CrossAppTokenFetcher,
    smartLockManager: SmartLockManager,
    val logger: Logger2,
    uiScheduler: Scheduler
) {
}
