package app.soundeffect2

import app.analytics2.AnalyticsTracker
import app.home.SoundEffectsRepository
import app.subjects.EventSubject
import app.subjects.ValueSubject
import com.qualarel.zumba.audio.model.PlaylistItem
import managers.adapter.AdapterItem
import com.qualarel.zumba.utils.SoundEffect
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

/**
 * The sound effect dialog's streams (SoundEffectDialog reads them under these names): [i] the list
 * rows, [b] the UI scheduler, [e] the done clicks and [f] the latest selected option.
 */
class SoundEffectDialogPresenter(
    soundEffectsDao: SoundEffectsRepository,
    uiScheduler: Scheduler,
    val playlistItem: PlaylistItem,
    val analytics: AnalyticsTracker
) {
    /** The UI scheduler. */
    val b: Scheduler = uiScheduler

    /** Done clicks; each is paired with the latest selection in the dialog. */
    val e: EventSubject = EventSubject.create()

    /** The selected option; done clicks before any selection give nothing. */
    val f: ValueSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.create()

    /** The rows' selection subject (the rows are RxJava 2); each selection is handed on to [f]. */
    private val rowSelections = io.reactivex.subjects.PublishSubject.create<Any>()

    init {
        rowSelections.subscribe { f.onNext(it) }
    }

    /**
     * The rows: a leading and a trailing spacer, the edit row when the song already has a sound
     * effect, then one row per effect in the repository's order. Shared, replaying the latest list.
     */
    val i: Observable<List<AdapterItem>> = (soundEffectsDao.soundEffectsObservable as Observable<*>)
        .map { effects ->
            val items = ArrayList<AdapterItem>()
            items.add(SoundEffectSpacerItem())
            if (playlistItem.hasSoundEffect()) {
                items.add(SoundEffectAdapterItem(rowSelections, rowSelections, SoundEffectOption(null)))
            }
            for (soundEffect in effects as List<SoundEffect>) {
                items.add(SoundEffectAdapterItem(rowSelections, rowSelections, SoundEffectOption(soundEffect)))
            }
            items.add(SoundEffectSpacerItem())
            items as List<AdapterItem>
        }
        .replay(1)
        .refCount()
}
