/*
 * Builds or runs one of several app objects on demand, picking the branch from kind and casting
 * value to what that branch needs. Branches construct helpers, services, fragments and views, send
 * fixed events or retries to screens, format log text, or read a local store; kind 0 opens a
 * database helper and kind 14 fetches through a cache store. Kinds without a branch return null.
 */
package app.database2

import addmusic.AddMusicFragment
import addmusic.PlaylistAction
import android.app.Activity
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import androidx.core.os.bundleOf
import app.base.PopableActivity
import app.cache3.StoreCallback
import app.cache3.StoreParams
import app.common.SharedProvider
import app.content.ContentType
import app.datastore.LocalStore
import app.dispatch5.MediaHolder
import features.FeatureFlag
import app.holders.ReferenceHolder
import app.main2.BaseNavigationActivity
import app.options.ServiceOptions
import app.playback2.PlaylistDetailsViewHolder
import app.playback2.VideoPlaylistDetailsFragment
import app.playlist7.PlaylistViewModel
import app.rewind.ViewModelScreen
import app.screens.ScreenName
import app.effects.SearchEvent
import app.search5.SearchScreen
import app.search5.SearchUiState
import app.search6.VideoSearchEvent
import app.search6.VideoSearchScreen
import app.search6.VideoSearchTabState
import app.search7.SearchViewEvent
import app.search7.SearchViewModel
import app.startup.AppServices
import app.tracking.trackClick
import app.user.TrackedUser
import app.videoplaylist.VideoPlaylistFragment
import com.appsflyer.deeplink.DeepLinkResult
import com.qualarel.zumba.App
import com.qualarel.zumba.api.model.SimplePlaylist
import com.qualarel.zumba.api.model.SimpleVideoPlaylist
import java.io.File
import kotlin.time.Duration.Companion.milliseconds

class ProviderSupplierUncalled(val value: Any?, val kind: Int) : Function0<Any?> {
  override fun invoke(): Any? {
    when (kind) {
      0 -> {
          val config = value as DatabaseConfig
          val helper: SQLiteOpenHelper
          // A non-null name with useNoBackupDirectory set becomes an absolute path under
          // noBackupFilesDir; every other config passes name unchanged.
          if (config.name != null && config.useNoBackupDirectory) {
              val noBackupFilesDir = config.context.noBackupFilesDir
              val absolutePath = File(noBackupFilesDir, config.name).absolutePath
              helper = DatabaseOpenHelper(config.context, absolutePath, ReferenceHolder(4), config.callback, config.allowDataLossOnRecovery)
          } else {
              helper = DatabaseOpenHelper(config.context, config.name, ReferenceHolder(4), config.callback, config.allowDataLossOnRecovery)
          }
          // The write-ahead logging setting is applied before the helper is returned, so callers
          // receive it already configured.
          helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
          return helper
      }
      1 -> {
          val app = value as App
          return AppServices(SharedProvider(23), ServiceOptions(), app)
      }
      2 -> {
          // requireView throws IllegalStateException when the fragment has no view, so this branch
          // must run while the view exists.
          return PlaylistDetailsViewHolder((value as VideoPlaylistDetailsFragment).requireView())
      }
      3 -> {
          (value as SearchScreen).retry()
          return Unit
      }
      4 -> {
          (value as SearchUiState).onEvent(SearchEvent)
          return Unit
      }
      5 -> {
          return "Set user " + (value as TrackedUser)
      }
      6 -> {
          (value as VideoSearchScreen).retry()
          return Unit
      }
      7 -> {
          (value as VideoSearchTabState).onEvent(VideoSearchEvent)
          return Unit
      }
      10 -> {
          // The double cast throws ClassCastException unless the activity is a
          // BaseNavigationActivity.
          val activity = value as Activity
          ((activity as PopableActivity) as BaseNavigationActivity).handleBackPress()
          return Unit
      }
      11 -> {
          val action = value as PlaylistAction
          val fragment = AddMusicFragment()
          // playlist_item is stored as null, so the fragment receives only the action.
          fragment.arguments = bundleOf("playlist_action" to action, "playlist_item" to null)
          return fragment
      }
      13 -> {
          (value as ViewModelScreen).requireActivity().finish()
          return Unit
      }
      14 -> {
          val params = value as StoreParams
          // The key is the prefix plus cacheKey.id, and cacheTime is converted through its
          // TimeUnit to a Duration: cacheTime 5 in MINUTES gives 300000 ms, a five-minute
          // Duration.
          return params.cacheStore.storeCacheOrRequest(
              StoreCallback(params, 0),
              "StoreCacheOrRequestObservable_" + params.cacheKey.id,
              params.cacheTimeUnit.toMillis(params.cacheTime).milliseconds,
              params.options,
              StoreCallback(params, 1),
          )
      }
      15 -> {
          return "Deeplink found " + (value as DeepLinkResult)
      }
      16 -> {
          val file = File(((value as MediaHolder).owner as Context).cacheDir, "video_player")
          // mkdirs returns false when the directory already exists, and either way the same File
          // is returned.
          file.mkdirs()
          return file
      }
      17 -> {
          (value as SearchViewModel).onEvent(SearchViewEvent)
          return Unit
      }
      18 -> {
          return (value as LocalStore).load()
      }
    }
    return null
  }
}
