package app.challenge

import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.stats.GameplayBinding
import com.qualarel.gameplay.widgets.StarsView
import java.util.ArrayList
import app.scoring.FrameResult
import ui.confetti.BitmapConfetti
import ui.confetti.SingleBitmapConfetti

/**
 * Each view is cast from a fixed stats binding slot. If a slot holds another widget type,
 * construction fails with ClassCastException.
 */
class GameplayScoreViews(val binding: GameplayBinding) {

    val scoreProgressBar = binding.stats.bottom as ProgressBar
    val starsView = binding.stats.middle as StarsView
    val timerText = binding.stats.extra as TextView
    val scoreContainer = binding.stats.top as FrameLayout


    /**
     * Lazy, so the confetti is built on first use (GameplayViewFactory: index 0 the star burst).
     */
    val perfectStarEffect: Lazy<SingleBitmapConfetti> = lazy(GameplayViewFactory(this, 0)) as Lazy<SingleBitmapConfetti>

    /**
     * Same lazy building as above, over the whole gameplay view.
     */
    val accuracyEffect = lazy(GameplayViewFactory(this, 1)) as Lazy<BitmapConfetti>
    /**
     * These two variables are used as memory of
     * 1. How many stars have been awarded so far
     * 2. The scores a user received in certain frames (There is a 5s threshold to achieve great accuracy value)
     */
    val frameScores = ArrayList<FrameResult>()

    /**
     * Fractional star count. It only rises, and the event handler caps it at 3.
     */
    var currentStars = 0f
}
