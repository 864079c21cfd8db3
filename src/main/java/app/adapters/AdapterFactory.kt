package app.adapters

import app.managers.ManagerListConsumer
import managers.adapter.AdapterDelegate

/**
 * Builds a list adapter that serves each item with the first of [delegates] that matches it.
 */
object AdapterFactory {
    fun create(vararg delegates: AdapterDelegate): ManagerListConsumer = ManagerListConsumer(delegates.toList())
}
