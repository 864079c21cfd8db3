/*
 * Builds list rows for many different screens through one adapter delegate. Each instance is
 * created with its owning screen and a number: accepts() uses that number to claim one adapter
 * item class, and createViewHolder() uses it again to inflate a layout and pick the matching view
 * holder. The owner is kept as Any and cast only inside createViewHolder, to get the image loader
 * or other dependency that the holder needs. Most branches inflate a generated binding, but
 * viewTypes 5 and 7 look up each child view by ID themselves and throw NullPointerException naming
 * the first one that is missing.
 */
package app.dispatch3

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import app.ui.binding.RalneTixItemBinding
import app.ui.binding.SwipeExtendedBinding
import app.ui.binding.SwipeItemBinding

import androidx.viewbinding.ViewBindings as ChildViews

import app.playlists2.PlaylistViewHolder
import app.playlists2.SimplePlaylistItem
import app.playlists2.ViewConfig

import app.soundeffect2.SoundEffectAdapterItem

import playlist.ui.PlaylistAdapterViewHolder
import playlist.ui.PlaylistHeaderAdapterItem

import com.qualarel.gameplay.widgets.StarsView
import com.qualarel.zumba.R

import video.VolumeVideoFragment
import volume.video.VolumeVideoFragment as VideoSectionFragment

import ralnetix.ChoreoRalneTixAdapterItem as ChoreoRalneTixItem
import ralnetix.ChoreoChallengeVideosFragment

import app.home2.HomePlaylistAdapterItem
import app.home2.HomeFragment
import app.soundeffect2.MixedItemViewHolder
import app.ui.binding.CardImageTextBinding
import app.ui.binding.PreferenceLayoutBinding
import androidx.cardview.widget.CardView



import app.video.section.VideoItemViewModel
import audioplayer.PlaylistItemModel
import app.video4.VideoViewHolder

import app.sollaro.SollaRoItem

import app.videoplaylist.VideoPlaylistFragment
import app.videoplaylist.VideoPlaylistItem

import app.actions2.PlaylistsFragment
import app.actions2.PlaylistItemWithActions
import app.actions2.PlaylistItemViewHolder


import app.playlist.add.AddToPlaylistFragment as AddToPlaylistFragment2
import app.playlist.add.MediaRecord

import managers.adapter.AdapterDelegate
import managers.adapter.AdapterItem
import managers.adapter.ManagerViewHolder

// viewType selects the item type and the owner (fragment or activity) this delegate serves.
class ItemViewFactory(
    private val owner: Any,
    private val viewType: Int,
) : AdapterDelegate {

    /**
     * viewTypes 3, 4, 9 and 12 all match VideoItemViewModel and differ only in the owner they cast
     * to and the holder they build. Any viewType outside 0..13 falls through to PlaylistItemWithActions.
     */
    override fun accepts(item: AdapterItem): Boolean = when (viewType) {
        // AddToPlaylistFragment in this package builds its adapter with viewType 0, so its list
        // shows SimplePlaylistItem rows.
        0 -> item is SimplePlaylistItem
        1 -> item is SoundEffectAdapterItem
        2 -> item is PlaylistHeaderAdapterItem
        3 -> item is VideoItemViewModel
        4 -> item is VideoItemViewModel
        5 -> item is ChoreoRalneTixItem
        6 -> item is PlaylistItemModel
        7 -> item is HomePlaylistAdapterItem
        9 -> item is VideoItemViewModel
        // Matches only MediaRecord, which createViewHolder pairs with the app.playlist.add
        // AddToPlaylistFragment, imported as AddToPlaylistFragment2.
        10 -> item is MediaRecord
        11 -> item is SollaRoItem
        12 -> item is VideoItemViewModel
        13 -> item is VideoPlaylistItem
        else -> item is PlaylistItemWithActions
    }

    /**
     * The holder reads its loader or other dependency from owner at call time, so an owner with
     * lateinit injected fields must be injected before the list creates its first row. An owner of
     * the wrong type shows up here as a ClassCastException.
     */
    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
    ): ManagerViewHolder {
        // The when matches by value, so the branches need not be in numeric order. viewTypes 2, 6
        // and 8 have no branch of their own and are built by else, which casts owner to
        // app.actions2.PlaylistsFragment.
        return when (viewType) {
            0 -> {
                val binding = SwipeItemBinding.inflate(layoutInflater, parent)
                // Casts owner to this package's AddToPlaylistFragment, whose injected imageLoader
                // feeds the holder; viewTypes 0 and 10 both pass ViewConfig(true, true).
                PlaylistViewHolder(
                    binding,
                    (owner as AddToPlaylistFragment).imageLoader,
                    viewConfig = ViewConfig(true, true),
                )
            }

            // The sound effect dialog's tiles (SoundEffectDialog).
            1 -> MixedItemViewHolder(
                PreferenceLayoutBinding.inflate(layoutInflater, parent, false),
                (owner as app.soundeffect2.SoundEffectDialog).imageLoader,
            )

            // Casts owner to video.VolumeVideoFragment. viewType 4 below uses the class of the
            // same name from volume.video, imported as VideoSectionFragment, with the same layout
            // and placeholder.
            3 -> VideoViewHolder(
                binding = SwipeExtendedBinding.inflate(layoutInflater, parent, false),
                imageLoader = (owner as VolumeVideoFragment).imageLoader,
                placeholderId = R.drawable.card_vertical_story,
            )

            // Identical to viewType 3 apart from the owner class it casts to.
            4 -> VideoViewHolder(
                binding = SwipeExtendedBinding.inflate(layoutInflater, parent, false),
                imageLoader = (owner as VideoSectionFragment).imageLoader,
                placeholderId = R.drawable.card_vertical_story,
            )

            // Binds ralne_tix_item by hand, looking up each child by ID in a fixed order; the
            // first child that is missing ends the chain.
            5 -> {
                val itemView = layoutInflater.inflate(R.layout.ralne_tix_item, parent, false)
                // missingId always holds the ID that is about to be looked up, so the throw below
                // names the view that returned null. For example, if the icon and image are found
                // but the rating layout is not, it holds challenge_video_rating_layout.
                var missingId = R.id.challenge_video_icon
                val iconImageView: AppCompatImageView? = ChildViews.findChildViewById(itemView, R.id.challenge_video_icon)
                if (iconImageView != null) {
                    missingId = R.id.challenge_video_image
                    val imageView: AppCompatImageView? = ChildViews.findChildViewById(itemView, R.id.challenge_video_image)
                    if (imageView != null) {
                        missingId = R.id.challenge_video_rating_layout
                        val ratingLayout: LinearLayout? = ChildViews.findChildViewById(itemView, R.id.challenge_video_rating_layout)
                        if (ratingLayout != null) {
                            missingId = R.id.challenge_video_stars
                            val starsView: StarsView? = ChildViews.findChildViewById(itemView, R.id.challenge_video_stars)
                            if (starsView != null) {
                                missingId = R.id.challenge_video_subtitle
                                val subtitleTextView: TextView? = ChildViews.findChildViewById(itemView, R.id.challenge_video_subtitle)
                                if (subtitleTextView != null) {
                                    missingId = R.id.challenge_video_title
                                    val titleTextView: TextView? = ChildViews.findChildViewById(itemView, R.id.challenge_video_title)
                                    if (titleTextView != null) {
                                        // Reached only when all six children are present; the cast
                                        // throws ClassCastException if the layout's root is not a
                                        // FrameLayout.
                                        val rootView = itemView as FrameLayout
                                        val binding = RalneTixItemBinding(
                                            rootView,
                                            iconImageView,
                                            imageView,
                                            ratingLayout,
                                            starsView,
                                            subtitleTextView,
                                            titleTextView,
                                        )
                                        // Returns straight out of createViewHolder and skips the
                                        // throw. This holder takes ChoreoChallengeVideosFragment's
                                        // dataLoader rather than an image loader.
                                        return PlaylistAdapterViewHolder(
                                            binding,
                                            (owner as ChoreoChallengeVideosFragment).dataLoader,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns missingId into a
                // resource name for the message.
                throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
            }

            // The owner is the AddToPlaylistFragment from app.playlist.add, and its repository
            // goes into the imageLoader slot; the holder's viewType is set to 1.
            10 -> PlaylistViewHolder(
                binding = SwipeItemBinding.inflate(layoutInflater, parent),
                imageLoader = (owner as AddToPlaylistFragment2).repository,
                viewConfig = ViewConfig(true, true),
                viewType = 1,
            )

            // The available videos of a video playlist's details (VideoPlaylistDetailsFragment's PlaylistVideoItem rows).
            12 -> VideoViewHolder(
                binding = SwipeExtendedBinding.inflate(layoutInflater, parent, false),
                imageLoader = (owner as app.playback2.VideoPlaylistDetailsFragment).imageLoaderProvider.get() as app.image.ImageLoader,
                placeholderId = R.drawable.card_vertical_story,
            )

            // Uses the same lookup chain as viewType 5, here for cardview_image_text, with two
            // children and a CardView root.
            7 -> {
                val itemView = layoutInflater.inflate(R.layout.cardview_image_text, parent, false)
                // Starts at the first ID checked and is set to textView before that lookup, so the
                // throw names whichever child is absent.
                var missingId = R.id.imageLoader
                val imageView: AppCompatImageView? = ChildViews.findChildViewById(itemView, R.id.imageLoader)
                if (imageView != null) {
                    missingId = R.id.textView
                    val textView: TextView? = ChildViews.findChildViewById(itemView, R.id.textView)
                    if (textView != null) {
                        val rootView = itemView as CardView
                        val binding = CardImageTextBinding(rootView, imageView, textView)
                        // Returns from createViewHolder with HomeFragment's imageLoader, so the
                        // throw below runs only when a child is missing.
                        return MixedItemViewHolder(
                            binding,
                            (owner as HomeFragment).imageLoader,
                        )
                    }
                }
                throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
            }

            // The favourite videos list (FavouriteVideosFragment).
            9 -> VideoViewHolder(
                binding = SwipeExtendedBinding.inflate(layoutInflater, parent, false),
                imageLoader = (owner as app.favourites.FavouriteVideosFragment).imageLoader,
                placeholderId = R.drawable.card_vertical_story,
            )

            // A choreo's steps (SollaRoActivity), one row per SollaRoItem.
            11 -> app.sollaro.SollaRoViewHolder(
                app.ui.binding.ChoreoStepLayoutBinding.inflate(layoutInflater, parent, false),
                (owner as com.qualarel.zumba.view.music.sollaro.SollaRoActivity).imageLoader,
            )

            // VideoPlaylistFragment's playlistActions goes into the imageLoader slot, with
            // ViewConfig(false, false) and the holder's viewType set to 2.
            13 -> PlaylistViewHolder(
                binding = SwipeItemBinding.inflate(layoutInflater, parent),
                imageLoader = (owner as VideoPlaylistFragment).playlistActions,
                viewConfig = ViewConfig(false, false),
                viewType = 2,
            )

            else -> PlaylistItemViewHolder(
                binding = SwipeItemBinding.inflate(layoutInflater, parent),
                imageLoader = (owner as PlaylistsFragment).imageLoader,
                viewConfig = ViewConfig(false, false),
            )
        }
    }
}
