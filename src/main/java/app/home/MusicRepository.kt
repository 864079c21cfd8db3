package app.home

import api.DataSource
import app.preferences.Preferences
import caching.CacheBuilder
import reactive.Scheduler

class MusicRepository( val apiService: DataSource, val fixedPoolScheduler: Scheduler, val uiScheduler: Scheduler , val appPreferences: Preferences) {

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
