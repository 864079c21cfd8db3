package app.dispatch5

import app.di2.MusicFilterRepository
import app.factory.SoundEffectDownloader
import io.reactivex.rxjava3.disposables.CompositeDisposable
import playlists.VideoPageLoader

/**
 * The app-start requests: after sign-in the first pages of music and videos and the downloaded
 * sound effects are requested once, and the requests are kept in [subscriptions].
 */
class ComponentBuilder internal constructor(
    @JvmField val musicRepository: MusicFilterRepository,
    @JvmField internal val videoPageLoader: VideoPageLoader,
    @JvmField val soundDownloader: SoundEffectDownloader,
) {
    @JvmField
    val subscriptions: CompositeDisposable = CompositeDisposable()

    /**
     * Drops the running start-up requests.
     */
    fun unsubscribe() {
        subscriptions.clear()
    }
}
