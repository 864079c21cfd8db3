/*
 * Turns the audio session's state into Rx streams for a player screen and passes the screen's
 * actions to the audio controller. Most per-song streams map one shared current-music-item stream,
 * so they all reflect the same song. User actions arrive through the public subjects.
 * Add-to-playlist and related-video taps come back out as streams joined with the current song.
 * Favorite and repeat taps are wired in init into the favorites DAO and the controller, and those
 * subscriptions live in subscriptions until the owner ends them.
 */
package com.qualarel.zumba.player

import android.content.Context

import qualarel.com.zumbacommons.audio.AudioController
import qualarel.com.zumbacommons.audio.model.AudioTrack
import qualarel.com.zumbacommons.audio.players.RepeatMode
import com.qualarel.zumba.extensions.filterNonNull
import com.qualarel.zumba.extensions.mapToLatestFrom

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.rx.functions.Functions1
import com.qualarel.zumba.R
import com.qualarel.zumba.api.model.AddToFavorites
import com.qualarel.zumba.api.model.ApiSoundEffect
import com.qualarel.zumba.api.model.Category
import com.qualarel.zumba.audio.AudioSession
import com.qualarel.zumba.audio.PlaylistContainerMeta
import com.qualarel.zumba.audio.helper.isMultipleSongsSession
import com.qualarel.zumba.audio.helper.isRelatedToPlaylist
import com.qualarel.zumba.audio.helper.nonNullCurrentMusicItem
import com.qualarel.zumba.audio.helper.nonNullCurrentTrack
import com.qualarel.zumba.audio.helper.nonNullPlayerMedia
import com.qualarel.zumba.dagger.modules.Dagger
import com.qualarel.zumba.dao.SoundEffectsDao
import com.qualarel.zumba.dao.music.MusicFavoritesDao
import com.qualarel.zumba.shared.interfaces.MusicItem
import com.qualarel.zumba.utils.DateTimeUtils
import com.qualarel.zumba.utils.RxUtils
import com.qualarel.zumba.utils.toggleRepeatMode
import com.meldetor.shared.interfaces.toMusicItem
import com.qualarel.zumba.view.video.player.tags.CategoryTagAdapterItem

import javax.inject.Inject

import rx.Observable
import rx.Scheduler
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

// Trimmed track duration adjusted for the playback speed
fun AudioTrack.trimmedDurationBySpeedMs(): Long = (trimmedDurationMs / speed).toLong()

class AudioPlayerPresenter @Inject constructor(
        private val audioSession: AudioSession,
        private val audioController: AudioController,
        private val musicFavoritesDao: MusicFavoritesDao,
        soundEffectsDao: SoundEffectsDao,
        @Dagger.ForApplication private val context: Context,
        @UiScheduler private val uiScheduler: Scheduler) {

    // Private so only the tag items built in categoriesItems get the subject; readers see it only
    // through categorySelectedObservable.
    private val categorySelected = PublishSubject.create<Category>()
    // Input subjects: the emitted value is ignored and only the emission counts. Being
    // PublishSubjects, they deliver only events sent after something subscribes.
    val addToPlaylist = PublishSubject.create<Any>()
    val favOrUnfav = PublishSubject.create<Any>()
    val playRelatedVideo = PublishSubject.create<Any>()
    val repeatSubject = PublishSubject.create<Any>()

    val subscriptions = CompositeSubscription()

    // replay(1).refCount() shares one upstream subscription among all derived streams and gives
    // late subscribers the last song at once; when the last subscriber leaves, upstream is dropped
    // and later rebuilt.
    private val currentMusicItemObservable: Observable<MusicItem> = audioSession.state().nonNullCurrentMusicItem()
            .replay(1)
            .refCount()

    // switchMap drops the favorite query of the previous song when the song changes, so a late
    // answer for an old song cannot show against the new one.
    val isCurrentSongFavorite: Observable<Boolean> = currentMusicItemObservable
            .map { it.musicId }
            .switchMap(musicFavoritesDao::isFavoriteObservable)

    val isCurrentSongSpicy = currentMusicItemObservable
            .map(MusicItem::isSpicy)

    val isCurrentSongPreRelease = currentMusicItemObservable
            .map(MusicItem::isPreRelease)

    val isPlayingObservable: Observable<Boolean> = audioSession.isPlayingObservable

    val repeatModeObservable: Observable<RepeatMode> = audioSession.state()
            .options
            .repeatModeObservable
            .observeOn(uiScheduler)

    val songLoadingObservable: Observable<Boolean> = audioSession.state().isLoadingObservable()

    val isMultipleSongsSession = audioSession.state().nonNullPlayerMedia()
            .map { it.isMultipleSongsSession() }

    val categorySelectedObservable: Observable<Category> = categorySelected

    // The non-null filter followed by the !! map narrows the type to non-null AudioTrack.
    val currentAudioTrack: Observable<AudioTrack> = audioSession.state().currentTrackObservable
            .filterNonNull().map { it!! }
            .replay(1)
            .refCount()
            .observeOn(uiScheduler)

    // Emits only when the media's container meta is a PlaylistContainerMeta; for any other media
    // it stays silent, and so does playlistNameObservable.
    val playlistMeta: Observable<PlaylistContainerMeta> = audioSession.state().nonNullPlayerMedia()
            .map { it.mediaContainerMeta }
            .map { it as? PlaylistContainerMeta }
            .filterNonNull().map { it!! }

    val addSongToPlaylistObservable: Observable<MusicItem> = addToPlaylist.mapToLatestFrom(currentMusicItemObservable)

    // withLatestFrom drops taps made before any song has been emitted. The filter must keep null
    // or empty lists out, or the first-element read below would fail.
    val playRelatedVideoIdObservable: Observable<Long> = playRelatedVideo
            .withLatestFrom(currentMusicItemObservable) { _, musicItem -> musicItem.relatedVideos }
            .filter(RxUtils.listNotEmpty())
            .map { it!![0] }

    // Keys effects by their id as a string; with duplicate ids associateBy keeps the last one.
    val soundEffectsObservable: Observable<Map<String, ApiSoundEffect>> =
            soundEffectsDao.successResponse
                    .map { it.associateBy { it.id.toString() } }
                    .replay(1)
                    .refCount()
                    .observeOn(uiScheduler)

    fun titleObservable(): Observable<String?> {
        return currentMusicItemObservable.map { it.displayTitle }
    }

    fun specialNotesObservable(): Observable<String?> {
        return currentMusicItemObservable.map { it.specialNotes }
    }

    // A song with null categories yields an empty list. Every tag item gets the same
    // categorySelected subject.
    fun categoriesItems(): Observable<List<CategoryTagAdapterItem>> {
        return currentMusicItemObservable.map { it.categories }
                .map {
                    it?.map { category ->
                        CategoryTagAdapterItem(category, categorySelected)
                    } ?: emptyList()
                }
    }

    fun subTitleObservable(): Observable<String> {
        return currentMusicItemObservable.map { it.getDisplaySubtitle(context) }
    }

    fun bpmObservable(): Observable<String> {
        return currentMusicItemObservable.map {
            context.resources.getString(R.string.bpm, it.bpm)
        }
    }

    fun imageObservable(): Observable<String?> {
        return currentMusicItemObservable.map { it.image }
    }

    fun playlistNameObservable(): Observable<String?> {
        return playlistMeta.map { it.title }
    }

    // Duration shown is the trimmed length at the current speed: 180000 ms at speed 1.5 gives
    // 120000 ms, which is 120 s before formatting.
    fun durationObservable(): Observable<String> {
        return audioSession.state().nonNullCurrentTrack()
                .map { DateTimeUtils.getTrackTime((it.trimmedDurationBySpeedMs() / 1000L).toInt()) }
    }

    // Elapsed time equals the progress fraction times the trimmed duration, divided by speed. For
    // 0.5, 180000 ms and 1.5 that gives 60000 ms, so 60 s. A null track falls back to speed 1.
    // combineLatest emits only once all three sources have emitted.
    fun currentTimeObservable(): Observable<String> {
        return Observable.combineLatest(
                audioSession.state().trimmedTrackProgress,
                audioSession.state().nonNullCurrentTrack()
                        .map { it.trimmedDurationMs },
                audioSession.state().currentTrackObservable
                        .map { it?.speed ?: 1f }
        ) { progress: Float?,
            duration: Long,
            speedFactor: Float ->
                DateTimeUtils.getTrackTime(((progress!! * duration / speedFactor) / 1000).toInt())
        }
    }

    fun updateFavsCacheObservable(): Observable<ResponseOrError<Pair<String, Boolean>>> {
        return musicFavoritesDao.addedToFavoriteObservable
    }

    // Scales the progress fraction to a whole percent, truncating: 0.428 becomes 42.
    fun playbackProgressObservable(): Observable<Int> {
        return audioSession.state().trimmedTrackProgress
                .filter(Functions1.isNotNull())
                .map { (it!! * 100.0f).toInt() }
    }

    fun hasRelatedVideoObservable(): Observable<Boolean> {
        return currentMusicItemObservable.map(MusicItem::hasRelatedVideo)
    }

    fun playPause() {
        audioController.playOrPause()
    }

    fun next() {
        audioController.playNext()
    }

    fun previous() {
        audioController.previous()
    }

    // Takes a percent on the same scale as playbackProgressObservable and hands the controller a
    // fraction, so 42 becomes 0.42.
    fun seekTo(progress: Float) {
        audioController.seek(progress / 100.0f)
    }

    fun hasRelatedPlaylist(): Observable<Boolean> {
        return audioSession.state().nonNullPlayerMedia()
                .map { it.isRelatedToPlaylist() }
    }

    // Has to stay below the property declarations, because Kotlin runs initializers in order and
    // this block reads currentMusicItemObservable and repeatModeObservable. Each favorite tap is
    // turned into an AddToFavorites for the current song and sent to the DAO observer. Each repeat
    // tap is joined with the current repeat mode, and the result is passed to the controller.
    init {
        subscriptions.addAll(favOrUnfav
                .mapToLatestFrom(currentMusicItemObservable)
                .map { AddToFavorites.fromMusicItem(it.toMusicItem()) }
                .subscribe(musicFavoritesDao.addToFavoriteObserver),
                repeatSubject.toggleRepeatMode(repeatModeObservable)
                        .subscribe { audioController.repeat(it) })
    }
}
