/*
 * Wraps the home api in a named store whose cached data stays valid for one hour, and exposes its
 * updates as a stream of HomeResponse.
 */
package app.home

import app.api.ContentApiService as HomeApiService
import storebuilder.StoreFactory
import stores.Store
import stores.StoresManager
import kotlin.time.toDuration

class HomeRepository(val apiService: HomeApiService, storesManager: StoresManager) {
    val store: Store
    val home: io.reactivex.rxjava3.core.Observable<com.qualarel.zumba.api.model.HomeResponse>

    init {
        // cached home data stays valid for one hour
        val validationTime = 1.toDuration(kotlin.time.DurationUnit.HOURS)

        // The store fetches through ActionMapper case 0, which calls apiService.getHome().
        store = StoreFactory.create(
                storesManager,
                ActionMapper(this, 0),
                "homeStore",
                validationTime
        )

        val updates = store.stream(Unit, true)
        // Each emission is cast to HomeResponse, so a value of another type fails with
        // ClassCastException when it arrives.
        home = updates.map { it as com.qualarel.zumba.api.model.HomeResponse }
    }
}
