package app.challenge

import android.graphics.BitmapFactory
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
     * Lazy, so the bitmap is decoded and the burst origin is taken from the view size on first
     * access. If read before layout, the size is 0 and the origin sits at the corner.
     */
    val perfectStarEffect: Lazy<SingleBitmapConfetti> = lazy {
        starsView
                    .context.BitmapConfetti(BitmapFactory
                            .decodeResource(starsView.context
            .resources, com.qualarel.zumba.R
                                    .drawable.star_full),
                            starsView.width / 2,
                            starsView.height / 2)
                    .singleBurstEntirely()
    }

    /**
     * Same lazy sizing as above, centred on gameplayContainer and updated every 50 ms.
     */
    val accuracyEffect = lazy {
        binding.container
                    .context.BitmapConfetti(BitmapFactory
                    .decodeResource(starsView.context
                            .resources, com.qualarel.zumba
                                    .R.drawable.star2),
                            binding.container.width / 2,
                            binding.container.height / 2)
                    .largeFountain().customize { updateIntervalMillis = 50L }
    }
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
