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
import app.ui.binding.SearchFormBinding
import app.ui3.setVisibilityOrHide
import com.google.crypto.tink.internal.u_2
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.shared.J_2
import io.reactivex.rxjava3.schedulers.Schedulers
import com.jakewharton.rxbinding4.view.clicks

class ForgotPasswordActivity : BaseActivity() {

    @Inject
    lateinit var presenter: u_2

    /**
     * The binding is created on first access and used only on the main thread, so it skips the
     * synchronisation lock.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { SearchFormBinding.inflate(layoutInflater) }

    @Inject
    lateinit var analytics: AnalyticsTracker

    fun setProgressVisible(isRefreshing: Boolean) {
        setVisibilityOrHide(binding.progressLayout.baseProgress, 2, isRefreshing)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyDefaultStyle()
        setContentView(binding.root)
        binding.forgotScrollViewContent.applyNavigationBarInsets { view, insets ->
            view.updatePadding(bottom = insets.bottom)
        }
        binding.forgotToolbar.applyNavigationBarInsets { view, insets ->
            view.updatePadding(left = insets.left, right = insets.right)
        }
        binding.forgotSuccess.forgotSuccessContent.applyNavigationBarInsets { view, insets ->
            view.updatePadding(top = insets.top, bottom = insets.bottom)
        }
        analytics.sendScreen(J_2(this, AnalyticsAction.FORGOT_PASSWORD))

        setSupportActionBar(binding.forgotToolbar)
        supportActionBar?.apply {
            m(true)
            q(null)
        }
        // Attach this screen as the presenter's delegate.
        presenter.d = this

        val resetClicks = binding.forgotResetBtn.clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS, Schedulers.computation())
        // Taps within 500 ms of an accepted tap are dropped, so a quick double tap shows the
        // progress view only once.
        connect(resetClicks) { setProgressVisible(true) }

        // The button stays disabled while the email field is empty or holds only whitespace.
        connect(lf.b_2(binding.forgotEmailEt)) { text ->
            binding.forgotResetBtn.isEnabled = text.isNotBlank()
        }

        connect(presenter.i) { isSent ->
            binding.forgotSuccess.forgotSuccessContent.isVisible = isSent
        }
    }

    /**
     * The delegate is cleared before super so the presenter keeps no reference to this destroyed
     * screen.
     */
    override fun onDestroy() {
        presenter.apply {
            d = null
            e.d()
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The keyboard is hidden before finishing. If there is no window or decor view,
                // that step is skipped but the screen still closes.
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
