package app.storage

import app.text.CacheExpiry

/** What the source-of-truth builders of app.store.createStore receive. */
typealias StoreBuilder = CacheExpiry
