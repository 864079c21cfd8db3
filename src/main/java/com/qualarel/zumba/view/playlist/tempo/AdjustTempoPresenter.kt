/*
 * Adjusts the playback tempo of one playlist item and saves it into its playlist. The UI pushes
 * slider values through speedChanged and a confirmation through doneClicked into two subjects, and
 * Rx chains turn these into display strings, progress and button state, errors and success. On
 * confirm, the latest slider value and the loaded playlist feed a new speed option, which replaces
 * any earlier one before the playlist is written back through the DAO. The playlist load is
 * replayed and ref-counted, so while subscribers remain, the error branch and the update branch
 * share one DAO read. The preview position and current time come from the audio session's
 * trimmed-track progress.
 */
package com.qualarel.zumba.view.playlist.tempo

import com.qualarel.zumba.extensions.filterNonNull
import com.qualarel.zumba.extensions.mapToFalse
import com.qualarel.zumba.extensions.mapToLatestFrom
import com.qualarel.zumba.extensions.mapToTrue
import com.qualarel.zumba.extensions.onlyError
import com.qualarel.zumba.extensions.onlySuccess
import com.qualarel.zumba.extensions.toAny
import com.qualarel.zumba.extensions.withFirstValueFrom
import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.rx.functions.Functions1
import com.qualarel.zumba.api.model.PlaylistSongOption
import com.qualarel.zumba.api.model.PlaylistWithSongs
import com.qualarel.zumba.audio.AudioSession
import com.qualarel.zumba.audio.helper.getPlayingAudioTrackIfSessionActiveOrNull
import com.qualarel.zumba.audio.model.Playlist
import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.dagger.ComputationScheduler
import com.qualarel.zumba.dao.PlaylistsDao
import com.qualarel.zumba.extensions.log
import com.qualarel.zumba.extensions.normalizeInRange
import com.qualarel.zumba.utils.DateTimeUtils
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Observable
import rx.Scheduler
import rx.subjects.PublishSubject

class AdjustTempoPresenter @Inject constructor(playlistDao: PlaylistsDao,
                                                playlistId: Long,
                                                private val playlistItem: PlaylistItem,
                                                audioSession: AudioSession,
                                                @UiScheduler private val uiScheduler: Scheduler,
                                                @ComputationScheduler private val computationScheduler: Scheduler) {

    /**
     * Each emission starts a save attempt and also switches the progress stream to true.
     */
    private val confirmSubject = PublishSubject.create<Any>()
    private val speedSubject = PublishSubject.create<Int>()
    private val playlistToUpdateObservable: Observable<ResponseOrError<Playlist>>
    private val updatePlaylistWithSpeedObservable: Observable<ResponseOrError<PlaylistWithSongs>>
    private val playlistErrorObservable: Observable<Throwable>

    val currentTempoPercentage: Observable<String>
    val successObservable: Observable<Any>
    val progressObservable: Observable<Boolean>
    val buttonsEnabledObservable: Observable<Boolean>
    val errorObservable: Observable<Throwable>
    val durationObservable: Observable<String>
    val currentTimeObservable: Observable<String>
    val previewPlaybackObservable: Observable<Int>

    init {
        // fromCallable puts off the DAO lookup until subscription, and take(1) keeps only the
        // first snapshot, so later database changes don't trigger another save.
        playlistToUpdateObservable = Observable.fromCallable { playlistId }
                .switchMap { playlistDao.getPlaylistObservable(it).take(1) }
                .replay(1)
                .refCount()

        // Each confirm re-subscribes to the cached load and passes on only its failure, so a
        // failed load is reported once per press.
        playlistErrorObservable = confirmSubject
                .switchMap { playlistToUpdateObservable.onlyError() }

        // Pairs the slider value with the loaded playlist on confirm, builds the updated playlist,
        // and saves it; switchMap drops a save still in flight when a newer one starts.
        updatePlaylistWithSpeedObservable = confirmSubject
                .mapToLatestFrom(speedSubject)
                .withFirstValueFrom(playlistToUpdateObservable.onlySuccess())
                .map { (speed, playlist) ->
                    val updatedSpeedOptions = updateSpeedOptions(speed)
                    log("Tempo", " -> set new options $updatedSpeedOptions")


                    // The old item is swapped for a copy carrying the new options, so the playlist
                    // keeps its other songs.
                    val updatedPlaylistSong = PlaylistItem.withUpdatedOptions(playlistItem, updatedSpeedOptions)
                    return@map playlist.updatePlaylistSong(playlistItem, updatedPlaylistSong)
                }
                .switchMap { playlistDao.updatePlaylistObservable(playlistId, it) }
                .replay(1)
                .refCount()

        // Shown as a signed percentage, so slider 14 reads "+4%".
        currentTempoPercentage = speedSubject
                .map { normalizeToDisplayValue(it) }
                .observeOn(uiScheduler)

        // Success is held back 1.5 s on the computation scheduler, then delivered on the UI
        // thread.
        successObservable = updatePlaylistWithSpeedObservable
                .onlySuccess()
                .delay(1500, TimeUnit.MILLISECONDS, computationScheduler)
                .observeOn(uiScheduler)
                .toAny()

        // True from a confirm until either a load error or an update result arrives;
        // startWith(false) gives an idle start, and share lets every subscriber use one chain.
        progressObservable = confirmSubject.mapToTrue()
                .mergeWith(playlistErrorObservable.mapToFalse())
                .mergeWith(updatePlaylistWithSpeedObservable.mapToFalse())
                .startWith(false)
                .share()

        buttonsEnabledObservable = progressObservable.map { !it }
                .observeOn(uiScheduler)

        errorObservable = playlistErrorObservable
                .mergeWith(updatePlaylistWithSpeedObservable.onlyError())

        // The trimmed duration is divided by the API speed: 200 at slider 20 gives 200 / 1.1 =
        // 181.8, truncated to 181.
        durationObservable = speedSubject
                .map {
                    val duration = playlistItem.trimmedDuration
                    durationWithSpeedChanged(duration, normalizeSpeedToFloat(it))
                }

        // combineLatest waits until both sources have emitted, and filterNonNull means no time is
        // shown while no track is playing; progress 0.5 of 180000 ms gives 90000 ms, or 90 s.
        currentTimeObservable = Observable.combineLatest(
            audioSession.state().trimmedTrackProgress,
            audioSession
                    .getPlayingAudioTrackIfSessionActiveOrNull()
                    .filterNonNull()
                    .map { it!!.trimmedDurationMs },
            { progress, duration ->
                // progress is a fraction of the trimmed track duration
                val currentTimeMs = (progress * duration).toInt()
                val currentTimeSeconds = currentTimeMs / 1000

                return@combineLatest DateTimeUtils.getTrackTime(currentTimeSeconds)
            }
        )

        // Turns the progress fraction into a whole percent, truncating, so 0.256 becomes 25.
        previewPlaybackObservable = audioSession.state()
                .trimmedTrackProgress
                .filter(Functions1.isNotNull())
                .map { (it * 100).toInt() }
    }

    /**
     * Any existing speed option is dropped before the new one is added, so at most one remains;
     * with null options the result holds only the new option.
     */
    private fun updateSpeedOptions(speed: Int): List<PlaylistSongOption> {
        // normalize to a value which can be put into the api - 0.01 precision
        val playlistSongOption = PlaylistSongOption("Speed", 0, normalizeToApiValue(speed))

        return playlistItem.options
                ?.filter { !it.isSpeed() }
                ?.plus(playlistSongOption)
                ?: listOf(playlistSongOption)
    }

    /**
     * Locale.US keeps a dot as the decimal separator whatever the device locale is; slider 13
     * gives "1.03".
     */
    private fun normalizeToApiValue(speed: Int): String {
        return String.format(Locale.US, "%.2f", normalizeSpeedToFloat(speed))
    }

    /**
     * Maps the slider range 0..20 onto the API range 0.9..1.1; used both for saving and for the
     * scaled duration.
     */
    internal fun normalizeSpeedToFloat(speed: Int): Float {
        return speed.normalizeInRange(
                TEMPO_UI_MIN..TEMPO_UI_MAX, TEMPO_API_MIN..TEMPO_API_MAX)
    }

    /**
     * Uses the default locale, unlike the API value, and %+ always prints the sign.
     */
    private fun normalizeToDisplayValue(speed: Int): String {
        // normalizeInRange 0..20 to -10..10
        return String.format("%+.0f%%", speed.normalizeInRange(
                TEMPO_UI_MIN..TEMPO_UI_MAX, TEMPO_UI_PERCENT_MIN..TEMPO_UI_PERCENT_MAX))
    }

    private fun durationWithSpeedChanged(duration: Int, speed: Float): String {
        return DateTimeUtils.getTrackTime((duration / speed).toInt())
    }

    fun doneClicked() {
        confirmSubject.onNext(Any())
    }

    fun speedChanged(value: Int) {
        speedSubject.onNext(value)
    }

    companion object {
        /**
         * The default sits at the midpoint of the slider, which is 0% and an API speed of 1.00;
         * one step of 2 equals 2 percent points or 0.02 of speed.
         */
        const val TEMPO_UI_DEFAULT = 10.0
        const val TEMPO_UI_STEP = 2.0
        const val TEMPO_UI_MIN = 0.0F
        const val TEMPO_UI_PERCENT_MIN = -10.0F
        const val TEMPO_UI_MAX = 20.0F
        const val TEMPO_UI_PERCENT_MAX = 10.0F
        const val TEMPO_API_MIN = 0.9F
        const val TEMPO_API_MAX = 1.1F
    }
}
