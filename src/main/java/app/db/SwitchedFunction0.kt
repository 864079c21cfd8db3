/*
 * Builds an object only when invoked, picking the branch by the integer code in function and
 * casting the stored payload to the type that branch needs. A caller pairs one payload with one
 * code. On each call, invoke reads both fields and returns a fragment, a Config, a snackbar view
 * or a network client, or runs a callback and returns Unit. Nothing is cached, so every call
 * builds a fresh result.
 */
package app.db

import android.os.Bundle
import app.dravomex.Config
import app.music.MusicFragment
import com.qualarel.zumba.R
import app.binding.factory.SwitchingFunction0
import app.category.CategoryContainerFragmentFactory
import com.qualarel.zumba.view.categories.CategoryParams
import app.effects.AddVideoFragment
import app.effects.PlaylistAction
import coil3.network.okhttp.asNetworkClient
import app.music2.AiRecommendedSongItem
import app.playlist.sheet2.PlaylistActionsBottomSheet
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment
import com.qualarel.zumba.api.model.BasicPlaylistInfo
import com.qualarel.zumba.view.base.WrapperActivity
import com.meldetor.player.audio.model.PlaylistContainerMeta
import com.meldetor.shared.api.model.Category
import okhttp3.Call

/**
 * Zero-argument function that runs one of several actions on [payload], chosen by [function].
 */
class SwitchedFunction0(@JvmField val payload: Any?, @JvmField val function: Int) : () -> Any? {

    /**
     * Each branch casts payload with as, so a payload of the wrong type for its code throws
     * ClassCastException.
     */
    override fun invoke(): Any? {
        val payload = this.payload
        return when (function) {
            10 -> {
                val category = payload as Category
                val mediaParams = CategoryParams(category.id, category.isVideoCategory)
                CategoryContainerFragmentFactory.newInstance(mediaParams)
            }
            14 -> {
                val musicFragment = payload as MusicFragment
                // Every text value comes from the fragment's string resources, so the fragment
                // needs an attached context when this runs.
                Config(musicFragment.getString(R.string.music_mixes), musicFragment.getString(R.string.music_landing_screen_title), musicFragment.getString(R.string.choose_music_category), R.drawable.zumba_music_landing_mix_icon, musicFragment.getString(R.string.choose_song_and_add_to_playlist), allContentTitle = musicFragment.getString(R.string.choose_playlist_to_start_dancing), allContentIconId = R.drawable.zumba_music_landing_header_icon)
            }
            20 -> {
                val playlistContainerMeta = payload as PlaylistContainerMeta
                // The meta id is converted with toLong() before it is passed to the details
                // fragment.
                PlaylistDetailsFragment.Companion.newInstance(playlistContainerMeta.id.toLong(), playlistContainerMeta.isUserPlaylist, playlistContainerMeta.image)
            }
            // Both requireActivity and the cast throw unless the sheet is attached to a
            // WrapperActivity.
            23 -> ((payload as PlaylistActionsBottomSheet).requireActivity() as WrapperActivity).snackbarView
            24 -> {
                val id = (payload as BasicPlaylistInfo).id
                val action = PlaylistAction.ADD
                val addVideoFragment = AddVideoFragment()
                // The playlist id and the Serializable action enum travel in the arguments Bundle,
                // so they survive fragment recreation.
                val bundle2 = Bundle()
                bundle2.putLong("arg_playlist_id", id)
                bundle2.putSerializable("arg_action", action)
                addVideoFragment.arguments = bundle2
                addVideoFragment
            }
            26 -> {
                // The payload is itself a deferred function, so it is invoked first to get the
                // Call.Factory, which Coil's asNetworkClient then wraps.
                val factory = (payload as SwitchingFunction0).invoke() as Call.Factory
                factory.asNetworkClient()
            }
            else -> {
                // Any code not listed above lands here.
                val aiRecommendedSongItem = payload as AiRecommendedSongItem
                aiRecommendedSongItem.onChecked.invoke(aiRecommendedSongItem.musicItem)
                Unit
            }
        }
    }
}
