/*
 * Shows a PDF under a toolbar titled with the intent's "extra_name", driven by streams from the
 * injected MediaHolder. Any value on actions closes the screen, each pdfInput value is loaded into
 * the pdf view, and loading is bound to the progress bar's visibility. Both up and actions end in
 * finish.
 */
package com.qualarel.zumba.view.webview

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.MenuItem
import app.main2.BaseActivity
import databinding.PdfViewerBinding
import javax.inject.Inject
import app.dispatch5.MediaHolder
import app.ui.bind.ViewHelpers
import com.jakewharton.rxbinding4.view.visibility

class PdfViewerActivity : BaseActivity() {

    @Inject
    lateinit var presenter: MediaHolder

    /**
     * Inflated on first access in onCreate. NONE skips locking, so this binding must only be
     * touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        PdfViewerBinding.inflate(layoutInflater)
    }
    private var valueAnimator: ValueAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewHelpers.applyDefaultStyle(this)

        setContentView(binding.root)

        // Throws IllegalStateException when "extra_name" is absent, before the toolbar is set up.
        val name = checkNotNull(intent.getStringExtra("extra_name"))

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = name
        }

        // The emitted value is ignored, and every emission finishes the activity.
        subscribeOnCreate(presenter.actions) {
            finish()
        }
        subscribeOnCreate(presenter.pdfInput) {
            // Each new value reloads the view, so a later emission replaces the document shown.
            binding.pdfView.load(it)
        }
        bindUntilDestroy(presenter.loading,
                binding.progressBar.visibility())
    }

    override fun onDestroy() {
        valueAnimator?.cancel()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
