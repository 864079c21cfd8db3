package com.qualarel.zumba.watcher

import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import com.qualarel.zumba.dao.LocalMusicDao
import javax.inject.Inject

/**
 * Registered on the device's audio media URI while a screen is shown; any change there refreshes
 * the cached list of local songs. Changes are delivered on the main thread.
 */
class MediaStoreUriChangesWatcher @Inject constructor(
    private val localMusicDao: LocalMusicDao
) : ContentObserver(Handler(Looper.getMainLooper())) {

    override fun onChange(selfChange: Boolean) {
        localMusicDao.updateLocalSongsCache()
    }
}
