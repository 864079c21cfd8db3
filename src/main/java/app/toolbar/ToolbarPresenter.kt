package app.toolbar

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.home.LocalMusicRepository

/**
 * Watches the media store for songs added, changed or removed on the device. An activity registers
 * it on MediaStore.Audio.Media.EXTERNAL_CONTENT_URI while resumed; each change asks the local music
 * repository to reload its songs (close changes are merged by the repository's debounce).
 */
class ToolbarPresenter(val localMusicRepository: LocalMusicRepository) : ContentObserver(Handler(Looper.getMainLooper())) {

    override fun onChange(selfChange: Boolean) {
        onChange(selfChange, null)
    }

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        localMusicRepository.songsSubject.onNext(Unit)
    }
}
