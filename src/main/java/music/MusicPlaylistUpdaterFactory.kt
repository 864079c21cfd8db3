package music

import dagger.internal.Provider

/**
 * Injected factory of MusicPlaylistUpdater: holds the providers of the playlist repository and the
 * analytics tracker that each updater is built with.
 */
class MusicPlaylistUpdaterFactory(val providers: Providers) {

    class Providers(val repositoryProvider: Provider<*>, val analyticsProvider: Provider<*>)
}
