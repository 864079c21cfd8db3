/*
 * Shows a list fed by a presenter. The fragment inflates its layout, gives the list a prefetching
 * linear layout manager and the adapter, then subscribes to six presenter streams. Four of these
 * streams go through VolumeMusicActions instances chosen by an index. Every subscription is
 * gathered in one composite, which is cleared when the view is destroyed, and the presenter's own
 * disposables are disposed at the same time. The presenter is lateinit, so it must be assigned
 * before onViewCreated runs.
 */
package app.music.adapter

import app.main2.InjectableFragment
import app.common.createViewBinding
import app.adapter.AdapterFactory
import app.dispatch3.AdapterDelegateFactory
import app.util.CompositeDisposable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualarel.zumba.R
import com.qualarel.zumba.shared.PreFetchLinearLayoutManager
import com.jakewharton.rxbinding4.view.visibility

class VolumeMusicFragment : InjectableFragment() {
    private val disposables = CompositeDisposable()
    private val binding by createViewBinding(FragmentVolumeBindFunction.BIND_FUNCTION)
    /**
     * Built once with the fragment rather than with the view, so the same adapter is attached to
     * the list again each time the view is created.
     */
    private val adapter = AdapterFactory.create(AdapterDelegateFactory(11), AdapterDelegateFactory(12))
    lateinit var presenter: VolumeMusicPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_volume_music, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        super.onViewCreated(view, savedInstanceState)

        with(this.binding.list) {
            layoutManager = PreFetchLinearLayoutManager(requireActivity())
            adapter = this@VolumeMusicFragment.adapter
        }

        // The adapter itself is the subscriber, so each queue emission goes straight into it.
        val disposable1 = presenter.queueObservable.subscribe(adapter)
        val playingStatusAction = VolumeMusicActions(this, 0)
        val disposable2 = presenter.playingStatus.subscribe { playingStatusAction(it) }
        // Shows or hides the progress overlay
        val disposable3 = presenter.currentTrack.subscribe(binding.progressBinding.baseProgress.visibility())
        val sessionRequestAction = VolumeMusicActions(this, 1)
        val disposable4 = presenter.sessionRequests.subscribe { sessionRequestAction(it) }
        val screenEventAction = VolumeMusicActions(this, 2)
        val disposable5 = presenter.screenEvents().subscribe { screenEventAction(it) }
        val screenUpdateAction = VolumeMusicActions(this, 3)
        val disposable6 = presenter.screenUpdates().subscribe { screenUpdateAction(it) }
        this.disposables.addAll(disposable1, disposable2, disposable3, disposable4, disposable5, disposable6)
    }

    override fun onDestroyView() {
        // Drops the subscriptions made in onViewCreated so they do not outlive the view.
        this.disposables.clear()
        this.presenter.disposables.dispose()
        super.onDestroyView()
    }

    companion object
}
