/*
 * Reports a create-playlist click to analytics, then pushes Unit into a presenter subject chosen
 * by id: id 0 sends MUSIC with true to createPlaylistClickedSubject, id 1 sends MUSIC with false
 * to playlistAllClickedSubject, and any other id sends VIDEO with false to
 * videoPlaylistAllClickedSubject.
 */
package app.home2

import app.playlist2.PlaylistType as ContentType
import createplaylist.CreatePlaylistOrigin as SourceScreen

/**
 * Tracks a home action to analytics and forwards it to the presenter; [id] selects the action.
 */
class HomeAnalyticsTracker(val fragment: HomeFragment, val id: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (id) {
            0 -> {
                fragment.analytics.trackCreatePlaylistClicked(SourceScreen.HOME, ContentType.MUSIC, true)
                fragment.presenter.createPlaylistClickedSubject.onNext(Unit)
            }
            1 -> {
                fragment.analytics.trackCreatePlaylistClicked(SourceScreen.HOME, ContentType.MUSIC, false)
                fragment.presenter.playlistAllClickedSubject.onNext(Unit)
            }
            else -> {
                fragment.analytics.trackCreatePlaylistClicked(SourceScreen.HOME, ContentType.VIDEO, false)
                fragment.presenter.videoPlaylistAllClickedSubject.onNext(Unit)
            }
        }
        return Unit
    }
}
