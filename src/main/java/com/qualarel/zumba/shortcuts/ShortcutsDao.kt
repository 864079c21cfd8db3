package com.qualarel.zumba.shortcuts

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import androidx.annotation.RequiresApi
import com.bumptech.glide.Glide
import com.qualarel.rx.subjects.CacheSubject.CacheCreator
import com.qualarel.zumba.R
import com.qualarel.zumba.api.cache.CacheProvider
import com.qualarel.zumba.api.model.SimplePlaylist
import com.qualarel.zumba.dao.PlaylistsDao
import com.qualarel.zumba.preferences.UserPreferences
import com.qualarel.zumba.shortcuts.model.PlaylistShortcut
import com.qualarel.zumba.view.navigation.NavigationActivity
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import launcher.ShortcutActions

/**
 * The launcher shortcuts to the user's most opened playlists. Open counts are kept per playlist
 * under the "playlists_shortcuts" cache key; the three playlists opened most are published as
 * dynamic shortcuts each time the playlists or the counts change.
 */
class ShortcutsDao(
    val playlistsDao: PlaylistsDao,
    val context: Context,
    val scheduler: Scheduler,
    cacheProvider: CacheProvider,
    val userPreferences: UserPreferences,
) {
    private val shortcutsCache: CacheCreator<Map<Long, PlaylistShortcut>> =
        cacheProvider.getCacheCreatorForKey("playlists_shortcuts", ShortcutsDaoCacheType().type)

    /** Emits the id of each playlist whose open count was bumped. */
    val lastActivity: PublishSubject<Any> = PublishSubject.create()

    /** Each value re-publishes the shortcuts from the latest playlists; starts with one value. */
    val refreshTrigger: BehaviorSubject<Any> = BehaviorSubject.createDefault(Unit)

    /** The stored open counts by playlist id, read once per subscription. */
    val shortcutInfos: Observable<Map<Long, PlaylistShortcut>> =
        Observable.fromCallable { readShortcuts() }

    val shortcutRepository = ShortcutRepository()

    /** The user's playlists, each fresh list as it arrives; failed loads are skipped. */
    inner class ShortcutRepository {
        val shortcuts: Observable<List<SimplePlaylist>> =
            RxJavaInterop.toV2Observable(playlistsDao.playlistsUpdates)
                .filter { it.isData && it.data() != null }
                .map { it.data() }
    }

    private fun readShortcuts(): Map<Long, PlaylistShortcut> =
        shortcutsCache.readFromCache() ?: emptyMap()

    /** Counts one more opening of the playlist, if it has a stored shortcut. */
    @Synchronized
    fun bumpPlaylistFrequency(playlistId: Long) {
        val stored = readShortcuts()
        val shortcut = stored[playlistId] ?: return
        shortcutsCache.writeToCache(stored + (playlistId to shortcut.bumpFrequency()))
        lastActivity.onNext(playlistId)
    }

    /**
     * Stores a shortcut for each of the given playlists (keeping the counts of known ones, dropping
     * removed playlists) and returns the three opened most, highest count first.
     */
    @Synchronized
    fun topShortcuts(playlists: List<SimplePlaylist>): List<PlaylistShortcut> {
        val stored = readShortcuts()
        val current = LinkedHashMap<Long, PlaylistShortcut>()
        for (playlist in playlists) {
            val frequency = stored[playlist.id]?.frequency ?: 0L
            current[playlist.id] = PlaylistShortcut(playlist.id, playlist.name, playlist.image, frequency)
        }
        shortcutsCache.writeToCache(current)
        return current.values.sortedByDescending { it.frequency }.take(3)
    }

    /** Publishes the top playlists as dynamic shortcuts; pinned ones of removed playlists are disabled. */
    fun updateShortcuts(playlists: List<SimplePlaylist>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            publish(topShortcuts(playlists))
        }
    }

    @RequiresApi(Build.VERSION_CODES.N_MR1)
    private fun publish(shortcuts: List<PlaylistShortcut>) {
        val shortcutManager = context.getSystemService(ShortcutManager::class.java) ?: return
        val infos = shortcuts.map { shortcut -> shortcutInfo(shortcut) }
        val ids = readShortcuts().keys.map { it.toString() }.toSet()
        val removed = shortcutManager.pinnedShortcuts.map { it.id }.filter { it !in ids }
        if (removed.isNotEmpty()) {
            shortcutManager.disableShortcuts(removed, context.getString(R.string.shortcut_playlist_removed))
        }
        shortcutManager.dynamicShortcuts = infos
    }

    @RequiresApi(Build.VERSION_CODES.N_MR1)
    private fun shortcutInfo(shortcut: PlaylistShortcut): ShortcutInfo {
        val intent = Intent(context, NavigationActivity::class.java)
            .setAction(ShortcutActions.OPEN_PLAYLIST)
            .putExtra("extra_shortcut", shortcut.id)
        val label = shortcut.name.ifEmpty { "Playlist" }
        // Loading blocks until the image is ready, so this runs on the shortcuts scheduler.
        val icon = try {
            Icon.createWithBitmap(
                Glide.with(context).asBitmap().load(shortcut.imageUrl).circleCrop().submit().get()
            )
        } catch (e: Exception) {
            Icon.createWithResource(context, R.drawable.playlist_placeholder)
        }
        return ShortcutInfo.Builder(context, shortcut.id.toString())
            .setIntent(intent)
            .setShortLabel(label)
            .setLongLabel(label)
            .setIcon(icon)
            .build()
    }
}
