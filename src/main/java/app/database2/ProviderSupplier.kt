package app.database2

import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment
import createplaylist.CreatePlaylistOrigin
import features.FeatureFlag
import app.playback2.VideoPlaylistDetailsFragment
import app.playlist7.PlaylistViewModel
import app.playlist2.PlaylistType
import app.videoplaylist.VideoPlaylistFragment
import com.qualarel.zumba.api.model.SimplePlaylist
import com.qualarel.zumba.api.model.SimpleVideoPlaylist

/** Produces the value selected by [kind], built from [value]. */
class ProviderSupplier(val value: Any?, val kind: Int) : Function0<Any?> {
  /**
   * Each kind casts value to one fixed type, and a wrong type throws ClassCastException.
   */
  override fun invoke(): Any? {
    when (kind) {
      8 -> {
          val fragment = value as VideoPlaylistFragment
          fragment.analytics.trackCreatePlaylistClicked(CreatePlaylistOrigin.PLAYLIST_LIST, PlaylistType.VIDEO, false)
          // Loading is shown before the refresh request is emitted.
          // (As the music twin app.actions2.PlaylistsFragment: the search field loses focus, then the create action goes out.)
          fragment.clearSearchFocus()
          fragment.viewModel.actionRelay.onNext(Unit)
          return Unit
      }
      9 -> {
          return VideoPlaylistDetailsFragment.newInstance((value as SimpleVideoPlaylist).id)
      }
      12 -> {
          return (value as PlaylistViewModel).featuresManager.isFeatureEnabled(FeatureFlag.AI_MUSIC)
      }
      19 -> {
          return PlaylistDetailsFragment.newInstance((value as SimplePlaylist).id, true, null)
      }
      else -> {
          // An unknown kind returns value unchanged.
          return value
      }
    }
  }
}
