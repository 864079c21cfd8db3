/*
 * Builds one of two login objects for a LoginActivity whenever this Function0 is invoked, choosing
 * by the integer kind. The controller branch takes its dependencies from providers reached through
 * activity.loginComponent(), so that component must be obtainable at invocation time.
 */
package billing.prompt

import authdeps.AuthDependencies
import com.qualarel.zumba.view.login.LoginActivity
import logincomponent.LoginComponent
import logincomponent.SchedulerModule

class LoginProviderFactory(private val activity: LoginActivity, private val kind: Int) : Function0<Any> {
    // Kind 0 builds the login component; any other kind builds the auth controller.
    override fun invoke(): Any = when (kind) {
        0 -> LoginComponent(AuthDependencies.authDependencyComponent, activity)
        else -> {
            // getStringExtra returns null when the intent lacks this extra, which
            // LoginAuthController's nullable token parameter accepts.
            val magicLinkToken = activity.intent.getStringExtra("magic_link_token")
            val providers = activity.loginComponent().controllerFactory.instance.providers
            LoginAuthController(
                magicLinkToken,
                providers.authIpcClientManagerProvider.get(),
                providers.smartLockManagerProvider.get(),
                providers.loggerProvider.get(),
                SchedulerModule.uiScheduler.get()
            )
        }
    }
}
