package app.home

import app.api.ContentApiService
import com.qualarel.zumba.preferences.Preferences
import com.google.common.cache.CacheBuilder
import io.reactivex.rxjava3.core.Scheduler

class MusicRepository( val apiService: ContentApiService, val fixedPoolScheduler: Scheduler, val uiScheduler: Scheduler , val appPreferences: Preferences) {

    /**
     * Each cache builds requests per key: music details here, playlist details below.
     */
    val musicDetailsCache =
        CacheBuilder.newBuilder()
            .build(RequestFactory(this, 0))

    val playlistCache =
            CacheBuilder.newBuilder()
                    .build(RequestFactory(this, 1))

}
