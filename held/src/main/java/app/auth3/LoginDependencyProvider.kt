package app.auth3

import app.activity.LoginModule
import app.analytics2.AnalyticsTracker
import auth.keys.KeyHolder
import app.auth.usecase.CredentialsValidator
import login2.LoginUseCase
import app.auth.usecase.PasswordResetUseCase
import app.auth.usecase.SignUpUseCase
import app.injection.ComponentFunction
import login.LogoutHelper
import app.login.state.LoginStateRepository
import app.loginflow.LoginInteractor
import app.rx.MainSchedulers
import app.tasks.ConfigurationHolder
import com.qualarel.zumba.view.login.LoginActivity

/**
 * Supplies one login dependency per caseIndex. Every case except 0 reads from owner.viewModel.
 */
class LoginDependencyProvider(val owner: BaseLoginFragment, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        // Throws if the fragment is not attached, and the cast fails unless the host is
        // LoginActivity.
        0 -> (owner.requireActivity() as LoginActivity).loginModule()
        1 -> {
            val component = owner.viewModel
            val loginStateRepository = component.loginStateRepository.get() as LoginStateRepository
            val appComponent = component.appComponent
            val loginUseCase = LoginUseCase(appComponent)
            val signUpUseCase = SignUpUseCase(appComponent)
            val passwordResetUseCase = PasswordResetUseCase(appComponent)
            // A null tracker fails at once here, so it never reaches the interactor.
            val analyticsTracker = appComponent.analyticsTracker as AnalyticsTracker?
                ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
            val credentialsValidator = CredentialsValidator()
            val interactorScheduler = MainSchedulers.mainThread()
            val interactor = LoginInteractor(
                loginUseCase,
                signUpUseCase,
                passwordResetUseCase,
                analyticsTracker,
                credentialsValidator,
                interactorScheduler
            )
            val componentFunction = ComponentFunction(appComponent, 8)
            val presenterScheduler = MainSchedulers.mainThread()
            // Each call builds a new presenter with new use cases, and nothing is reused between
            // calls. Both the interactor and the presenter get the main-thread scheduler.
            LoginPresenter(loginStateRepository, interactor, componentFunction, presenterScheduler)
        }
        2 -> owner.viewModel.logoutHelper.get() as LogoutHelper
        3 -> owner.viewModel.configurationHolder.get() as ConfigurationHolder
        4 -> owner.viewModel.loginModule.get() as LoginModule
        5 -> owner.viewModel.appComponent.keyHolder as KeyHolder?
            ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
        else -> owner.viewModel.appComponent.analyticsTracker as AnalyticsTracker?
            ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
    }
}
