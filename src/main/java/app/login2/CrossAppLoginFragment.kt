/*
 * Specialises the cross-app login screen from BaseCrossAppLoginFragment. It fills the base class's
 * hooks with a circle-cropped user photo, replacement button text and user-specific error
 * messages. The views are found through FragmentViews on the current fragment view. Injection runs
 * first in onViewCreated, and then window insets are applied to the root.
 */
package app.login2

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import app.ui.insets.ViewInsets
import app.image.ImageLoader
import app.login.ui.BaseCrossAppLoginFragment
import app.support.FragmentViews
import app.ui.player.SwitchFunction
import app.ui3.UiViewHelpers as UiHelpers
import com.qualarel.zumba.R
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrossAppLoginFragment@JvmOverloads constructor(
): BaseCrossAppLoginFragment(), HasAndroidInjector {
     lateinit var imageLoader: ImageLoader
     lateinit var injector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): DispatchingAndroidInjector<Any> = injector

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        UiHelpers.injectFragment(this)
        super.onViewCreated(view, savedInstanceState)
       // Leaves a Crashlytics breadcrumb so that crash reports show this screen was opened.
       FirebaseCrashlytics.getInstance().log("CrossAppLoginFragment")
            ViewInsets.applyInsets(view, SwitchFunction(22))
    }

    override
    /**
     * Loads imageUrl circle-cropped into the photo view and shows the generic user drawable while
     * it loads. The non-null cast throws if the view is not found.
     */
    fun showUserEmail(imageUrl: String) {
        val loader = imageLoader
        loader.setUrl(imageUrl)
        loader.setPlaceholder(R.drawable.general_user)
        loader.options.circleCrop = true
        loader.load(FragmentViews.findViewById(this, R.id.login_facebook_photo) as ImageView)
    }

    override
    fun configureButton() {
        (FragmentViews.findViewById(this, R.id.login_use_facebook) as TextView).text = getString(R.string.account_delete_fb_continue)
    }

    override
    fun showSignInError(firstName: String) {
        passwordField.setText(getString(R.string.account_delete_fb_different_email_error, firstName))
    }

    override
    /**
     * The user name is inserted into the error string shown under the different-account option.
     */
    fun showError(userName: String) {
        (FragmentViews.findViewById(this, R.id.login_fb_use_different_account) as TextView).text = getString(R.string.account_delete_fb_not_auth_user_error_body, userName)
    }
}
