package com.qualarel.rx.observables;

import javax.annotation.Nonnull;

import rx.Observable;

/**
 * Tells whether the device has a network connection, and each time that changes.
 */
public interface NetworkObservableProvider {

    /**
     * Emits the current status on subscribe, then each change.
     */
    @Nonnull
    Observable<NetworkStatus> networkObservable();

    class NetworkStatus {
        private final boolean network;

        public NetworkStatus(boolean network) {
            this.network = network;
        }

        public boolean isNetwork() {
            return network;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof NetworkStatus && ((NetworkStatus) o).network == network;
        }

        @Override
        public int hashCode() {
            return network ? 1 : 0;
        }
    }
}
