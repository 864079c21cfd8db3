package stores

/**
 * The stores whose values come from the device.
 */
open class LocalStores(val storesManager: StoresManager) {
    open suspend fun clear() {
        storesManager.clear()
    }
}
