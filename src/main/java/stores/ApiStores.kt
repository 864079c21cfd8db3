package stores

/**
 * The stores whose values come from the API.
 */
open class ApiStores(val storesManager: StoresManager) {
    open suspend fun clear() {
        storesManager.clear()
    }
}
