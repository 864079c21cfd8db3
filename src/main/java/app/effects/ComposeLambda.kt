package app.effects

import addmusic.PlaylistAction
import androidx.lifecycle.viewmodel.CreationExtras
import app.metronome.MetronomeFragment
import app.sync.BaseStore
import flow.internal.DelegatingSource

/**
 * The view model of the "no recommendations" route of MetronomeFragment's graph ([kind] 29): a
 * store that only holds the fragment's playlist action.
 */
class ComposeLambda(private val screen: MetronomeFragment, private val kind: Int) : (CreationExtras) -> DelegatingSource {
    override fun invoke(extras: CreationExtras): DelegatingSource =
        DelegatingSource(object : BaseStore<PlaylistAction, Any, Any>(screen.detailsLazy.value as PlaylistAction) {})
}
