package app.leaderboard

import android.view.View

/**
 * Sends the clicked row's item to one of its observers: kind 0 (the play again button) to
 * playAgainClickObserver, any other kind (the score) to clickObserver.
 */
class VideoScoreClickListener(private val item: VideoScoreItem, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        if (kind == 0) item.playAgainClickObserver.onNext(item) else item.clickObserver.onNext(item)
    }
}
