/*
 * Runs the forgot-password screen. After a view registers a ForgotDelegate, resetPassword checks
 * the email, shows progress and sends the reset request on the network scheduler. Success or the
 * error is reported on the UI scheduler. Every request is held in one CompositeSubscription so
 * that unregister can cancel them together.
 */
package com.qualarel.zumba.view.login.forgotpassword;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualarel.rx.dagger.NetworkScheduler;
import com.qualarel.rx.dagger.UiScheduler;
import com.qualarel.zumba.api.ApiService;
import com.google.common.base.Strings;

import javax.inject.Inject;

import rx.Scheduler;
import rx.subscriptions.CompositeSubscription;

public class ForgotPasswordPresenter {

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    private final ApiService apiService;
    private final Scheduler uiScheduler;
    private final Scheduler networkScheduler;

    private ForgotDelegate delegate;

    interface ForgotDelegate {
        void showProgress(boolean inProgress);

        void showApiError(Throwable ex);

        void showSuccess();

        void showWrongEmailError();
    }


    @Inject
    ForgotPasswordPresenter(ApiService apiService,
                            @UiScheduler Scheduler uiScheduler,
                            @NetworkScheduler Scheduler networkScheduler) {
        this.apiService = apiService;
        this.uiScheduler = uiScheduler;
        this.networkScheduler = networkScheduler;
    }

    /**
     * register must be called first, because delegate is used without a null check. For example,
     * "" calls showWrongEmailError and sends nothing, while "   " passes, because only null or
     * empty is rejected.
     */
    void resetPassword(final @NonNull String email) {
        if (!areDataValid(email)) {
            return;
        }

        delegate.showProgress(true);
        subscriptions.add(apiService.resetPassword(email)
                .subscribeOn(networkScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                        responseBody -> {
                            // Both outcomes hide progress before reporting, so the spinner never
                            // stays on after a result.
                            delegate.showProgress(false);
                            delegate.showSuccess();
                        },
                        throwable -> {
                            delegate.showProgress(false);
                            delegate.showApiError(throwable);
                        }));
    }

    private boolean areDataValid(final @Nullable String email) {

        if (Strings.isNullOrEmpty(email)) {
            delegate.showWrongEmailError();
            return false;
        }

        return true;
    }

    void register(ForgotDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * In RxJava 1 an unsubscribed composite stays unsubscribed: pending results are dropped, and
     * any request added afterwards is unsubscribed at once.
     */
    void unregister() {
        subscriptions.unsubscribe();
    }
}
