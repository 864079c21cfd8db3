package app.auth3

import app.analytics2.AnalyticsTracker
import com.qualarel.zumba.App
import common.LogUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import login.LogoutHelper
import com.qualarel.zumba.view.login.LoginActivity

/**
 * Supplies one login dependency per caseIndex, in BaseLoginFragment's order: 0 the LoginModule,
 * 1 the presenter, 2 the key holder, 3 the Facebook helper, 5 the logger, 6 the analytics tracker.
 */
class LoginDependencyProvider(val owner: BaseLoginFragment, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        // Throws if the fragment is not attached, and the cast fails unless the host is
        // LoginActivity.
        0 -> (owner.requireActivity() as LoginActivity).loginModule()
        1 -> {
            val module = owner.getViewModel()
            val router = (owner.requireActivity().application as App).featuresManager
            // Each call builds a new presenter with a new use case; it gets the main-thread scheduler.
            LoginPresenter(module.smartLockManagerProvider.get(), module.interactorProvider.get(), router, AndroidSchedulers.mainThread())
        }
        2 -> owner.getViewModel().keyHolderProvider.get()
        // The Facebook helper: a callback registry and the lazy LoginManager.
        3 -> LogoutHelper()
        // trackingLazy: read by nothing; the module stands in.
        4 -> owner.getViewModel()
        5 -> LogUtils()
        else -> (owner.requireActivity() as LoginActivity).logoutHelper.userDataCleaner.analyticsTracker as AnalyticsTracker
    }
}
