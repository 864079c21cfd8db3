/*
 * Builds item view holders by view type for several screens. Each type inflates its layout in one
 * of two ways: it looks up the required child views one at a time, or it uses the binding's own
 * inflate helper. It then pairs the binding with a dependency read from owner, cast to that
 * screen's type. In the manual lookups, missingId names the view about to be searched, so when a
 * lookup returns null the NullPointerException reports that view's resource name. Uncovered view
 * types return null, and the separate predicate matches only DravoMexItem for type 8.
 */
package app.dispatch3
import app.dravomex.DravoMexItem

import android.widget.RelativeLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import app.ui.binding.ChoreoStepLayoutBinding
import app.ui.binding.ImageCardItemBinding
import app.ui.binding.CardImageTextBinding
import app.ui.binding.PlaylistHeaderBinding
import app.ui.binding.PreferenceLayoutBinding
import app.ui.binding.VolumeItemLayoutBinding
import app.soundeffect2.MixedItemViewHolder
import app.soundeffect2.SoundEffectDialog
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment
import com.qualarel.zumba.view.music.sollaro.SollaRoActivity
import com.qualarel.zumba.view.playlist.volume.PlaylistVolumeActivity
import com.google.android.material.slider.Slider
import app.home2.HomeFragment
import app.dravomex.BaseLandingFragment
import app.favourites.FavouriteVideosFragment
import app.favourites.FavouriteVideoViewHolder
import app.sollaro.SollaRoViewHolder
import app.playback2.VideoPlaylistDetailsFragment

// Cases of ItemViewFactory that no caller selects, moved verbatim.
private fun ItemViewFactory.uncalledCases(layoutInflater: LayoutInflater, parent: ViewGroup): Any? {
    return when (viewType) {
            // Type 1 needs an image view and a text view under a LinearLayout root, which is
            // passed to the binding twice; the holder also gets the dialog's image loader.
            1 -> {
                val itemView = layoutInflater.inflate(R.layout.preference_layout, parent, false)
                val rootView = itemView as LinearLayout
                // missingId is reassigned before each lookup. For example, when the image is
                // present but the text view is absent, it holds preference_textView when the throw
                // is reached.
                var missingId = R.id.preference_imageView
                val imageView: AppCompatImageView? = ChildViews.findChildViewById(itemView, R.id.preference_imageView)
                if (imageView != null) {
                    missingId = R.id.preference_textView
                    val textView: TextView? = ChildViews.findChildViewById(itemView, R.id.preference_textView)
                    if (textView != null) {
                        val binding = PreferenceLayoutBinding(rootView, rootView, imageView, textView)
                        return MixedItemViewHolder(
                            binding,
                            (owner as SoundEffectDialog).imageLoader,
                        )
                    }
                }
                // Reached only when a lookup returned null; the message uses the resource name of
                // whichever id failed first.
                throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
            }

            // Type 2 requires the description, name and switch views, checked in that order; the
            // holder also gets the fragment's preferences.
            2 -> {
                val itemView = layoutInflater.inflate(R.layout.playlist_header, parent, false)
                var missingId = R.id.playlist_header_description
                val descriptionTextView: TextView? = ChildViews.findChildViewById(itemView, R.id.playlist_header_description)
                if (descriptionTextView != null) {
                    missingId = R.id.playlist_header_name
                    val nameTextView: TextView? = ChildViews.findChildViewById(itemView, R.id.playlist_header_name)
                    if (nameTextView != null) {
                        missingId = R.id.playlist_header_switch
                        val switchCompat: SwitchCompat? = ChildViews.findChildViewById(itemView, R.id.playlist_header_switch)
                        if (switchCompat != null) {
                            // The root is cast only after all three views are found, so a root of
                            // the wrong type surfaces as ClassCastException rather than as the
                            // missing-view error.
                            val rootView = itemView as LinearLayout
                            val binding = PlaylistHeaderBinding(rootView, descriptionTextView, nameTextView, switchCompat)
                            return PlaylistAdapterViewHolder(
                                binding,
                                (owner as PlaylistDetailsFragment).preferences,
                            )
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
            }

            // Type 6 checks five views but keeps only three of them. The min and max icons are
            // merely required to exist, while the binding gets the slider, the title, the
            // high-volume icon and the RelativeLayout root, and the holder gets the activity's ui
            // scheduler.
            6 -> {
                val itemView = layoutInflater.inflate(R.layout.volume_item_layout, parent, false)
                var missingId = R.id.volume_slider
                val volumeSlider: Slider? = ChildViews.findChildViewById(itemView, R.id.volume_slider)
                if (volumeSlider != null) {
                    missingId = R.id.volume_min_imageView
                    if (ChildViews.findChildViewById<AppCompatImageView>(itemView, R.id.volume_min_imageView) != null) {
                        missingId = R.id.title_textView
                        val titleTextView: TextView? = ChildViews.findChildViewById(itemView, R.id.title_textView)
                        if (titleTextView != null) {
                            missingId = R.id.volume_max_imageView
                            if (ChildViews.findChildViewById<AppCompatImageView>(itemView, R.id.volume_max_imageView) != null) {
                                missingId = R.id.highvolume_imageView
                                val highvolumeImageView: AppCompatImageView? = ChildViews.findChildViewById(itemView, R.id.highvolume_imageView)
                                if (highvolumeImageView != null) {
                                    val rootView = itemView as RelativeLayout
                                    val binding = VolumeItemLayoutBinding(rootView, volumeSlider, titleTextView, highvolumeImageView)
                                    return MixedItemViewHolder(
                                        binding,
                                        (owner as PlaylistVolumeActivity).uiScheduler,
                                    )
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
            }

            // Type 7 binds a CardView root with its image view and text view, plus the home
            // fragment's image loader.
            7 -> {
                val itemView = layoutInflater.inflate(R.layout.cardview_image_text, parent, false)
                var missingId = R.id.imageLoader
                val imageView: AppCompatImageView? = ChildViews.findChildViewById(itemView, R.id.imageLoader)
                if (imageView != null) {
                    missingId = R.id.textView
                    val textView: TextView? = ChildViews.findChildViewById(itemView, R.id.textView)
                    if (textView != null) {
                        val rootView = itemView as CardView
                        val binding = CardImageTextBinding(rootView, imageView, textView)
                        return MixedItemViewHolder(
                            binding,
                            (owner as HomeFragment).imageLoader,
                        )
                    }
                }
                throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
            }

            // Type 8 lets ImageCardItemBinding.inflate with parent do the child lookups itself;
            // the holder gets the landing fragment's image loader.
            8 -> MixedItemViewHolder(
                ImageCardItemBinding.inflate(layoutInflater, parent),
                (owner as BaseLandingFragment).imageLoader,
            )

            // Types 9 and 12 share the swipe binding, inflated without attaching it to parent.
            // They differ in where the image loader comes from and in the story drawable: the
            // small vertical one here, the wide one for type 12.
            9 -> FavouriteVideoViewHolder(
                binding = SwipeExtendedBinding.inflate(layoutInflater, parent, false),
                imageLoader = (owner as FavouriteVideosFragment).imageLoader,
                storyResId = R.drawable.card_vertical_story_small,
            )

            // Type 11 casts the root to FrameLayout as soon as the image is found and passes that
            // root to the binding twice. The view with id choreo_step_type_textView fills the
            // level slot.
            11 -> {
                val itemView = layoutInflater.inflate(R.layout.choreo_step_layout, parent, false)
                var missingId = R.id.choreo_step_imageView
                val choreoStepImageView: AppCompatImageView? = ChildViews.findChildViewById(itemView, R.id.choreo_step_imageView)
                if (choreoStepImageView != null) {
                    val rootView = itemView as FrameLayout
                    missingId = R.id.choreo_step_title_textView
                    val choreoStepTitleTextView: TextView? = ChildViews.findChildViewById(itemView, R.id.choreo_step_title_textView)
                    if (choreoStepTitleTextView != null) {
                        missingId = R.id.choreo_step_type_textView
                        val choreoStepLevelTextView: TextView? = ChildViews.findChildViewById(itemView, R.id.choreo_step_type_textView)
                        if (choreoStepLevelTextView != null) {
                            missingId = R.id.choreo_step_description_textView
                            val choreoStepDescriptionTextView: TextView? = ChildViews.findChildViewById(itemView, R.id.choreo_step_description_textView)
                            if (choreoStepDescriptionTextView != null) {
                                val binding = ChoreoStepLayoutBinding(
                                    rootView,
                                    choreoStepImageView,
                                    rootView,
                                    choreoStepTitleTextView,
                                    choreoStepLevelTextView,
                                    choreoStepDescriptionTextView,
                                )
                                return SollaRoViewHolder(
                                    binding,
                                    (owner as SollaRoActivity).imageLoader,
                                )
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
            }

            // The image loader is whatever the provider's get() returns at the moment this holder
            // is built.
            12 -> VideoViewHolder(
                binding = SwipeExtendedBinding.inflate(layoutInflater, parent, false),
                imageLoader = (owner as VideoPlaylistDetailsFragment).imageLoaderProvider.get(),
                storyResId = R.drawable.card_vertical_story_wide,
            )

    else -> null
    }
}

// View type 8 of ItemViewFactory.accepts (first-commit name matchesItem), which no caller selects, moved verbatim.
private fun ItemViewFactory.uncalledMatches(item: AdapterItem, viewType: Int): Boolean = when (viewType) {
        // Only view type 8 matches, and only for a DravoMexItem; every other type answers false.
        8 -> item is DravoMexItem
    else -> false
}
