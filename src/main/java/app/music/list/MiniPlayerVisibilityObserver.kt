/*
 * Exposes the mini player's visibility on any view as a coroutine Flow of booleans by bridging the
 * manager's observable through RxJava 3.
 */
package app.music.list

import io.reactivex.rxjava3.core.BackpressureStrategy
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager
import interop.toV3Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow
import app.store.AiRateLimitAction

class MiniPlayerVisibilityObserver(private val miniPlayerVisibilityManager: MiniPlayerVisibilityManager) :
  AiRateLimitAction<Unit, Flow<Boolean>> {

    override suspend fun execute(param: Unit): Flow<Boolean> {
        // The current visibility first, then every change.
        val property = miniPlayerVisibilityManager.isVisibleOnAnyViewObservable().toV3Observable().toFlowable(BackpressureStrategy.LATEST)
        // LATEST keeps only the newest value while a collector is slow. Each collection opens its
        // own subscription.
        return property.asFlow()
    }
}
