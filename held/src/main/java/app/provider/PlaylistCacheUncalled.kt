/*
 * Builds a shared stream of cached playlists by mapping each user-preference change through a
 * cache lookup backed by the cache provider, and exposes the result through the auto-connecting
 * observable in cachedPlaylists. The two publish channels are created alongside this chain but are
 * not part of it.
 */
package app.provider

import android.content.Context

import cache.CacheProvider

import connectable.AutoConnectObservable

import com.qualarel.zumba.dao.PlaylistsDao

import lambdas.CacheFunction
import lambdas.MapperAdapter

import observables.ConnectableStream
import observables.MapStream

import com.qualarel.zumba.preferences.UserPreferences
import preferences.UserPreferencesImpl

import relays.PublishChannel

import scheduling.WorkScheduler

import subjects.SubjectFactory

class PlaylistCache(
    @JvmField val context: Context,
    @JvmField val computationScheduler: WorkScheduler,
    @JvmField val playlistsDao: PlaylistsDao,
    cacheProvider: CacheProvider,
    userPreferences: UserPreferences,
) {
    @JvmField val playlistSubject: PublishChannel = SubjectFactory.create("create(...)")
    @JvmField val refreshSubject: PublishChannel = SubjectFactory.create("create(...)")
    @JvmField val cachedPlaylists: AutoConnectObservable

    init {
        // The cast requires the concrete UserPreferencesImpl, so any other UserPreferences
        // implementation makes construction fail with ClassCastException.
        val preferenceChanges = (userPreferences as UserPreferencesImpl).changes
        val cacheFunction = CacheFunction(cacheProvider, 2)
        val mapper = MapperAdapter(cacheFunction, 6)
        // The order is preference changes, then the mapper wrapping the cache function, then a
        // connectable stream, so cache lookups are driven by preference emissions.
        val connectable: ConnectableStream = MapStream(preferenceChanges, mapper, 2).toConnectable()
        cachedPlaylists = AutoConnectObservable(connectable)
    }
}
