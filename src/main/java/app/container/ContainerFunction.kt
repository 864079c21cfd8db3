package app.container

import app.sync.Action
import app.ui.viewmodel.ContainerViewModelBase

/**
 * The onEvent handler a screen hands to its content: each event goes to [target]'s store.
 * [kind] names the screen that built it (5 add music, 10 add videos); every kind forwards alike.
 */
class ContainerFunction(val target: ContainerViewModelBase, val kind: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        target.onEvent(event as Action)
    }
}
