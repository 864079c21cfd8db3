/*
 * Supplies the gameplay activity's views and collaborators, with [kind] choosing which one. Most
 * kinds read a view from the activity binding or the challenge id from the intent. Kind 3 wires
 * the whole scoring pipeline. It builds the calibration presenter, the video player, the pose
 * classifier thread and a camera source, and registers each on the activity lifecycle. It then
 * passes them, together with a scoring engine that shares the classifier thread's handler, to a
 * new ChallengePresenter. Every call to kind 3 builds new objects and adds more lifecycle
 * observers.
 */
package app.challenge

import android.util.Size
import android.widget.ProgressBar
import app.camera.CameraController
import app.camera.CameraSource
import app.camera.ChallengeCameraView
import ralnetix.ChallengeState
import app.export2.CaptureMode
import camera.DebugFlags
import app.export2.ScoringViewModels
import app.overlay.InferenceTimeDisplay
import app.pose2.TflitePoseEstimator
import app.recognition.FrameClassifierThread
import app.recognition.PersonDetector
import app.scoring.PosePlayerObserver
import app.source.ChallengeSourceType
import com.qualarel.gameplay.view.camera.GameplayActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.pose2.TflitePoseEstimator as PoseNetDetector

// Provides the gameplay screen's views and dependencies, selected by [kind]
class GameplayProvider(
    val activity: GameplayActivity,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> activity.binding.container
        // The non-null assertion throws if the intent lacks the "challenge_id" extra.
        1 -> activity.intent.getStringExtra("challenge_id")!!
        2 -> GameplayScoreViews(activity.binding)
        3 -> {
            val binding = activity.binding
            val challengeId = activity.intent.getStringExtra("challenge_id")!!
            // This fails fast with IllegalStateException when DebugFlags.instance has not been
            // set.
            val sdk = DebugFlags.instance
                ?: throw IllegalStateException("You have to first call init() function")

            val calibrationPresenterParams = CalibrationPresenter(
                binding.calibrationView,
                Size(257, 257)
            )

            val videoPlayer = PosePlayerObserver(
                activity,
                binding.playerView,
                binding.spinnerContainer,
                ScoringViewModels.of(activity).videoScoringState.value,
            )
            // The player is registered before the classifier and the camera. The video scoring
            // state is read once, when the player is built.
            activity.lifecycle.addObserver(videoPlayer)

            val estimatorType: ChallengeSourceType = ChallengeSourceType.POSE_NET
            // estimatorType is fixed to POSE_NET, and PoseNetDetector is an import alias of
            // TflitePoseEstimator. So both branches build the same estimator class.
            val estimator: PersonDetector = when (estimatorType) {
                ChallengeSourceType.LOCAL -> TflitePoseEstimator(activity)
                ChallengeSourceType.POSE_NET -> PoseNetDetector(activity)
            }
            val classifierThread = FrameClassifierThread(
                estimator,
                binding.textureView,
            )
            activity.lifecycle.addObserver(classifierThread)

            val choreoChallengeProvider = sdk.choreoChallengeProvider
            // In CAMERA capture mode, frames go to the classifier thread's handler. Otherwise the
            // texture view is fed from the challenge provider and the video player for this
            // challenge id.
            val cameraSource: CameraSource = if (DebugFlags.captureMode == CaptureMode.CAMERA) {
                CameraController(
                    activity,
                    binding.textureView,
                    classifierThread.handler
                )
            } else {
                ChallengeCameraView(
                    binding.textureView,
                    activity,
                    choreoChallengeProvider,
                    challengeId,
                    videoPlayer,
                )
            }
            activity.lifecycle.addObserver(cameraSource)

            // The scoring engine and the camera controller share the same classifier handler.
            val scoringEngine = ChallengeState().apply { handler = classifierThread.handler }
            val scoringSettings = TestingOptions(false)

            ChallengePresenter(
                challengeId,
                choreoChallengeProvider,
                cameraSource,
                calibrationPresenterParams,
                classifierThread,
                videoPlayer,
                scoringEngine,
                AndroidSchedulers.mainThread(),
                Schedulers.computation(),
                scoringSettings
            )
        }
        // Kind 4 shows inference times in the binding's title view. Any kind above 4 returns the
        // binding's info.second cast to ProgressBar.
        4 -> InferenceTimeDisplay(activity.binding.title)
        else -> activity.binding.info.second as ProgressBar
    }
}
