package app.player

import app.cast4.CastPlayerHolder
import app.music.list.PlaylistClearAction
import com.qualarel.zumba.dao.PlaylistsDao
import cast.session.CastSessionRepository
import dagger.internal.Provider
import app.home.SoundEffectsRepository

// Kinds 11 and 25 of RepositoryFactory: AppMembersInjector builds them (featureGateFactory,
// contentRefreshFactory) only into graph stand-ins whose get() throws and into bindings nothing reads, so no get()
// reaches them. Moved verbatim; this file stays out of the build.
private fun RepositoryFactoryUncalledKinds(dependencyProvider: Provider<*>, kind: Int): Any? = when (kind) {
        11 -> AnimatedFragment(
            dependencyProvider.get() as SoundEffectsRepository
        )
        25 -> PlaylistClearAction(
            dependencyProvider.get() as PlaylistsDao
        )
        else -> Unit
}
