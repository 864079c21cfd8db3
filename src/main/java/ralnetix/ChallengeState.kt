package ralnetix

import android.os.Handler
import app.choreo.ChoreoChallenge
import app.scoring.FrameResult
import app.scoring.FrameScored
import app.scoring.ScoringEvent
import app.scoring.TimedPerson
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.PublishSubject
import app.pose.KeypointFactory
import renmeRen.Builder
import renmeRen.FrameCollection
import renmeRen.Scorer
import app.scoring.FinalScore

/**
 * The scoring state of one challenge run: the loaded [challenge], the scorer built from its model
 * frames, the raw and scored frames of the player, and the stream of [ScoringEvent]s the gameplay
 * presenter reads. Frames are scored on [handler]'s thread (the frame classifier's).
 */
open class ChallengeState {

    /** The thread frames are scored on; set by whoever owns that thread before frames arrive. */
    lateinit var handler: Handler

    /** The challenge being played; no frame is recorded while it is null. */
    @Volatile
    var challenge: ChoreoChallenge? = null

    /** The challenge's model frames, timed at 1/fps steps. */
    lateinit var modelFrames: FrameCollection

    /** The scorer built from [modelFrames]. */
    lateinit var scorer: Scorer

    /** The native builder that makes key points, frames and scorers. */
    val builder: Builder get() = KeypointFactory.builder

    /** Every detected frame of the player, in order, rate-limited or not. */
    val frames: MutableList<TimedPerson> = ArrayList()

    /** The frames the scorer counted. */
    val scoredFrames: MutableList<FrameResult> = ArrayList()

    /** Where scored frames and the final score are published. */
    val subject: PublishSubject<ScoringEvent> = PublishSubject.create()

    /** [subject] for the gameplay presenter's Flowable chains. */
    val scoreEvents: Flowable<ScoringEvent> = subject.toFlowable(BackpressureStrategy.BUFFER)

    /** When the challenge video started playing; frames are timed from here. */
    @Volatile
    var startTimeMs: Long = 0

    /** The video completed: the scorer's total and the counted frames are published as the final score. */
    fun finish() {
        subject.onNext(FinalScore(scorer.totalPoints, ArrayList(scoredFrames)))
    }
}
