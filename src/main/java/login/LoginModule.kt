package login

import app.common.GoogleKeyProvider
import app.credentials.SmartLockManager
import com.google.android.gms.auth.api.credentials.Credentials
import app.login3.MagicLinkPresenterFactory
import auth.keys.KeyHolder
import common.LogUtils
import com.google.firebase.auth.FirebaseAuth
import com.qualarel.zumba.view.login.LoginActivity
import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Provider
import login2.AuthService
import login2.LoginUseCase
import qualarel.com.zumbacommons.api.service.UserApi

/**
 * The login screens' dependencies, built once per [LoginActivity] from what the app graph injects
 * into it. Each interactor call gives a new use case.
 */
class LoginModule(val activity: LoginActivity) {

    val userApi: UserApi by lazy { activity.retrofit.create(UserApi::class.java) }

    val authService: AuthService by lazy { activity.retrofit.create(AuthService::class.java) }

    val interactorProvider: Provider<LoginUseCase> = Provider {
        LoginUseCase(userApi, authService, activity.userPreferences, Schedulers.from(ContextCompat.getMainExecutor(activity)))
    }

    /** Each call gives a new initializer on the app's Firebase auth. */
    val initializerProvider: Provider<LoginInitializer> = Provider { LoginInitializer(FirebaseAuth.getInstance()) }

    /** Each call gives a new SmartLock manager on this activity's credentials client. */
    val smartLockManagerProvider: Provider<SmartLockManager> = Provider { SmartLockManager(Credentials.getClient(activity), LogUtils()) }

    /** Each call gives a new key holder on the Google key source. */
    val keyHolderProvider: Provider<KeyHolder> = Provider { KeyHolder(GoogleKeyProvider(), LogUtils()) }

    val magicLinkModule = MagicLinkModule(MagicLinkPresenterFactory(this))

    /** The magic-link screen's part of the module. */
    class MagicLinkModule(val presenterFactory: MagicLinkPresenterFactory)
}
