/*
 * Hosts the mini player. It inflates its layout, then in onViewCreated connects each presenter
 * stream to a view and each view click to a handler. Display work goes through
 * MiniPlayerControlsBinder and MiniPlayerTextBinder, while MiniPlayerNavigation opens the player
 * screens or forwards playback commands. Every subscription goes into one CompositeSubscription
 * that is cleared when the view is destroyed. presenter must be set before onViewCreated runs, or
 * the lateinit access throws.
 */
package app.miniplayer2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import app.common.createViewBinding
import app.common.BaseFragment
import app.dispatch7.DispatchTask
import app.feed.MiniPlayerPresenter
import app.rx.SubscriptionHelpers
import app.ui.binding.MiniPlayerBinding2
import com.qualarel.zumba.R
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager
import rx.Observable
import rx.subscriptions.CompositeSubscription

class MiniPlayerFragment : BaseFragment() {
    lateinit var presenter: MiniPlayerPresenter
    lateinit var controller: MiniPlayerVisibilityManager
    /**
     * Holds all view-bound subscriptions; clear() rather than unsubscribe() keeps the composite
     * usable when the view is created again.
     */
    val disposables = CompositeSubscription()
    private val binding: MiniPlayerBinding2 by createViewBinding(MiniPlayerBindingFactory.INSTANCE)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
          R.layout.mini_player_fragment_layout,
          container,
          false
        )
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding
        super.onViewCreated(view, savedInstanceState)
        val subtitleBinder = MiniPlayerTextBinder(this, binding)
        // Subtitle values go to MiniPlayerTextBinder mode 0, which expects Pair(subtitle,
        // showIcon).
        val subtitleSubscription = presenter.playerState.subscribe { subtitleBinder(it) }
        val titleSubscription = (presenter.titles as Observable<CharSequence>).subscribe(RxTextView.text(binding.titleTv))
        // The play/pause state feeds both icon modes of MiniPlayerControlsBinder through
        // SubscriptionHelpers.mergeActions.
        val playPauseSubscription = SubscriptionHelpers.mergeActions(
        presenter.playPauseState,
        MiniPlayerControlsBinder(binding, 0),
        MiniPlayerControlsBinder(binding, 1)
        )
        val progressBinder = MiniPlayerControlsBinder(binding, 2)
        val progressSubscription = presenter.progress.subscribe { progressBinder(it) }
        // RxView.visibility shows the loading bar on true and applies 8 (View.GONE) on false.
        val loadingSubscription =
        presenter.loading.subscribe(RxView.visibility(binding.loadingBar, 8))
        // The next button's enabled flag follows the presenter value directly.
        val nextEnabledSubscription = presenter.nextEnabled.subscribe(binding.miniPlayerNextIv::setEnabled)
        val openAudioPlayer = MiniPlayerNavigation(this, 0)
        val openAudioPlayerSubscription =
        presenter.openAudioPlayer.subscribe { openAudioPlayer(it) }
        val openVideoPlayer = MiniPlayerNavigation(this, 1)
        val openVideoPlayerSubscription =
        presenter.openVideoPlayer.subscribe { openVideoPlayer(it) }
        val playPauseClicks = RxView.clicks(binding.miniPlayerPlayPauseIv)
        val playPauseClickHandler = MiniPlayerNavigation(this, 2)
        val playPauseClickSubscription = playPauseClicks.subscribe { playPauseClickHandler(it) }
        val nextClicks = RxView.clicks(binding.miniPlayerNextIv)
        // Passing the binding first selects MiniPlayerTextBinder's next-click mode, not the
        // subtitle mode used above.
        val nextClickHandler = MiniPlayerTextBinder(binding, this)
        val nextClickSubscription = nextClicks.subscribe { nextClickHandler(it) }
        val root = binding.root
        val rootClicks = RxView.clicks(root)
        val rootClickHandler = MiniPlayerNavigation(this, 3)
        // The root click subscription is created inline so that it is added too; any subscription
        // left out of this list would outlive the view.
        disposables.addAll(
        subtitleSubscription,
        titleSubscription,
        playPauseSubscription,
        progressSubscription,
        loadingSubscription,
        nextEnabledSubscription,
        openAudioPlayerSubscription,
        openVideoPlayerSubscription,
        playPauseClickSubscription,
        nextClickSubscription,
        rootClicks.subscribe { rootClickHandler(it) }
        )
        // Posted to the root's message queue, so DispatchTask runs on the main thread after
        // onViewCreated has returned.
        root.post(DispatchTask(this, 22))
    }

    companion object
}
