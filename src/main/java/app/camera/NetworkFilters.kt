package app.camera

import android.content.Context
import com.qualarel.zumba.R
import com.qualarel.zumba.extensions.showShortToast
import com.qualarel.zumba.utils.NetworkStatusManager
import io.reactivex.rxjava3.core.Observable

/**
 * Passes each item only while the device is online; each item dropped offline shows the
 * "not available offline" toast (the RxJava 3 form of passIfOnlineOrShowError).
 */
fun <T : Any> Observable<T>.filterByNetworkStatus(context: Context, networkStatusManager: NetworkStatusManager): Observable<T> =
    filter {
        val online = networkStatusManager.hasInternetConnection()
        if (!online) context.showShortToast(R.string.not_available_offline)
        online
    }
