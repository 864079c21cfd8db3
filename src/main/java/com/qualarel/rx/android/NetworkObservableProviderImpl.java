/*
 * Turns connectivity broadcasts into an Observable of NetworkStatus. Each subscription registers
 * its own receiver, emits the current status at once, reads the status again on every broadcast,
 * and unregisters when it is unsubscribed. A status equal to the one before is dropped by
 * distinctUntilChanged.
 */
package com.qualarel.rx.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.qualarel.rx.observables.NetworkObservableProvider;

import javax.annotation.Nonnull;

import rx.Emitter;
import rx.Observable;

/**
 * Network status from the ConnectivityManager, updated by its connectivity broadcasts.
 */
public class NetworkObservableProviderImpl implements NetworkObservableProvider {
    @Nonnull
    private final Context context;

    public NetworkObservableProviderImpl(@Nonnull Context context) {
        // Only the application context is kept, so a provider built from an Activity does not hold
        // that Activity.
        this.context = context.getApplicationContext();
    }

    @Nonnull
    @Override
    public Observable<NetworkStatus> networkObservable() {
        // LATEST keeps only the newest status when a subscriber falls behind, since an older
        // status is no longer current.
        return Observable.<NetworkStatus>create(emitter -> {
            final BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    emitter.onNext(currentStatus());
                }
            };
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            emitter.setCancellation(() -> context.unregisterReceiver(receiver));
            // The first status is read after registering, so a change that happens in between
            // arrives as a later item rather than being missed.
            emitter.onNext(currentStatus());
        }, Emitter.BackpressureMode.LATEST).distinctUntilChanged();
    }

    @Nonnull
    private NetworkStatus currentStatus() {
        final ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return new NetworkStatus(networkInfo != null && networkInfo.isConnected());
    }
}
