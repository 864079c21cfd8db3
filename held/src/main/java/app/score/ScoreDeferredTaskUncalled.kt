package app.score

import ui.confetti.BitmapConfetti
import com.qualarel.gameplay.view.score.ScoreActivity

// 0: emits on the view model's subject, else: plays confetti over the particulars container
class ScoreDeferredTask(private val activity: ScoreActivity, private val type: Int) : Runnable {
    /**
     * Type 0 is posted 3000 ms after the stars animation ends. Type 1 is posted only when all
     * three stars are reached.
     */
    override fun run() {
        when (type) {
            0 -> activity.viewModel.resultSubject.onNext(Unit)
            else -> BitmapConfetti(activity.binding.scoreScreenParticularsContainer).start(4000L)
        }
    }
}
