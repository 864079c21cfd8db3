/*
 * Shows the actions of one playlist in a themed bottom sheet. After inflation it enables or dims
 * rows from presenter flags, then routes each presenter stream and each row's click stream through
 * observeWith to a PlaylistSheetActionHandler chosen by an action id. Two lazy values come from
 * PlaylistInfoProvider: the playlist info from the fragment arguments, and the activity's snackbar
 * container that the error paths use. The presenter, analytics and navController fields must be
 * set before onViewCreated runs.
 */
package app.playlist7

import app.analytics2.AnalyticsTracker
import app.common.createViewBinding
import app.main.NavigationState
import app.player.state.BaseLifecycleFragment
import app.resources.ResourceUtils
import app.ui3.UiHelpers
import app.video.bottomsheet.ConsumerAdapter
import com.qualarel.zumba.api.model.BasicPlaylistInfo
import util.lazy.LazyFactory
import kotlin.LazyThreadSafetyMode
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.visibility
import com.qualarel.zumba.R

class MusicPlaylistBottomSheet : BaseLifecycleFragment() {
    companion object {}

    /**
     * Created through BottomSheetBinder.bind, so a layout missing any required child fails with
     * that binder's NullPointerException naming the id.
     */
    private val binding by createViewBinding(BottomSheetBinder::bind)
    /**
     * Read in onViewCreated and by the action handlers. Kotlin throws
     * UninitializedPropertyAccessException if these lateinit fields are read before they are
     * assigned.
     */
    lateinit var presenter: PlaylistViewModel
    lateinit var analytics: AnalyticsTracker
    lateinit var navController: NavigationState

    /**
     * Not synchronized, so it must only be read from one thread. The first read parses the
     * arguments, and later reads return the cached object.
     */
    private val playlistInfoLazy = lazy(LazyThreadSafetyMode.NONE, PlaylistInfoProvider(fragment = this, index = 0))
    var listener: PlaylistSheetListener? = null
    /**
     * Public so that the action handlers can reach the snackbar container from the host activity.
     * It is resolved on first use.
     */
    val rootViewLazy = lazy(LazyThreadSafetyMode.NONE, PlaylistInfoProvider(fragment = this, index = 1))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating through a clone of the inflater tied to this themed context makes the layout
        // resolve its attributes from the sheet style instead of the caller's theme.
        val contextThemeWrapper = ContextThemeWrapper(requireActivity(), R.style.song_bottom_sheet_fragment_style)
        val cloneInContext = inflater.cloneInContext(contextThemeWrapper)
        // The view is not attached here, because the fragment system adds the returned view
        // itself.
        return cloneInContext.inflate(R.layout.music_playlist_bottom_sheet_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val sheetBinding = this.binding
        super.onViewCreated(view, savedInstanceState)
        sheetBinding.title.text = getPlaylistInfo().name

        // Disabled rows are dimmed to alpha 0.4. Android does not deliver taps on a disabled view
        // to the click listeners subscribed below, so those actions cannot fire.
        val rearrangeEnabled = getPresenter().hasMultipleItems
        val rearrange = sheetBinding.rearrange
        rearrange.isEnabled = rearrangeEnabled
        rearrange.alpha = if (getPresenter().hasMultipleItems) 1.0f else 0.4f
        val volumeEnabled = getPresenter().hasMultipleItems
        val volume = sheetBinding.volume
        volume.isEnabled = volumeEnabled
        volume.alpha = if (getPresenter().hasMultipleItems) 1.0f else 0.4f
        // The video-playlist row follows isOneTouch, while rearrange and volume both follow
        // hasMultipleItems.
        val createVideoPlaylistEnabled = getPresenter().isOneTouch
        val createVideoPlaylist = sheetBinding.createVideoPlaylist
        createVideoPlaylist.isEnabled = createVideoPlaylistEnabled
        createVideoPlaylist.alpha = if (getPresenter().isOneTouch) 1.0f else 0.4f

        // The value must be a non-null Boolean. A null or another type makes this cast throw.
        if (getPresenter().dependencies.value as Boolean) {
            val badge = sheetBinding.newWithAi.text
            val drawable = ResourceUtils.getDrawable(badge.context, R.drawable.ai_badge_icon)
            val resources = badge.context.resources
            // At a density of 3.0, 14 dp comes to about 42 px.
            val size = ResourceUtils.dpToPx(14, resources)
            // setCompoundDrawables draws with the drawable's own bounds, so without this square
            // the icon would have zero size and stay invisible.
            drawable.setBounds(0, 0, size, size)
            badge.setCompoundDrawables(drawable, null, null, null)
            UiHelpers.styleBadge(badge, 2, true)
        }

        val shareText = getPresenter().shareText
        // Handler 0 receives the share text. A non-empty text opens the share chooser, an empty
        // one shows an error snackbar, and the sheet is dismissed in both cases.
        observeWith(shareText, ConsumerAdapter(PlaylistSheetActionHandler(this, 0), 8))
        val progress = getPresenter().progress
        val baseProgress = sheetBinding.progress.baseProgress
        // RxBinding's visibility consumer shows the progress frame on true and hides it with GONE
        // on false.
        observeWith(progress, baseProgress.visibility())
        val errors = getPresenter().errors
        // Handler 4 shows each error as a snackbar in the activity container and then closes the
        // sheet.
        observeWith(errors, ConsumerAdapter(PlaylistSheetActionHandler(this, 4), 13))
        val importYoutubeEvents = getPresenter().importYoutubeEvents
        // Handlers 6 and 7 both navigate with the emitted playlist id. They differ only in the
        // second argument passed to the directions.
        observeWith(importYoutubeEvents, ConsumerAdapter(PlaylistSheetActionHandler(this, 6), 14))
        val generateAudioEvents = getPresenter().generateAudioEvents
        observeWith(generateAudioEvents, ConsumerAdapter(PlaylistSheetActionHandler(this, 7), 15))

        val addSong = sheetBinding.addSong
        val addSongClicks = addSong.clicks()
        // Handler 8 logs the add-song event and navigates to the add screen, with the insert
        // position set to the end of the list.
        observeWith(addSongClicks, ConsumerAdapter(PlaylistSheetActionHandler(this, 8), 16))

        val rearrangeClicks = rearrange.clicks()
        observeWith(rearrangeClicks, ConsumerAdapter(PlaylistSheetActionHandler(this, 5), 17))

        val editName = sheetBinding.editName
        val editNameClicks = editName.clicks()
        observeWith(editNameClicks, ConsumerAdapter(PlaylistSheetActionHandler(this, 9), 18))

        val changePicture = sheetBinding.changePicture
        val changePictureClicks = changePicture.clicks()
        observeWith(changePictureClicks, ConsumerAdapter(PlaylistSheetActionHandler(this, 10), 19))

        val duplicate = sheetBinding.duplicate
        val duplicateClicks = duplicate.clicks()
        observeWith(duplicateClicks, ConsumerAdapter(PlaylistSheetActionHandler(this, 11), 20))

        val createVideoPlaylistClicks = createVideoPlaylist.clicks()
        // Action id 12 falls to the handler's default branch, which creates a one-touch playlist
        // and leaves the sheet open.
        observeWith(createVideoPlaylistClicks, ConsumerAdapter(PlaylistSheetActionHandler(this, 12), 7))

        val delete = sheetBinding.delete
        val deleteClicks = delete.clicks()
        observeWith(deleteClicks, ConsumerAdapter(PlaylistSheetActionHandler(this, 1), 9))

        val share = sheetBinding.share
        val shareClicks = share.clicks()
        val shareEvents = shareClicks
        // Share clicks go straight into the presenter's subject. The share intent itself starts
        // only when shareText emits and reaches handler 0 above.
        observeWith(shareEvents, ConsumerAdapter(getPresenter().shareSubject::onNext, 10))

        val crossfade = sheetBinding.crossfade
        val crossfadeClicks = crossfade.clicks()
        // Handlers 2 and 3 open the crossfade dialog and the volume screen respectively.
        observeWith(crossfadeClicks, ConsumerAdapter(PlaylistSheetActionHandler(this, 2), 11))

        val volumeClicks = volume.clicks()
        observeWith(volumeClicks, ConsumerAdapter(PlaylistSheetActionHandler(this, 3), 12))
    }

    @JvmName("analyticsOf")
    fun getAnalytics(): AnalyticsTracker {
        return this.analytics
    }

    fun getPlaylistInfo(): BasicPlaylistInfo {
        // On the first call this reads the arguments. It throws if the arguments or the parcelable
        // under extra_basic_playlist_info are absent.
        val lazy = this.playlistInfoLazy
        return lazy.value as BasicPlaylistInfo
    }

    @JvmName("presenterOf")
    fun getPresenter(): PlaylistViewModel {
        return this.presenter
    }
}
