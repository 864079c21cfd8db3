/*
 * Builds the sound effect picker dialog. In onViewCreated it creates a player, sets up a
 * horizontally snapping list fed from the presenter, and routes done, cancel, option and
 * player-error events to handlers through bindUntilDestroy. Done clicks are pushed into
 * presenter.e and paired with the latest value of presenter.f. Each pair is mapped through
 * PresenterMapping and passed to SoundEffectResultHandler, together with the song and playlist id
 * read from the arguments. The player made in onViewCreated is released in onDestroyView, so the
 * two steps must stay paired.
 */
package app.soundeffect2

import io.reactivex.rxjava3.core.Observable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics2.AnalyticsAction
import app.analytics2.AnalyticsTracker
import app.animation.RevealAnimation
import androidx.core.os.BundleCompat
import app.common.createViewBinding
import app.video.bottomsheet.ConsumerAdapter
import app.dispatch3.ItemViewFactory as HolderCreator
import app.callbacks.ItemComparator
import app.dialog.BaseDialog
import app.navigation.FragmentArguments
import app.download.FunctionWrapper
import app.image.ImageLoader
import app.adapters.AdapterFactory
import app.volume.FunctionAdapter
import app.operators.DoOnEachObservable
import app.operators.FilterObservable
import Pi.MapObservable
import androidx.media3.exoplayer.ExoPlayer
import app.presenter.PresenterMapping
import app.snap.CenterSnapHelper
import app.subjects.EventSubject
import app.subjects.ValueSubject
import io.reactivex.rxjava3.internal.functions.Functions
import app.analytics2.ScreenView as ScreenEvent
import io.reactivex.rxjava3.core.Scheduler
import com.qualarel.zumba.R
import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.databinding.DialogSoundEffectBinding
import com.qualarel.zumba.shared.MyLinearLayoutManager
import app.exoplayer.ExoPlayers
import javax.inject.Inject
import java.util.concurrent.TimeUnit
import playback.listeners.BasePlayerListener
import playback.listeners.PlayerEventsLogger
import com.jakewharton.rxbinding4.view.clicks

class SoundEffectDialog : BaseDialog() {

    @Inject lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var presenter: SoundEffectDialogPresenter

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var uiScheduler: Scheduler

    /**
     * Built once per dialog instance and attached to the RecyclerView each time onViewCreated
     * runs.
     */
    val adapter = AdapterFactory.create(HolderCreator(this, 1), ItemComparator(3))

    private val binding: DialogSoundEffectBinding by createViewBinding(DialogSoundEffectBinding::bind)

    /**
     * Assigned in onViewCreated and released in onDestroyView; it is null before the first view is
     * created.
     */
    var requestManager: ExoPlayer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_sound_effect, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val dialogBinding = binding
        super.onViewCreated(view, savedInstanceState)
        analytics.trackScreenView(ScreenEvent(requireActivity(), AnalyticsAction.ADD_SOUND_EFFECT))
        val mainView = dialogBinding.mainView
        // Animate the dialog in only on first creation
        if (savedInstanceState == null) {
            mainView.post(RevealAnimation(mainView, 2))
        } else {
            mainView.visibility = View.VISIBLE
        }
        val rm = ExoPlayers.newPlayer(requireContext())
        rm.setPlayWhenReady(true)
        rm.setVolume(1.0f)
        requestManager = rm

        val listBinding = binding
        requireContext()
        val manager = MyLinearLayoutManager(requireContext(), 0)
        CenterSnapHelper(0).attachToRecyclerView(listBinding.recyclerView)
        val recyclerView = listBinding.recyclerView
        recyclerView.layoutManager = manager
        recyclerView.adapter = adapter

        val loggerV2: BasePlayerListener = PlayerEventsLogger(requestManager!!, "sound_effect")
        val parcelable = BundleCompat.getParcelable(
            requireArguments(), "extras_playlist_song", PlaylistItem::class.java
        )
        // Throws if the arguments lack a song under "extras_playlist_song". By contrast, getLong
        // below quietly returns 0 when the playlist id is absent.
        val song = parcelable!! as PlaylistItem
        val playlistId = requireArguments().getLong("extras_playlist_id")
        val iconSize = requireActivity().resources.getDimensionPixelSize(R.dimen.icon_size)

        bindUntilDestroy(presenter.i.observeOn(presenter.b), adapter)

        // This is a two-stage debounce. The first scroller runs once the list stream has been
        // quiet for 600 ms. The second runs on the UI scheduler only after a further 1000 ms with
        // no such step. For example, emissions at 0 and 300 ms trigger the first scroller at 900
        // ms and the second at 1900 ms.
        val scrollSource = (presenter.i as Observable<*>).debounce(600L, TimeUnit.MILLISECONDS)
            .observeOn(presenter.b as Scheduler)
        val scrolled = DoOnEachObservable(
            scrollSource,
            ConsumerAdapter(SelectedItemScroller(dialogBinding, iconSize, 0), 23),
            Functions.emptyConsumer(),
            Functions.EMPTY_ACTION
        ).debounce(1000L, TimeUnit.MILLISECONDS)
        bindUntilDestroy(
            scrolled.observeOn(uiScheduler),
            ConsumerAdapter(SelectedItemScroller(dialogBinding, iconSize, 1), 26)
        )

        // withLatestFrom drops any presenter.e event that arrives before presenter.f has emitted
        // anything, so a done tap at that point produces no result.
        val combined = (presenter.e as EventSubject).withLatestFrom(presenter.f as ValueSubject) { first, latest -> Pair(first, latest) }
        val results = MapObservable(
            combined,
            FunctionAdapter(PresenterMapping(presenter, 7), 0),
            2
        ).observeOn(presenter.b as Scheduler)
        bindUntilDestroy(results, ConsumerAdapter(SoundEffectResultHandler(this, song, playlistId, 0), 27))

        val optionSubject = presenter.f as ValueSubject
        // Values from presenter.f pass the SoundEffectFunctions(6) filter and are then mapped by
        // SoundEffectFunctions(7) before DialogEventHandler mode 2 receives them.
        val filtered = FilterObservable(optionSubject, FunctionWrapper(SoundEffectFunctions(6), 23), 0)
        val options = MapObservable(filtered, FunctionWrapper(SoundEffectFunctions(7), 24), 2)
        bindUntilDestroy(options, ConsumerAdapter(DialogEventHandler(this, 2), 28))

        bindUntilDestroy(
            loggerV2.playerErrors,
            ConsumerAdapter(DialogEventHandler(this, 3), 29)
        )

        // DialogEventHandler mode 0 runs as a side effect on each cancel click, before mode 1
        // receives the same click.
        val cancelClicks = DoOnEachObservable(
            dialogBinding.cancel.clicks(),
            ConsumerAdapter(DialogEventHandler(this, 0), 24),
            Functions.emptyConsumer(),
            Functions.EMPTY_ACTION
        )
        bindUntilDestroy(cancelClicks, ConsumerAdapter(DialogEventHandler(this, 1), 25))

        ObserverBinding.bind(dialogBinding.done.clicks(), presenter.e as EventSubject)
    }

    override fun onDestroyView() {
        requestManager?.release()
        super.onDestroyView()
    }

    companion object {
        @JvmField
        val TAG: String = SoundEffectDialog::class.java.simpleName
    }
}
