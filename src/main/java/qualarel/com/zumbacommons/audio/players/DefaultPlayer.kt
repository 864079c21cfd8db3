/*
 * Keeps the current track and turns changes to it into side effects. Setting audioTrack publishes
 * it to observers and applies its volume and speed to the player. loadTrack stores the track,
 * pauses, then emits the track paired with the fresh-URL flag on a protected subject for
 * subclasses to act on.
 */
package qualarel.com.zumbacommons.audio.players

import qualarel.com.zumbacommons.audio.model.AudioTrack
import rx.Observable
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject

abstract class DefaultPlayer : Player {

    private val audioTrackSubject: BehaviorSubject<AudioTrack?> = BehaviorSubject.create()
    /**
     * The BehaviorSubject replays the latest track to new subscribers, including null after
     * clearTrack.
     */
    override val audioTrackObservable: Observable<AudioTrack?> = audioTrackSubject
    override var audioTrack: AudioTrack? = null
        set(value) {
            // The field is assigned before emitting, so observers that read audioTrack see the new
            // value.
            field = value
            audioTrackSubject.onNext(value)
            onTrackSet(value)
        }


    protected val loadTrack: PublishSubject<Pair<AudioTrack, Boolean>> = PublishSubject.create()
    protected val errorSubject = PublishSubject.create<Throwable>()

    override fun loadTrack(audioTrack: AudioTrack, requireFreshUrl: Boolean) {
        this.audioTrack = audioTrack
        // Pausing first stops the previous track from playing on while the new one loads.
        pause()
        loadTrack.onNext(audioTrack to requireFreshUrl)
    }

    override fun updateTrack(audioTrack: AudioTrack) {
        // Does nothing when no track is set. It throws if the id differs, so only the current
        // track's fields can change.
        if (this.audioTrack == null) {
            return
        } else if (audioTrack.id != this.audioTrack?.id) {
            throw IllegalStateException(
                "Trying to update wrong audio track, " +
                        "current: ${this.audioTrack?.id} " +
                        "updating: ${audioTrack.id}"
            )
        } else {
            this.audioTrack = audioTrack
        }
    }

    private fun onTrackSet(audioTrack: AudioTrack?) {
        // A cleared track leaves the current volume and speed untouched.
        if (audioTrack == null) {
            return
        }
        setPlayerVolume(audioTrack.volume)
        setPlaybackSpeed(audioTrack.speed)
    }

    override fun clearTrack() {
        audioTrack = null
    }

    override fun seekToStartPosition() {
        // Throws NullPointerException when no track is set.
        seekTo(audioTrack!!.startPositionMs)
    }

}
