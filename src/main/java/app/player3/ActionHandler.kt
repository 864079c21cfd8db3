package app.player3

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Supplier

/**
 * The deferred sources of [MusicPlayerBase]: kind 0 = the subclass's source (createSource, the shared state),
 * 1 = the subclass's flow over the shared media list (createFlow, the adapter's queue).
 */
class ActionHandler(private val player: MusicPlayerBase, private val kind: Int) : Supplier<ObservableSource<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): ObservableSource<Any> = when (kind) {
        0 -> player.createSource()
        1 -> player.createFlow(player.sharedMediaList)
        else -> throw IllegalArgumentException("ActionHandler kind $kind")
    } as ObservableSource<Any>
}
