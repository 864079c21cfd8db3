package app.remote

import billing.prompt.LoginAuthController
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * One cross-app token request of the login screen: the controller that asked ([client], whose
 * logger records the outcome) and the emitter that receives the answer.
 */
class CrossAppTokenRequest(
    val client: LoginAuthController,
    val callback: SingleEmitter<Any>,
    val completed: Boolean,
)
