package app.datastore

/**
 * The app's key-value store.
 */
class AppDataStore
