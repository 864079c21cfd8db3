package stores

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps every store built through it, so that they can be cleared together (at logout).
 */
class StoresManager {
    private val stores = CopyOnWriteArrayList<Store>()
    private val clearActions = CopyOnWriteArrayList<() -> Unit>()

    val all: List<Store> get() = stores

    fun register(store: Store): Store {
        stores.add(store)
        return store
    }

    fun named(name: String): Store? = stores.firstOrNull { it.name == name }

    /** Runs [action] with every later [clear], for stores kept outside this list. */
    fun onClear(action: () -> Unit) {
        clearActions.add(action)
    }

    fun clear() {
        stores.forEach { it.clear() }
        clearActions.forEach { it() }
    }
}
