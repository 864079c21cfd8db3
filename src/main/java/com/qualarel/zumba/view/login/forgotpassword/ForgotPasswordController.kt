package com.qualarel.zumba.view.login.forgotpassword

import android.widget.Toast
import com.qualarel.zumba.R
import com.qualarel.zumba.api.ApiService
import interop.toV3Observable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Sends the password reset request of the forgot-password screen. The request runs on the io
 * scheduler and its result reaches [delegate] on [uiScheduler]: the progress view is hidden, then
 * [sentState] turns true, or an error message is shown.
 */
class ForgotPasswordController(
    private val apiService: ApiService,
    private val uiScheduler: Scheduler,
) {
    /** The screen the results are shown on; null once it is destroyed. */
    var delegate: ForgotPasswordActivity? = null

    private val sent = BehaviorSubject.createDefault(false)

    /** False until a reset email was sent. */
    val sentState: Observable<Boolean> = sent

    /** Disposed with the screen; no request runs after that. */
    val disposables = CompositeDisposable()

    /** A blank email sends nothing. */
    fun resetPassword(email: String) {
        if (email.isBlank()) {
            delegate?.setProgressVisible(false)
            return
        }
        apiService.resetPassword(email.trim()).toV3Observable()
            .subscribeOn(Schedulers.io())
            .observeOn(uiScheduler)
            .subscribe(
                {
                    delegate?.setProgressVisible(false)
                    sent.onNext(true)
                },
                {
                    delegate?.let { screen ->
                        screen.setProgressVisible(false)
                        Toast.makeText(screen, R.string.error_default, Toast.LENGTH_SHORT).show()
                    }
                },
            )
            .addTo(disposables)
    }
}
