/*
 * Supplies one value per caseIndex, taken from whatever object the FragmentHolder holds: an
 * activity's intent extra, an entry in a fragment's arguments bundle, an Android object derived
 * from an Activity, the application context, or a click stream from a fragment's view. get() casts
 * holderOuter.instance to the type its case expects and reads a fixed key, so the holder must
 * already hold that type and, for fragment cases, the arguments must be set before get() runs.
 * Nothing is cached, so each call reads again. Required values are forced non-null with !! and
 * Preconditions, while a few cases fall back to a default or pass a nullable value to toOption.
 */
package app.playlist

import android.app.Activity
import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import com.qualarel.zumba.App
import com.qualarel.zumba.api.model.BasicPlaylistInfo
import com.qualarel.zumba.api.model.CategoryError
import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.view.music.playlist.reorder.MusicPlaylistReorderActivity
import com.qualarel.zumba.view.playlist.add.AddToPlaylistActivity
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectActivity
import com.qualarel.zumba.view.playlist.tempo.AdjustTempoActivity
import com.qualarel.zumba.view.playlist.trim.TrimActivity
import com.qualarel.zumba.view.playlist.volume.PlaylistVolumeActivity
import com.meldetor.shared.api.model.Category
import com.meldetor.shared.api.model.Video
import com.meldetor.shared.interfaces.MusicItem
import androidx.fragment.app.FragmentActivity
import app.camera.getParcelableExtraCompat
import app.either.ObservableExtensions
import dagger.internal.Preconditions
import app.soundeffect2.SoundEffectDialog
import app.navigation.FragmentArguments
import androidx.core.os.BundleCompat
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment
import app.category.CategoryContainerFragment
import com.qualarel.zumba.view.categories.CategoryParams
import app.music.category.CategoryDetailsFragment
import video.VideoCategoryDetailsFragment
import app.volume.VolumeDetailsFragment
import com.qualarel.zumba.view.categories.list.CategoriesListFragment
import app.playlist.sheet.PlaylistBottomSheetFragment
import app.crossfade.CrossfadeDialogFragment
import app.video.bottomsheet.PlaylistVideoBottomSheet
import app.video.bottomsheet.PushVideoBottomSheet
import app.video.bottomsheet.RelatedSongBottomSheet
import app.inject.Provider2
import app.inject.FragmentHolder
import com.jakewharton.rxbinding4.view.clicks
import com.qualarel.zumba.R

/**
 * Provides a value read from the held activity, fragment or application;
 * which value is chosen by [caseIndex].
 */
class ExtraProvider(
    target: FragmentHolder,
    val caseIndex: Int
) : Provider2 {

    /**
     * Kept so that get() reads the holder's current instance on every call rather than one
     * captured at construction.
     */
    val holderOuter = target

    /**
     * Each branch casts holderOuter.instance to its own expected type, so a holder carrying any
     * other type makes that branch throw ClassCastException. Every index outside 0 to 28,
     * negatives included, falls to the last branch.
     */
    override fun get(): Any? = when (caseIndex) {
        0 -> {
            val activity = holderOuter.instance as MusicPlaylistReorderActivity
            // A missing extra yields -1, the same default as cases 19 and 23.
            activity.intent.getLongExtra("playlist_id", -1)
        }
        1 -> {
            val activity = holderOuter.instance as MusicPlaylistReorderActivity
            // An absent session id becomes an empty string rather than null.
            activity.intent.getStringExtra("session_id") ?: ""
        }
        2 -> {
            val activity = holderOuter.instance as AddToPlaylistActivity
            val intent = activity.intent
            // The !! throws NullPointerException when the extra is absent, so the Preconditions
            // check below only ever receives a non-null value; the same holds in each case that
            // combines the two.
            val result =
                intent.getParcelableExtraCompat("extra_music_to_add_json", MusicItem::class.java)!!
            Preconditions.checkNotNullFromProvides(result)
            result
        }
        3 -> {
            val activity = holderOuter.instance as SoundEffectActivity
            val intent = activity.intent
            val result = intent.getParcelableExtraCompat("extras_playlist_song", PlaylistItem::class.java)!!
            Preconditions.checkNotNullFromProvides(result)
            result
        }
        4 -> {
            val activity = holderOuter.instance as SoundEffectActivity
            // Defaults to 0, unlike cases 0, 19 and 23, which default to -1: with no
            // "extras_playlist_id" extra this case yields 0, not -1.
            activity.intent.getLongExtra("extras_playlist_id", 0)
        }
        5 -> {
            val fragment = holderOuter.instance as SoundEffectDialog
            // requireArguments() throws IllegalStateException when the fragment has no arguments
            // bundle; the same applies in every fragment case.
            val arguments = fragment.requireArguments()
            val songExtra = BundleCompat.getParcelable(
                arguments,
                "extras_playlist_song",
                PlaylistItem::class.java
            )
            val result = songExtra!!
            Preconditions.checkNotNullFromProvides(result)
            result
        }
        6 -> {
            val fragment = holderOuter.instance as PlaylistDetailsFragment
            // getString can return null, so this case provides null when the URL was never put in
            // the arguments.
            fragment.requireArguments().getString("extra_playlist_image_url")
        }
        7 -> {
            val fragment = holderOuter.instance as PlaylistDetailsFragment
            // A missing flag reads as true.
            fragment.requireArguments().getBoolean("extra_is_user_playlist", true)
        }
        8 -> {
            val fragment = holderOuter.instance as PlaylistDetailsFragment
            // A missing id reads as -1L.
            fragment.requireArguments().getLong("extra_playlist_id", -1L)
        }
        9 -> {
            val fragment = holderOuter.instance as CategoryContainerFragment
            val arguments = fragment.requireArguments()
            // Read as a Serializable, not a Parcelable; cases 10, 11 and 16 read the same
            // "extra_category_params" key from other fragment types.
            val categoryParams = BundleCompat.getSerializable(
                arguments,
                "extra_category_params",
                CategoryParams::class.java
            )
            val result = categoryParams!!
            Preconditions.checkNotNullFromProvides(result)
            result
        }
        10 -> {
            val fragment = holderOuter.instance as CategoryDetailsFragment
            val arguments = fragment.requireArguments()
            val categoryParams = BundleCompat.getSerializable(
                arguments,
                "extra_category_params",
                CategoryParams::class.java
            )
            val result = categoryParams!!
            Preconditions.checkNotNullFromProvides(result)
            result
        }
        11 -> {
            val fragment = holderOuter.instance as VideoCategoryDetailsFragment
            val arguments = fragment.requireArguments()
            val categoryParams = BundleCompat.getSerializable(
                arguments,
                "extra_category_params",
                CategoryParams::class.java
            )
            val result = categoryParams!!
            Preconditions.checkNotNullFromProvides(result)
            result
        }
        12 -> {
            val app = holderOuter.instance as App
            // Yields the App's applicationContext rather than the App instance itself.
            provideApplicationContext(app)
        }
        13 -> {
            val activity = holderOuter.instance as Activity
            // Needs only an Activity, so cases 13 and 14 accept any Activity subclass as the
            // holder.
            val result: LayoutInflater = LayoutInflater.from(activity)
            Preconditions.checkNotNullFromProvides(result)
            result
        }
        14 -> {
            val activity = holderOuter.instance as Activity
            val result: android.content.res.Resources = activity.getResources()
            Preconditions.checkNotNullFromProvides(result)
            result
        }
        15 -> {
            val activity = holderOuter.instance as Activity
            // The holder must be a FragmentActivity; otherwise this
            // second cast throws ClassCastException.
            val playerContext = activity as FragmentActivity
            val result: FragmentManager = playerContext.supportFragmentManager
            Preconditions.checkNotNullFromProvides(result)
            result
        }
        16 -> {
            val fragment = holderOuter.instance as VolumeDetailsFragment
            val arguments = fragment.requireArguments()
            val categoryParams = BundleCompat.getSerializable(
                arguments,
                "extra_category_params",
                CategoryParams::class.java
            )
            val result = categoryParams!!
            Preconditions.checkNotNullFromProvides(result)
            result
        }
        17 -> {
            val fragment = holderOuter.instance as CategoriesListFragment
            val arguments = fragment.requireArguments()
            // No !! here, unlike the required cases: a missing error reaches toOption as null, so
            // its absence is passed on instead of throwing.
            val errorExtra = BundleCompat.getParcelable(
                arguments,
                "extras_category_error",
                CategoryError::class.java
            ) as Parcelable?
            ObservableExtensions.toOption(errorExtra)
        }
        18 -> {
            val fragment = holderOuter.instance as CategoriesListFragment
            val arguments = fragment.requireArguments()
            // Same handling as case 17, but for the category stored under "extras_category".
            val categoryExtra = BundleCompat.getParcelable(
                arguments,
                "extras_category",
                Category::class.java
            ) as Parcelable?
            ObservableExtensions.toOption(categoryExtra)
        }
        19 -> {
            val activity = holderOuter.instance as AdjustTempoActivity
            // A missing id yields -1; the key must match the hyphenated key the launching intent
            // used.
            activity.intent.getLongExtra("adjust-tempo-playlist-id", -1)
        }
        20 -> {
            val activity = holderOuter.instance as AdjustTempoActivity
            val intent = activity.intent
            // Same !! behaviour: the item is required, and a missing one throws.
            val result = intent.getParcelableExtraCompat("adjust-tempo-playlist-item", PlaylistItem::class.java)!!
            Preconditions.checkNotNullFromProvides(result)
            result
        }
        21 -> {
            val activity = holderOuter.instance as TrimActivity
            val intent = activity.intent
            val result = intent.getParcelableExtraCompat("extras_playlist_song", PlaylistItem::class.java)!!
            Preconditions.checkNotNullFromProvides(result)
            result
        }
        22 -> {
            val activity = holderOuter.instance as TrimActivity
            // Mirrors case 4 for TrimActivity: same key and the same 0 default.
            activity.intent.getLongExtra("extras_playlist_id", 0)
        }
        23 -> {
            val activity = holderOuter.instance as PlaylistVolumeActivity
            activity.intent.getLongExtra("playlist_id", -1)
        }
        24 -> {
            val fragment = holderOuter.instance as PlaylistBottomSheetFragment
            val arguments = fragment.requireArguments()
            val basicPlaylistInfo = BundleCompat.getParcelable(
                arguments,
                "basic_playlist_info",
                BasicPlaylistInfo::class.java
            )
            val result = basicPlaylistInfo!!
            Preconditions.checkNotNullFromProvides(result)
            result
        }
        25 -> {
            val fragment = holderOuter.instance as PlaylistBottomSheetFragment
            // requireView() throws unless the fragment's view exists, so this case may only be
            // resolved after the view is created; the !! fails if the layout has no view with that
            // id.
            val view: android.view.View = fragment.requireView().findViewById<android.view.View>(R.id.zin_playlist_bs_duplicate)!!
            // RxBinding's clicks() sets the view's click listener on subscription, and a second
            // subscription would replace it; share() lets several subscribers use one upstream
            // subscription instead.
            view.clicks().share()
        }
        26 -> {
            val fragment = holderOuter.instance as CrossfadeDialogFragment
            val arguments = fragment.requireArguments()
            // Here "playlist_id" is read as a String, whereas the activity cases read their
            // playlist id as a long; the !! throws if it is absent.
            val result: String = arguments.getString("playlist_id")!!
            Preconditions.checkNotNullFromProvides(result)
            result
        }
        27 -> {
            val fragment = holderOuter.instance as PlaylistVideoBottomSheet
            val arguments = fragment.requireArguments()
            // Cases 27, 28 and the fallback read the same "extra_video" key from three bottom
            // sheet types.
            val videoExtra = BundleCompat.getParcelable(
                arguments,
                "extra_video",
                Video::class.java
            )
            val result = videoExtra!!
            Preconditions.checkNotNullFromProvides(result)
            result
        }
        28 -> {
            val fragment = holderOuter.instance as PushVideoBottomSheet
            val arguments = fragment.requireArguments()
            val videoExtra = BundleCompat.getParcelable(
                arguments,
                "extra_video",
                Video::class.java
            )
            val result = videoExtra!!
            Preconditions.checkNotNullFromProvides(result)
            result
        }
        else -> {
            // Reached by every index not matched above, so any out-of-range caseIndex expects a
            // RelatedSongBottomSheet.
            val fragment = holderOuter.instance as RelatedSongBottomSheet
            val arguments = fragment.requireArguments()
            val videoExtra = BundleCompat.getParcelable(
                arguments,
                "extra_video",
                Video::class.java
            )
            val result = videoExtra!!
            Preconditions.checkNotNullFromProvides(result)
            result
        }
    }

    companion object {

        @JvmStatic
        fun provideApplicationContext(application: App): Context {
            val applicationContext: Context = application.applicationContext
            // Throws if the application context is null, so callers never receive null.
            Preconditions.checkNotNullFromProvides(applicationContext)
            return applicationContext
        }
    }

    constructor(instance: Any?, target: FragmentHolder, caseIndex: Int) : this(target, caseIndex)
}
