package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras.Key

/**
 * The [CreationExtras] with no entries: every key reads as absent.
 */
public object EmptyCreationExtras : CreationExtras() {
    override fun <T : Any> get(key: Key<T>): T? = null
}
