package app.category

import app.rx.EventSubject
import app.rx.StateSubject
import com.qualarel.zumba.api.model.CategoryError
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlayerMedia
import com.meldetor.shared.api.model.Category

/**
 * Each stream is the same object as its subject, so pushing to a subject emits on the matching
 * stream.
 */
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
}
