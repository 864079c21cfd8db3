package app.zumba.providers

import com.qualarel.zumba.utils.NetworkStatusManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import stores.StoresManager

/**
 * What the Rx wrappers of the flow stores (KeyedStore) run on: the app scope their fetches are
 * launched in, the dispatcher they read on, and the network status they retry with. The stores
 * themselves stay registered in [storesManager], so a logout clears them with the others.
 */
class RxStoresManager(
    val storesManager: StoresManager,
    val scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
    val networkStatusManager: NetworkStatusManager,
)
