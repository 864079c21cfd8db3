/*
 * Turns MaterialSeekBar progress changes into an RxJava 1 Observable of Float values. Each
 * subscription is checked for the UI thread and registers its own change listener. It then emits
 * the bar's current progress at once and removes the listener when unsubscribed. userChanges
 * forwards only changes flagged as coming from the user. progressObservable passes false, so it
 * forwards only changes not flagged as from the user.
 */
package com.qualarel.zumba.widget;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxbinding.internal.Preconditions;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

final class MaterialSeekBarChangeOnSubscribe implements Observable.OnSubscribe<Float> {
    final MaterialSeekBar view;
    /**
     * Filter on the fromUser flag. A null value would let every change through, but both factory
     * methods pass a non-null value.
     */
    @Nullable final Boolean shouldBeFromUser;

    @CheckResult
    @NonNull
    public static Observable<Float> userChanges(@NonNull MaterialSeekBar view) {
        Preconditions.checkNotNull(view, "view == null");
        return Observable.create(new MaterialSeekBarChangeOnSubscribe(view, true));
    }

    @CheckResult
    @NonNull
    public static Observable<Float> progressObservable(@NonNull MaterialSeekBar view) {
        Preconditions.checkNotNull(view, "view == null");
        return Observable.create(new MaterialSeekBarChangeOnSubscribe(view, false));
    }

    private MaterialSeekBarChangeOnSubscribe(MaterialSeekBar view,
                                             @Nullable Boolean shouldBeFromUser) {
        this.view = view;
        this.shouldBeFromUser = shouldBeFromUser;
    }

    @Override
    public void call(final Subscriber<? super Float> subscriber) {
        // Checked before anything touches the view, so listener registration only proceeds on the
        // UI thread.
        com.qualarel.rx.android.internal.Preconditions.checkUiThread();

        final MaterialSeekBar.OnSeekBarChangeListener listener =
                new MaterialSeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(MaterialSeekBar seekBar, float progress,
                                                  boolean fromUser) {
                        // Drops changes that arrive after unsubscribe but before the listener has
                        // been removed.
                        if (!subscriber.isUnsubscribed()) {
                            // Comparing the boxed Boolean with the primitive unboxes it. So true
                            // matches only user changes and false only changes made without the
                            // user.
                            if (shouldBeFromUser == null ||
                                    shouldBeFromUser == fromUser) {
                                subscriber.onNext(progress);
                            }
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(MaterialSeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(MaterialSeekBar seekBar) {
                    }
                };
        view.addOnSeekBarChangeListener(listener);

        // Ties listener removal to the subscription, so each subscriber's own listener is detached
        // when that subscriber unsubscribes.
        subscriber.add(Subscriptions.create(() ->
                view.removeOnSeekBarChangeListener(listener)));

        // Emit initial value.
        subscriber.onNext(view.getProgress());
    }
}
