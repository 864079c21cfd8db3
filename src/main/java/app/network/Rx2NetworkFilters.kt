package app.network

import android.content.Context
import com.qualarel.zumba.R
import com.qualarel.zumba.extensions.showShortToast
import com.qualarel.zumba.utils.NetworkStatusManager
import io.reactivex.Observable

/**
 * The RxJava 2 form of app.camera.filterByNetworkStatus: items pass only while the device is
 * online; offline, each item is dropped and a short "not available offline" toast shows.
 */
fun <T : Any> Observable<T>.onlyWhenConnected(context: Context, networkStatusManager: NetworkStatusManager): Observable<T> =
    filter {
        val online = networkStatusManager.hasInternetConnection()
        if (!online) context.showShortToast(R.string.not_available_offline)
        online
    }
