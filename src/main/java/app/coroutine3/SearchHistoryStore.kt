/*
 * Wraps a LocalStore named searchHistoryDao and adds no behaviour of its own.
 */
package app.coroutine3

import app.store2.LocalStore

class SearchHistoryStore(
    val searchHistoryDao: LocalStore,
)
