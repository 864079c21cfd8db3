package app.camera

import android.content.Context
import android.widget.Toast
import com.qualarel.zumba.R
import com.qualarel.zumba.utils.NetworkStatusManager
import io.reactivex.rxjava3.core.Observable

/**
 * Passes items only while there is an internet connection. Connectivity is checked per item; each
 * dropped item shows a short "not available offline" toast, unless the context is null.
 */
@JvmName("filterReceiverByNetworkStatus")
fun <T : Any> Observable<T>.filterByNetworkStatus(
    context: Context?,
    networkStatusManager: NetworkStatusManager
): Observable<T> = filter {
    val hasInternetConnection = networkStatusManager.hasInternetConnection()
    if (!hasInternetConnection && context != null) {
        Toast.makeText(context, R.string.not_available_offline, Toast.LENGTH_SHORT).show()
    }
    hasInternetConnection
}

/** The same filter, called with the source as first argument. */
fun <T : Any> filterByNetworkStatus(
    source: Observable<T>,
    context: Context?,
    networkStatusManager: NetworkStatusManager
): Observable<T> = source.filterByNetworkStatus(context, networkStatusManager)
