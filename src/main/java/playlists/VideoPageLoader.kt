/*
 * Serves the infinity feed's pages from zumbaApi.load, filling in the query, offset and sort of
 * each PageRequest.
 */
package playlists

import app.api.ApiService
import app.feed.PageRequest
import com.qualarel.zumba.preferences.Preferences
import com.qualarel.zumba.preferences.UserPreferences
import app.repository.BaseVideoInfinityFeedRepository
import stores.StoresManager as ApiStoresManager
import com.meldetor.shared.api.model.Video
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

/**
 * Loads pages of videos matching the request's query.
 */
internal class VideoPageLoader(
    zumbaApi: ApiService,
    networkScheduler: Scheduler,
    preferences: Preferences,
    userPreferences: UserPreferences,
    apiStoresManager: ApiStoresManager,
) : BaseVideoInfinityFeedRepository(
    zumbaApi,
    networkScheduler,
    preferences,
    userPreferences,
    apiStoresManager,
) {

    /**
     * The count 25 is fixed, so only the query, offset and sort change between pages; the flatMap
     * rewraps each response unchanged, and an API error passes through as the Single's error.
     */
    override fun load(request: PageRequest): Single<List<Video>> =
        zumbaApi.load(
            request.query,
            25,
            request.offset,
            request.sortBy.field,
            request.sortBy.direction
        )
            .flatMap { pageResponse ->
                Single.just(pageResponse)
            }
}
