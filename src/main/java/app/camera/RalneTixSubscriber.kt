package app.camera

import androidx.media3.common.MediaItem
import app.choreo.ChoreoChallenge
import app.either.Either
import app.either.Left
import app.either.Success

/**
 * Prepares [owner]'s player with the loaded challenge's video, which then stands in for the camera;
 * a challenge that fails to load is reported as a camera error.
 */
class RalneTixSubscriber(val owner: ChallengeCameraView) : (Either<Throwable, ChoreoChallenge>) -> Unit {
    override fun invoke(result: Either<Throwable, ChoreoChallenge>) {
        when (result) {
            is Success -> {
                owner.player.setMediaItem(MediaItem.fromUri(result.value.video.url))
                owner.player.prepare()
            }
            is Left -> owner.events.onNext(ErrorResult(result.value.message, result.value as? Exception))
        }
    }
}
