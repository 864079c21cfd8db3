package stores

import com.qualarel.zumba.utils.NetworkStatusManager
import kotlinx.coroutines.CoroutineScope

/**
 * The stores whose values come from the API.
 */
open class ApiStores(val storesManager: StoresManager) {
    /** The graph's form (ServiceFactory kind 0): the app scope and network status are not read here. */
    constructor(storesManager: StoresManager, scope: CoroutineScope, networkStatusManager: NetworkStatusManager) : this(storesManager)

    open suspend fun clear() {
        storesManager.clear()
    }
}
