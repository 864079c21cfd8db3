/*
 * Holds an Android Context and a NetworkStatusManager together, so both can be passed around as
 * one object.
 */
package network.http

import android.content.Context
import com.qualarel.zumba.utils.NetworkStatusManager

class NetworkContextHolder(context: Context,
                           networkStatusManager: NetworkStatusManager
) {
    val context: Context = context
    val networkStatusManager: NetworkStatusManager = networkStatusManager
}
