/*
 * Shows a list of videos and routes the presenter's streams into it while the view exists.
 * onViewCreated attaches the adapter and subscribes to the primary VideoListViewModel and to the
 * secondary and tertiary streams, sending their events to VolumeVideoActions kinds 0, 1 and 2.
 * onDestroyView clears those subscriptions and detaches the adapter. presenter is lateinit, so it
 * must be set before onViewCreated runs.
 */
package volume.video

import com.qualarel.zumba.R
import rx.Observable
import app.adapters.AdapterFactory
import presenters.NotificationInjector
import rx.subscriptions.CompositeSubscription as CompositeDisposable
import app.audio.FunctionAdapter as SpecialVariant
import app.category.CategoryFunctions
import app.player3.VideoListViewModel
import com.jakewharton.rxbinding.view.RxView
import app.dispatch3.AdapterDelegateFactory
import app.dispatch3.ItemViewFactory
import functions.FunctionAdapter as ActionWrapper
import managers.adapter.AdapterItem
import app.common.createViewBinding
import databinding.FragmentVolumeVideoBinding
import app.image.ImageLoader
import app.main2.InjectableFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualarel.zumba.shared.PreFetchLinearLayoutManager

class VolumeVideoFragment : InjectableFragment() {
    /**
     * Cleared in onDestroyView; clear() leaves it usable, so a recreated view can add new
     * subscriptions.
     */
    private val disposables = CompositeDisposable()
    lateinit var imageLoader: ImageLoader
    lateinit var presenter: NotificationInjector
    private val adapter = AdapterFactory.create(AdapterDelegateFactory(13), ItemViewFactory(this, 4))
    private val binding: FragmentVolumeVideoBinding by createViewBinding(BindVolumeVideoFunction)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.volume_video_fragment_layout, container, false)
    }

    override fun onDestroyView() {
        this.disposables.clear()
        // The adapter outlives the view, so the old list lets go of it. The list is looked up on the
        // view: the binding was already released when the view's lifecycle ended.
        view?.findViewById<androidx.recyclerview.widget.RecyclerView>(com.qualarel.zumba.R.id.list)?.adapter = null
        super.onDestroyView()
    }

    public override fun onViewCreated(view: View, bundle: Bundle?) {
        val binding = this.binding
        super.onViewCreated(view, bundle)
        this.binding.list.let {
            it.layoutManager = PreFetchLinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        // The casts assume primary is a VideoListViewModel and secondary and tertiary are
        // Observables; any other type throws ClassCastException here. The progress view starts
        // visible through startWith(true). After that, each selectedVideos value, mapped to a
        // Boolean, sets its visibility, and false gives visibility 8 (View.GONE).
        disposables.addAll(
            (presenter.primary as VideoListViewModel).items.subscribe { adapter.accept(it as List<AdapterItem>) },
            (presenter.secondary as Observable<Any?>).subscribe(ActionWrapper(VolumeVideoActions(this, 0), 2)),
            (presenter.primary as VideoListViewModel).videoSwipeActions.subscribe(ActionWrapper(VolumeVideoActions(this, 1), 3)),
            ((presenter.primary as VideoListViewModel).selectedVideos.map(SpecialVariant(CategoryFunctions(6), 17)).startWith(true) as Observable<Boolean>).subscribe(
                RxView.visibility(binding.progressBinding, 8)
            ),
            (presenter.tertiary as Observable<Any?>).subscribe(ActionWrapper(VolumeVideoActions(this, 2), 4))
        )
    }
}
