/*
 * Shows a form where the user enters an email and asks the injected ForgotPasswordController to
 * reset that account's password. Clicks on the remind text are throttled, show the loading view
 * and pass the current email text to resetPassword. The remind text is enabled only while the
 * email is not blank, and the presenter's sentState shows or hides the success view. The activity
 * becomes the presenter's delegate in onCreate, then clears that link and disposes the presenter's
 * disposables in onDestroy.
 */
package com.qualarel.zumba.view.login.forgotpassword

import android.os.Bundle
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import app.analytics2.AnalyticsAction
import app.analytics2.AnalyticsTracker
import app.insets.applyNavigationBarInsets
import app.lifecycle.connect
import app.main2.BaseActivity
import app.style.applyDefaultStyle
import databinding.ForgotPasswordBinding
import app.ui3.setVisibilityOrHide
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.analytics2.ScreenView
import io.reactivex.rxjava3.schedulers.Schedulers
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges

class ForgotPasswordActivity : BaseActivity() {

    @Inject
    lateinit var presenter: ForgotPasswordController

    val binding by lazy(LazyThreadSafetyMode.NONE) { ForgotPasswordBinding.inflate(layoutInflater) }

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Shows or hides the included loading layout; onCreate calls it with true just before each
     * reset request.
     */
    fun setProgressVisible(isRefreshing: Boolean) {
        setVisibilityOrHide(binding.loadingBinding.root, 2, isRefreshing)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyDefaultStyle()
        setContentView(binding.root)
        // The scroll container takes bottom padding so its last fields clear the navigation bar.
        binding.scrollableContainerDetail.applyNavigationBarInsets { view, insets ->
            view.updatePadding(bottom = insets.bottom)
        }
        // The toolbar takes only side insets, for landscape navigation bars.
        binding.toolbar.applyNavigationBarInsets { view, insets ->
            view.updatePadding(left = insets.left, right = insets.right)
        }
        // The success overlay takes top and bottom insets because it covers the whole screen.
        binding.successBinding.root.applyNavigationBarInsets { view, insets ->
            view.updatePadding(top = insets.top, bottom = insets.bottom)
        }
        analytics.trackScreenView(ScreenView(this, AnalyticsAction.FORGOT_PASSWORD))

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            // The cast selects the CharSequence overload; a bare null would be ambiguous with the
            // resource id overload.
            setTitle(null as CharSequence?)
        }
        // Attach this screen as the presenter's delegate.
        presenter.delegate = this

        // The first click passes and later clicks within 500 ms are dropped, so a double tap 200
        // ms apart sends one request.
        val resetClicks = binding.remindPasswordTextView.clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS, Schedulers.computation())
        // The email is read when the click arrives, not when the screen opens.
        connect(resetClicks) { setProgressVisible(true); presenter.resetPassword(binding.emailEditText.text.toString()) }

        // RxBinding's textChanges emits the current text on subscribe, so an empty field starts
        // with the remind text disabled.
        connect(binding.emailEditText.textChanges()) { text ->
            binding.remindPasswordTextView.isEnabled = text.isNotBlank()
        }

        connect(presenter.sentState) { isSent ->
            binding.successBinding.root.isVisible = isSent
        }
    }

    override fun onDestroy() {
        // The delegate is cleared first so the presenter cannot call back into a destroyed
        // activity.
        presenter.apply {
            delegate = null
            disposables.dispose()
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The keyboard is hidden before finish so it does not stay open over the previous
                // screen.
                window?.decorView?.let { view ->
                    val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                }
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
