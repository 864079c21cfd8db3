package app.sections.subscription

import app.sync.Action

/** A new query for the catalogue (Zin music) section of the music search tab. */
data class SubscriptionSearchEvent(val query: String) : Action
