/*
 * Reports whether the device has an active network, using one of two platform APIs chosen by kind.
 */
package app.network2;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public final class ConnectivityChecker implements Checkable2 {

    public ConnectivityChecker(int kind, ConnectivityManager connectivityManager) {
        this.kind = kind;
        this.connectivityManager = connectivityManager;
    }

    // 0 uses the legacy NetworkInfo API, anything else NetworkCapabilities.
    public final int kind;

    public final ConnectivityManager connectivityManager;

    @Override
    public final boolean isConnected() {
        switch (kind) {
            case 0:
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                // Counts a network that is still connecting as connected; a null active network
                // gives false.
                return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
            default:
                // 12 is NetworkCapabilities.NET_CAPABILITY_INTERNET
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                // Null capabilities, as when no network is active, give false; otherwise only the
                // internet capability is checked, not whether it was validated.
                return networkCapabilities != null && networkCapabilities.hasCapability(12);
        }
    }
}
