package app.home2

import content.ContentType
import source.SourceScreen
import tracking.trackExplore

/**
 * Tracks a home action to analytics and forwards it to the presenter; [id] selects the action.
 */
class HomeAnalyticsTracker(val fragment: HomeFragment, val id: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (id) {
            0 -> {
                // Each branch records analytics first, then emits Unit to the matching presenter
                // subject.
                fragment.analytics.trackCreatePlaylistClicked(SourceScreen.HOME, ContentType.MUSIC, true)
                fragment.presenter.createPlaylistClickedSubject.onNext(Unit)
            }
            1 -> {
                fragment.analytics.trackExplore(SourceScreen.HOME, ContentType.MUSIC)
                fragment.presenter.playlistAllClickedSubject.onNext(Unit)
            }
            else -> {
                fragment.analytics.trackExplore(SourceScreen.HOME, ContentType.VIDEO)
                fragment.presenter.videoPlaylistAllClickedSubject.onNext(Unit)
            }
        }
        return Unit
    }
}
