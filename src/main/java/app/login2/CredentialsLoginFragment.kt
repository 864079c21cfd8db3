/*
 * Drives the email/password login screen on top of BaseLoginFragment, giving the base class its
 * fields, button and views from a binding built by CredentialsLoginBinder. Errors are routed by
 * type, either to a field error, a red snackbar or an activity-level error. A greeting step fills
 * in the user's name and hides the form, then animates the logo before handing over to the base
 * implementation. A BindingHolder with a main-looper Handler is created lazily per view and
 * discarded in onDestroyView. In the same lifecycle, onViewCreated wires insets and a throttled
 * help-link click stream.
 */
package app.login2

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.RelativeLayout
import android.widget.TextView
import app.analytics.PendingTask
import app.analytics2.AnalyticsTracker
import app.auth3.BaseLoginFragment
import app.auth3.FacebookLoginProvider
import app.auth3.GoogleLoginProvider
import app.auth3.PasswordInvalidError
import dagger.android.DispatchingAndroidInjector
import app.rxlifecycle.RxLifecycleHolder as MultiHelper
import androidx.core.content.ContextCompat
import app.error.ErrorWrapper
import dagger.android.HasAndroidInjector
import app.ui.insets.ViewInsets
import app.favourites.FavouriteEventConsumer
import app.feed.AppUtils
import io.reactivex.rxjava3.schedulers.Schedulers
import app.ui.binding.CredentialsLoginBinding
import app.common.createViewBinding
import app.ui.player.SwitchFunction
import com.google.android.material.snackbar.Snackbar as MessageBar
import app.ui3.UiViewHelpers as UiHelpers
import com.qualarel.zumba.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding4.view.clicks

class CredentialsLoginFragment@JvmOverloads constructor(
): BaseLoginFragment(), HasAndroidInjector {
    /**
     * lateinit: reading either field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var injector: DispatchingAndroidInjector<Any>
    lateinit var tracker: AnalyticsTracker
    /**
     * Observes this fragment's lifecycle from onViewCreated and carries the help-link click
     * subscription.
     */
    private val lifecycleHelper = MultiHelper(13)
    val binding: CredentialsLoginBinding by createViewBinding(CredentialsLoginBinder())
    /**
     * Not synchronized, so it must only be touched on the main thread. It is reassigned in
     * onDestroyView so that each view gets a fresh holder.
     */
    private var injectorLazy = lazy(LazyThreadSafetyMode.NONE) { BindingHolder(binding) }

    override fun androidInjector(): DispatchingAndroidInjector<Any> = injector

    override fun getSignInButton(): MaterialButton = binding.loginBtn

    /**
     * Checked in order, and the first match wins. The first three cases return early and leave the
     * other field's error as it was. Only the fallback clears both field errors, after the
     * activity shows the throwable.
     */
    fun showError(errorWrapper: ErrorWrapper) {
     val loginBinding = binding
        if (errorWrapper is FacebookLoginProvider) {
            loginBinding.loginEmailLayout.setError(getString(R.string.login_fb_error))
            return
        }
        if (errorWrapper is PasswordInvalidError) {
            loginBinding.loginPasswordLayout.setError(getString(R.string.login_error_no_such_user))
            return
        }
        // Matched by equality against the single instance, not by type as above.
        if (errorWrapper == GoogleLoginProvider.INSTANCE) {
            val container: View = binding.loginContainer
            val string = container.resources.getString(R.string.login_fb_google_auth_error)
            val color = ContextCompat.getColor(container.context, R.color.red)
            // A duration of 0 is Snackbar.LENGTH_LONG.
            val messageBar = MessageBar.make(container, string, 0)
            val barView = messageBar.view
            // Both the tint and the background are set to the same red, so the bar looks the same
            // whichever one the theme applies.
            barView.backgroundTintList = ColorStateList.valueOf(color)
            barView.setBackgroundColor(color)
            messageBar.show()
            return
        }
        AppUtils.showError(requireActivity(), errorWrapper.throwable)
        loginBinding.loginEmailLayout.setError(null)
        loginBinding.loginPasswordLayout.setError(null)
    }

    fun setProgressVisible(isVisible: Boolean) {
        UiHelpers.setVisibilityOrHide(
            binding.progressLayout.baseProgress, 2,
            isVisible
        )
    }

    override
    fun getTitleView(): TextView = binding.loginForgotTv

    override
    fun getEmailField(): TextInputEditText = binding.loginEmailEt

    override
    fun getPasswordField(): TextInputEditText = binding.loginPasswordEt

    override
    fun getProgressView(): View = binding.loginProvidersLabel

    override
    fun showFirstName(firstName: String) {
        val holder = injectorLazy.value
        // super.showFirstName is wrapped in a lambda, so it goes to the animation's end action
        // instead of running now.
        val onAnimationFinished = { super.showFirstName(firstName) }
        holder.apply {
            binding.loginUserName.text = firstName
            binding.loginUserLayout.visibility = View.GONE
            binding.loginUserAvatar.visibility = View.GONE
            binding.loginBottomContainer.visibility = View.GONE

            binding.loginLogo.let {
                // The scroll view is stretched to fill its parent once the surrounding views are
                // gone.
                val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                binding.loginScrollView.layoutParams = params
                // Moves the logo's centre to half the screen height. For example, with
                // heightPixels 2000, top 300 and height 200: 1000 - (300 + 100) = 600 px downward.
                // top is measured within the logo's parent.
                val translationY =
                    binding.root.resources.displayMetrics.heightPixels.toFloat() / 2 - (it.top.toFloat() + (it.height / 2f))
                // A hardware layer keeps the translate and scale animation from redrawing the logo
                // on every frame.
                it.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                // Starts after 400 ms, runs for 500 ms with acceleration and ends at 1.2x scale.
                it.animate().translationYBy(translationY).scaleX(1.2f).scaleY(1.2f)
                    .setDuration(500)
                    .setInterpolator(AccelerateInterpolator())
                    .setStartDelay(400)
                    .withEndAction(PendingTask(13, this, it, binding, onAnimationFinished))
                    .start()
            }
        }
    }

    override
    fun onDestroyView() {
        // Only a holder built for this view has callbacks to remove. Building one here would bind
        // the dying view, which the binding delegate would then keep for the next view.
        if (injectorLazy.isInitialized()) {
            injectorLazy.value.handler.removeCallbacksAndMessages(null)
        }
        // The next view gets its own holder.
        injectorLazy = lazy(LazyThreadSafetyMode.NONE) { BindingHolder(binding) }
        super.onDestroyView()
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val loginBinding = binding
        // Injection and lifecycle observation happen before the base class's onViewCreated runs.
        UiHelpers.injectFragment(this)
        val lifecycleHelper1 = lifecycleHelper
        lifecycleHelper1.observeLifecycle(this)
        super.onViewCreated(view, savedInstanceState)
        val bindingScroll = binding.loginScrollViewContent
        // Each container gets its own inset rule.
        ViewInsets.applyInsets(bindingScroll, SwitchFunction(16))

        val bottomContainer = binding.loginBottomContainer
        ViewInsets.applyInsets(bottomContainer, SwitchFunction(17))

        val bottomHello = binding.loginHelloViews
        ViewInsets.applyInsets(bottomHello, SwitchFunction(18))

        // Keeps the first click and drops any others within the next 500 ms. For example, taps at
        // 0, 200 and 600 ms let through those at 0 and 600.
        var observable =
            loginBinding.loginHelpTv.clicks().throttleFirst(
                500L,
                TimeUnit.MILLISECONDS,
                Schedulers.computation()
            )
        lifecycleHelper1.subscribeWith(
            observable,
            FavouriteEventConsumer(this, 7 ))
    }

    /**
     * Clears any error left on either field.
     */
    override fun setupViews() {
        binding.loginEmailLayout.error = null
        binding.loginPasswordLayout.error = null
    }
}
