/*
 * Base fragment for playlist screens that feeds a PlaylistsViewModel's streams into a binding
 * produced through createViewBinding with PlaylistsBindingFactory. Subclasses supply the adapter,
 * the view model and the toolbar title resource. onViewCreated sets up the list, listens for a
 * sort choice returned through the parent fragment manager and adds toolbar elevation on scroll.
 * It then subscribes the list, no-results, progress and error streams, and a new sort choice flows
 * back into the list through the view model's combined stream.
 */
package app.playlists2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.managers.ManagerListConsumer
import managers.adapter.AdapterItem
import app.common.createViewBinding
import app.feed.ErrorConsumer
import app.feed.ToolbarElevationScrollListener
import app.ui.insets.applyInsetter
import app.main2.BaseFragment2
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder
import app.soundeffect2.SoundEffectMappers
import com.qualarel.zumba.databinding.FragmentPlaylistsBinding
import com.qualarel.zumba.shared.MyLinearLayoutManager
import io.reactivex.rxjava3.functions.Consumer
import app.filters.SortOption
import com.jakewharton.rxbinding4.view.visibility
import com.qualarel.zumba.R

abstract class PlaylistsFragment<T : PlaylistsViewModel, A> : BaseFragment2()
        where A : ManagerListConsumer {

    /**
     * When a required view is absent, the factory throws NullPointerException naming it.
     */
    val binding: FragmentPlaylistsBinding by createViewBinding(PlaylistsBindingFactory)

    abstract fun createAdapter(): A

    abstract val viewModel: T

    /**
     * Used as the toolbar title in createToolbarBuilder, not as a layout to inflate.
     */
    abstract val layoutResId: Int

    /**
     * Does nothing when the menu has no search item or the item has no action view.
     */
    fun clearSearchFocus() {
        val item = binding.playlistsToolbar.menu.findItem(R.id.menu_search_item)
        if (item != null) {
            item.actionView?.clearFocus()
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        // attachToRoot is false because the fragment framework attaches the returned view.
        return layoutInflater.inflate(R.layout.playlists_fragment_layout, container, false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, bundle: Bundle?) {
        val playlistsBinding = binding
        super.onViewCreated(view, bundle)
        val listBinding = binding
        listBinding.playlistsRecyclerView.layoutManager = MyLinearLayoutManager(requireContext(), 1)
        listBinding.playlistsRecyclerView.adapter = createAdapter()
        // The same key registers the listener and reads the result Bundle; the as? cast makes a
        // missing or non-SortOption value a no-op.
        parentFragmentManager.setFragmentResultListener(
            "playlists_sort_request_key",
            viewLifecycleOwner
        ) { _, result ->
            val sortOption = result.getSerializable("playlists_sort_request_key") as? SortOption
            if (sortOption != null) {
                // The view model combines this relay with the playlists, so the visible list is
                // re-sorted.
                viewModel.sortOptionRelay.onNext(sortOption)
            }
        }

        // raise the toolbar while the list is scrolled
        val toolbarBinding = binding
        val recyclerView = toolbarBinding.playlistsRecyclerView
        val toolbar = toolbarBinding.playlistsToolbar
        val elevation = resources.getDimensionPixelSize(R.dimen.collapsing_title_helper_dimen)
        // Throws IllegalStateException if no layout manager is set; the one set above satisfies
        // it.
        checkNotNull(recyclerView.layoutManager)
        recyclerView.addOnScrollListener(ToolbarElevationScrollListener(toolbar, elevation))

        // The unchecked casts rely on createAdapter returning an A and on visibleItems emitting
        // lists of AdapterItem.
        subscribeObservable(viewModel.visibleItems, Consumer<Any> { items ->
            (playlistsBinding.playlistsRecyclerView.adapter as A).accept(items as List<AdapterItem>)
        })
        subscribeObservable(viewModel.noResultsVisible, Consumer<Boolean>(PlaylistVisibilityAction(playlistsBinding, 0)))
        // The progress view stays visible while emptyState is true, which lasts until the first
        // list arrives.
        subscribeObservable(viewModel.emptyState, playlistsBinding.progress.baseProgress.visibility())
        val errors = viewModel.loadingState
        // activity!! throws when the fragment is detached; ErrorConsumer is handed the activity's
        // content view.
        val activity = activity!!
        val content = activity.window.decorView.findViewById<View>(android.R.id.content)!!
        subscribeObservable(errors, ErrorConsumer(content, false))
    }

    final override fun applyBottomInsets(view: View) {
        binding.playlistsRecyclerView.applyInsetter(SoundEffectMappers(16))
        binding.createPlaylistBtn.applyInsetter(SoundEffectMappers(17))
    }

    final override fun createToolbarBuilder(): FragmentToolbarBuilder {
        val init: FragmentToolbarBuilder.Toolbar.() -> Unit = {
            title = layoutResId
        }
        // The fields are set to -1 and empty lists before init runs, and init changes only title.
        val builder = FragmentToolbarBuilder.Toolbar {}
        builder.resId = -1
        builder.menuId = -1
        builder.title = -1
        builder.searchHint = -1
        builder.menuItems = ArrayList()
        builder.menuClicks = ArrayList()
        init(builder)
        return builder.build()
    }
}
