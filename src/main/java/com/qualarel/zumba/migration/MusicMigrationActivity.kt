/*
 * Shows a loading screen driven by a CategoryPresenter and switches it to an error-and-retry state
 * when asked. onCreate wires three subscriptions into one CompositeSubscription: the presenter's
 * loading flag toggles the loading and error views, each presenter message closes the screen six
 * seconds later, and the retry button clears the error state and may push an item into the
 * presenter's storagePermissionsSubject. That subject is also fed once at startup and after a
 * granted permission result for request code 13. A denied result shows the error state. onDestroy
 * clears every subscription, and presenter must be assigned before onCreate reads it.
 */
package com.qualarel.zumba.migration

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import app.main2.BaseActivity
import com.qualarel.zumba.R
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding.view.RxView
import databinding.ActivityMusicMigrationBinding
import app.ui3.setVisibilityOrHide
import app.music.category.CategoryPresenter
import app.main.NavigationBackCallback
import app.network.ViewUtils
import java.util.concurrent.TimeUnit
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import app.ui.bind.ViewHelpers

class MusicMigrationActivity : BaseActivity() {

    lateinit var presenter: CategoryPresenter
    var permissionPending = false
    val disposables = CompositeSubscription()
    /**
     * The binding is inflated on first access with no locking, so it must only be touched from the
     * main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityMusicMigrationBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewHelpers.applyDefaultStyle(this)
        setContentView(binding.root)

        Glide.with(this)
            .load(R.drawable.loading)
            .into(binding.migrationGif)

        onBackPressedDispatcher.addCallback(this, NavigationBackCallback(this, 4))

        // A true loading value shows the animation and title and hides the retry button, error
        // text and icon; false does exactly the opposite.
        disposables.addAll(
            (presenter.categoryLoading as rx.Observable<Boolean>).subscribe { isLoading ->
                binding.migrationGif.visibility = if (isLoading) View.VISIBLE else View.GONE
                binding.migrationTitleTv.visibility = if (isLoading) View.VISIBLE else View.GONE
                binding.migrationRetryBtn.visibility = if (isLoading) View.GONE else View.VISIBLE
                binding.migrationErrorTv.visibility = if (isLoading) View.GONE else View.VISIBLE
                binding.migrationErrorIv.visibility = if (isLoading) View.GONE else View.VISIBLE
            },
            (presenter.categoryMessages as rx.Observable<Any>)
                .delay(6L, TimeUnit.SECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Each message finishes the screen six seconds later; observeOn brings the
                    // delayed emission back from the computation scheduler to the main thread
                    // before finish runs.
                    finish()
                },
            RxView.clicks(binding.migrationRetryBtn).subscribe {
                // The error views are hidden first; if the permission check returns false, nothing
                // is pushed, and the screen stays in the loading layout.
                showErrorState(false)
                if (ViewUtils.checkAudioPermission(this)) (presenter.storagePermissionsSubject as rx.Observer<Any>).onNext(Any())
            }
        )

        // The first load is triggered only when the permission check passes at creation.
        if (ViewUtils.checkAudioPermission(this)) (presenter.storagePermissionsSubject as rx.Observer<Any>).onNext(Any())
    }

    override fun onDestroy() {
        // Clearing unsubscribes the pending delayed finish and the click listener before the
        // activity is torn down.
        disposables.clear()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only request code 13 with a non-empty permissions array is handled here; any other
        // result, including an empty array, goes to the superclass.
        if (requestCode == 13 && permissions.isNotEmpty()) {
            // A single denied entry is enough, e.g. grantResults [GRANTED, DENIED] shows the error
            // state and pushes nothing.
            if (grantResults.asIterable().any { it != PackageManager.PERMISSION_GRANTED }) {
                showErrorState(true)
                return
            }
            (presenter.storagePermissionsSubject as rx.Observer<Any>).onNext(Any())
            return
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The loading views get !showError and the error views get showError, so true shows retry and
     * error and hides the animation and title.
     */
    fun showErrorState(showError: Boolean) {
        binding.migrationGif.setVisibilityOrHide(!showError)
        binding.migrationTitleTv.setVisibilityOrHide(!showError)
        binding.migrationRetryBtn.setVisibilityOrHide(showError)
        binding.migrationErrorTv.setVisibilityOrHide(showError)
        binding.migrationErrorIv.setVisibilityOrHide(showError)
    }
}
