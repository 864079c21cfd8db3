/*
 * Holds the category screen's Rx subjects: loading, errors, categories, music and video tracks,
 * selection, visibility and player-control requests. Each exposed stream is the same object as its
 * subject, so anyone holding a stream can also push into it. visibleState is the only value
 * derived from another.
 */
package app.category

import app.rx.EventSubject
import app.rx.StateSubject
import com.qualarel.zumba.api.model.CategoryError
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlayerMedia
import com.meldetor.shared.api.model.Category

class CategoryStateHolder {
    val loadingSubject = EventSubject.create<Boolean>()
    val errorSubject = EventSubject.create<CategoryError>()
    val categoriesSubject = EventSubject.create<List<Category>>()
    val musicSubject = EventSubject.create<List<AudioTrack?>>()
    val videoSubject = EventSubject.create<List<PlayerMedia?>>()
    val selectionSubject = EventSubject.create<Any>()
    val stateRelay = StateSubject.create<Boolean>()

    val loadingStream = loadingSubject
    val errorStream = errorSubject
    val categoriesStream = categoriesSubject
    val musicStream = musicSubject
    val videoStream = videoSubject
    val selectionStream = selectionSubject

    // Starts with false and skips repeated values
    val visibleState = stateRelay.startWithItem(false).distinctUntilChanged()

    // The category screen's player controls: the buttons push Unit on a subject (CategoryObserver 2-5), the
    // category player (MusicPlayerBase) reads the matching request stream.
    val playPauseSubject = EventSubject.create<Unit>()
    val nextSubject = EventSubject.create<Unit>()
    val previousSubject = EventSubject.create<Unit>()
    val repeatSubject = EventSubject.create<Unit>()
    val shuffleSubject = EventSubject.create<Unit>()

    val playPauseRequests = playPauseSubject
    val nextRequests = nextSubject
    val previousRequests = previousSubject
    val repeatModeRequests = repeatSubject
    val shuffleRequests = shuffleSubject
}
