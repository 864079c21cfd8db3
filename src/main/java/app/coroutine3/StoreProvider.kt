/*
 * Builds the store or source of truth that matches an id by wiring the repository's storage, store
 * factory and fetch functions to StoreMapper kinds. Ids 0 and 4 create sources of truth under
 * fixed names. Ids 1 to 3 create stores whose fetchers ignore their Unit key and whose build step
 * is a StoreMapper that receives a CacheExpiry.
 */
package app.coroutine3

import com.meldetor.appcompose.repository.PendingFeedbackStatusType
import com.meldetor.appcompose.repository.PendingValdeDexType
import app.sot.createSot
import app.store.createStore
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes

// 按 id 创建对应的 store 或 source of truth
class StoreProvider(val repository: SearchRepository, val id: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Any id outside 0 to 4 throws IllegalArgumentException.
        return when (id) {
            0 -> {
                createSot(
                    repository.storage,
                    "pending_ai_playlist",
                    PendingValdeDexType().getType(),
                    StoreMapper(3)
                )
            }

            1 -> {
                createStore(
                    repository.storeFactory,
                    fetcher = { _: Unit -> repository.fetchThemes() },
                    build = StoreMapper(1)
                )
            }

            2 -> {
                // Rhythms expire after one day and are built by StoreMapper kind 5.
                createStore(
                    repository.storeFactory,
                    fetcher = { _: Unit -> repository.fetchCoroutine() },
                    expiry = 1.days,
                    build = StoreMapper(5)
                )
            }

            3 -> {
                // Rate limits expire after 5 minutes and are built by StoreMapper kind 4.
                createStore(
                    repository.storeFactory,
                    fetcher = { _: Unit -> repository.loadCoroutine() },
                    expiry = 5.minutes,
                    build = StoreMapper(4)
                )
            }

            4 -> {
                createSot(
                    repository.storage,
                    "pending_ai_feedback",
                    PendingFeedbackStatusType().getType(),
                    StoreMapper(2)
                )
            }


            else -> throw IllegalArgumentException("StoreProvider id $id")
        }
    }
}
