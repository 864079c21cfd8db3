package app.player.support

import com.qualarel.zumba.view.video.player.VideoPlayerPresenter

/**
 * Functions used by VideoPlayerPresenter, selected by subType.
 */
class VideoPlayerFunctions(private val presenter: VideoPlayerPresenter, private val subType: Int) : Function1<Any?, Any?> {

    /**
     * subType picks the branch, and each branch casts value to its own expected type, so a
     * mismatched input throws ClassCastException. Any subType above 14 falls through to the
     * playlist-click branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        val p = presenter
        when (subType) {
            else -> {
                presenter.playlistClickedSubject.onNext(Unit)
                return Unit
            }
        }
    }
}
