/*
 * Shows a category's videos in a list driven by the injected presenter's VideoListViewModel. When
 * the view is created, the list gets the fragment-wide adapter and six view-model streams are
 * subscribed. Items feed the adapter, and loading states drive the progress view. The
 * bottom-sheet, selection and add-to-playlist events go to VideoNavigationCallback. All
 * subscriptions are collected in one composite that onDestroyView clears, so each new view
 * subscribes afresh.
 */
package video

import app.adapters.AdapterFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.appcomponent.AuthDependencyHolder
import app.category.CategoryFunctions as CategoryFunction
import app.common.createViewBinding
import app.dispatch3.AdapterDelegateFactory
import app.dispatch3.ItemViewFactory
import app.image.ImageLoader
import app.main2.InjectableFragment
import app.media.Adapter
import app.player3.VideoListViewModel
import com.qualarel.zumba.R
import com.qualarel.zumba.shared.PreFetchLinearLayoutManager
import rx.subscriptions.CompositeSubscription as CompositeDisposable
import functions.FunctionAdapter
import javax.inject.Inject
import app.audio.FunctionAdapter as CategoryMapper
import com.jakewharton.rxbinding.view.RxView
import managers.adapter.AdapterItem

internal class VolumeVideoFragment : InjectableFragment() {

    private val binding by createViewBinding(VolumeVideoBindFunction)

    @Inject
    lateinit var presenter: Adapter

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Lives as long as the fragment; clear() in onDestroyView unsubscribes everything but keeps
     * the composite usable for the next view.
     */
    private val disposables = CompositeDisposable()
    /**
     * Created once per fragment instance, so a recreated view reattaches the same adapter.
     */
    private val adapter = AdapterFactory.create(
        AdapterDelegateFactory(
            10
        ), ItemViewFactory(
            this,
            3
        )
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_video_volume, container, false)
    }

    override fun onDestroyView() {
        disposables.clear()
        // The adapter outlives the view, so the old list lets go of it. The list is looked up on the
        // view: the binding was already released when the view's lifecycle ended.
        view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.video_volume_list)?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        super.onViewCreated(view, savedInstanceState)
        binding.list.layoutManager = PreFetchLinearLayoutManager(requireContext())
        binding.list.adapter = adapter

        // The cast throws ClassCastException if the presenter holds any other kind of view model.
        val videoListViewModel = presenter.viewModel as VideoListViewModel
        val disposables = disposables
        // Each emission must be a list of AdapterItem, and it is handed to the adapter unchanged.
        val subscribe = videoListViewModel.items.subscribe { adapter.accept(it as List<AdapterItem>) }
        val subscribe2 = videoListViewModel.showBottomSheetEvents().subscribe(FunctionAdapter(VideoNavigationCallback(
            this,
            0
        ), 12))
        // progress stays visible until the first loading state arrives
        val subscribe3 = (videoListViewModel.loadingEvents.map(CategoryMapper(CategoryFunction(6), 17)).startWith(true) as rx.Observable<Boolean>).subscribe(RxView.visibility(binding.progressBinding.baseProgress, 8))
        val subscribe4 = videoListViewModel.videoSelectionEvents().subscribe(FunctionAdapter(VideoNavigationCallback(
            this,
            1
        ), 13))
        val subscribe5 = videoListViewModel.zinNowClickSubject.subscribe(FunctionAdapter(
            this,
            14
        ))
        val subscribe6 = videoListViewModel.showAddToPlaylistSuccessEvents.subscribe(FunctionAdapter(VideoNavigationCallback(
            this,
            2
        ), 15))
        disposables.addAll(*arrayOf(subscribe, subscribe2, subscribe3, subscribe4, subscribe5, subscribe6))
    }

    companion object {
        /**
         * Takes no arguments; the fragment gets its data through injection.
         */
        fun newInstance(): VolumeVideoFragment = VolumeVideoFragment()
    }
}
