/*
 * Row offering a best attempt and a replay action; each click is pushed as Unit to the
 * playAgainClick observer.
 */
package app.ui.challenge

import managers.adapter.AdapterItem
import com.qualarel.zumba.api.model.UserChallengeAttempt
import app.duration.UnknownDurationBase
import io.reactivex.rxjava3.core.Observer

class PlayAgainItem(
    val bestAttempts: UserChallengeAttempt,
    val playAgainClick: Observer<Unit>,
    val videoName: String
) : UnknownDurationBase() {
    override fun isSameItem(item: AdapterItem): Boolean = item is PlayAgainItem
    /**
     * Content equality compares the best attempt and the video name, not the observer.
     */
    override fun isContentSame(item: AdapterItem): Boolean {
        item as PlayAgainItem
        return item.bestAttempts == bestAttempts && item.videoName == videoName
    }

    fun onPlayAgainClick() {
        playAgainClick.onNext(Unit)
    }
}
