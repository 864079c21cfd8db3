/*
 * Shows a dialog for adding or editing a break on one playlist song and wires its views to the
 * injected PlaylistSongViewModel. onViewCreated reads the song from the arguments, sets up a
 * horizontal snapping list fed by the presenter's list changes, and subscribes to the presenter's
 * streams. Those streams carry the response, progress, errors and new options, and their results
 * go to BreakDialogCallback, ViewStateUpdater and DialogActions. Cancel dismisses the dialog. OK
 * disables both buttons and pushes a save request into the presenter's playlistSubject. The
 * response then either shows a toast and dismisses, or shows the error and dismisses.
 */
package app.addbreak

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.activity.BreakTypeScreen
import app.adapters.AdapterFactory
import app.analytics2.AnalyticsAction
import app.analytics2.AnalyticsTracker
import app.common.createViewBinding
import app.bundles.BundleCompatUtils
import app.video.bottomsheet.ConsumerAdapter
import app.callbacks.ItemDelegateFactory
import app.dialogs.DialogActions
import app.navigation.FragmentArguments
import app.functions.FunctionMapper
import app.main2.BaseFragment
import app.managers.ManagerListConsumer
import app.recycler.SnapAttacher
import app.results.ResultStreams
import app.ui.ViewStateUpdater
import io.reactivex.rxjava3.core.Observable
import app.util.TaskScheduler
import java.util.concurrent.TimeUnit
import com.qualarel.zumba.utils.dimensionPixelSize
import com.qualarel.zumba.R
import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.audio.model.breakOption
import com.qualarel.zumba.databinding.DialogAddBreakBinding
import com.qualarel.zumba.shared.MyLinearLayoutManager
import javax.inject.Inject
import com.jakewharton.rxbinding4.view.clicks

class AddBreakDialogFragment : BaseFragment() {

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Set in onViewCreated from the "extras_playlist_song" argument; reading it earlier throws.
     */
    lateinit var playlistItem: PlaylistItem

    @Inject
    lateinit var presenter: PlaylistSongViewModel

    @Inject
    lateinit var uiScheduler: TaskScheduler

    val binding: DialogAddBreakBinding by createViewBinding(DialogAddBreakBinding::bind)

    /**
     * Receives the presenter's list changes; created together with the recycler's adapter.
     */
    private lateinit var adapter: ManagerListConsumer


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.dialog_add_break, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding
        super.onViewCreated(view, savedInstanceState)
        analytics.sendScreen(BreakTypeScreen(requireActivity(), AnalyticsAction.BREAK))


        val rootView = binding.addBreakPlaylistMainView
        // On a first creation the main view is shown only after the next layout pass, by posting
        // to it. On restore it is shown at once.
        if (savedInstanceState == null) {
            rootView.post({
                rootView.visibility = View.VISIBLE
            })
        } else rootView.visibility = View.VISIBLE

        // A missing or null argument fails at the !! on the next line.
        val parcelable = BundleCompatUtils.getParcelableCompat(
                requireArguments(), "extras_playlist_song", PlaylistItem::class.java) as Parcelable?
        playlistItem = parcelable!! as PlaylistItem
        val listBinding = this.binding

        //Set Layout Manager
        requireActivity()
        val layoutManager = MyLinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL)

        // Adds snapping to the recycler before its layout manager and adapter are set.
        SnapAttacher(0).attach(listBinding.addBreakPlaylistRecycler)
        listBinding.addBreakPlaylistRecycler.let {
            it.layoutManager = layoutManager
            adapter = AdapterFactory.create(ItemDelegateFactory(1), ItemDelegateFactory(2))
            it.adapter = adapter
        }
        // The title shows the edit hint when the song already has a break option and the add hint
        // otherwise.
        binding.addBreakPlaylistTitle.setText(when {
            playlistItem.breakOption != null -> R.string.break_option_edit_hint
            else -> R.string.break_option_add_hint
        })
        // Pixel distance used by the nudge below, both forward and back.
        val scrollAmountPixels = getActivity().dimensionPixelSize(R.dimen.chip_offset_horizontal)
        subscribeUntilDestroyed(presenter.listChanges, adapter)

        // Nudge the list by the chip offset after it changes, then scroll it back
        val scrollPresenter = presenter
        val positionChanges = scrollPresenter.listChanges
        // Waits until the list has been quiet for 600 ms before nudging.
        val debouncedChanges = positionChanges.debounce(600L, TimeUnit.MILLISECONDS).observeOn(scrollPresenter.scheduler)
        // Index 1 scrolls forward by the offset and passes the value through, so it can sit inside
        // map.
        val scrollForward = ScrollToPositionAction(binding, scrollAmountPixels, 1)
        val scrolledChanges = debouncedChanges.map(FunctionMapper(scrollForward))
        // After a further 1000 ms with no nudges, scrolls back by the same distance on the UI
        // scheduler.
        val settledChanges = scrolledChanges.debounce(1000L, TimeUnit.MILLISECONDS).observeOn(uiScheduler)
        val scrollBack = ScrollToPositionAction(binding, scrollAmountPixels, 0)
        subscribeUntilDestroyed(settledChanges, ConsumerAdapter(scrollBack, 3))

        val responsePresenter = presenter
        // Successful playlist responses go to callback branch 2: a success toast, then dismiss.
        val successes = ResultStreams.successes(responsePresenter.playlistResponse).observeOn(responsePresenter.scheduler)
        subscribeUntilDestroyed(successes, ConsumerAdapter(BreakDialogCallback(this, 2), 6))

        val progressPresenter = presenter
        // Emits false when a save request starts and true when an error or a response arrives, and
        // feeds those values to ViewStateUpdater.
        val progressChanges = Observable.merge(progressPresenter.saveRequests.map { false },
                progressPresenter.errors.map { true },
                progressPresenter.playlistResponse.map { true }).observeOn(progressPresenter.scheduler)
        subscribeUntilDestroyed(progressChanges, ConsumerAdapter(ViewStateUpdater(binding, 23), 7))

        val errorPresenter = presenter
        val failures = ResultStreams.failures(errorPresenter.playlistResponse)
        // Presenter errors and failed playlist responses share one handler, branch 3, which shows
        // the message and dismisses.
        val errors = Observable.merge(errorPresenter.errors, failures).observeOn(errorPresenter.scheduler)
        subscribeUntilDestroyed(errors, ConsumerAdapter(BreakDialogCallback(this, 3), 8))

        // New options emitted by the presenter are handed to DialogActions.
        subscribeUntilDestroyed(presenter.newOption, ConsumerAdapter(DialogActions(this, 5), 9))

        val cancelClicks = binding.addBreakPlaylistCancel.clicks()
        // Cancel dismisses without saving.
        subscribeUntilDestroyed(cancelClicks, ConsumerAdapter(BreakDialogCallback(this, 0), 4))
        val okClicks = binding.addBreakPlaylistOk.clicks()
        // OK starts the save (branch 1). The dialog closes only when a success or an error
        // arrives.
        subscribeUntilDestroyed(okClicks, ConsumerAdapter(BreakDialogCallback(this, 1), 5))
    }

    companion object
}
