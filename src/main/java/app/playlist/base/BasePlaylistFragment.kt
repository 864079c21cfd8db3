package app.playlist.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.createViewBinding
import app.feed.ErrorConsumer
import app.main2.BaseFragment2
import app.managers.ManagerListConsumer
import app.playlist.add.MediaRecord
import app.playlist.add.PlaylistListItem
import app.playlists2.PlaylistsBindingFactory
import com.jakewharton.rxbinding4.view.visibility
import com.qualarel.zumba.databinding.FragmentPlaylistsBinding
import com.qualarel.zumba.shared.MyLinearLayoutManager
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Consumer
import com.qualarel.zumba.R

/**
 * A screen that lists the user's video playlists to pick one (the video twin of
 * app.playlists2.PlaylistsFragment, on the same fragment_playlists layout). Subclasses supply the
 * presenter, the adapter and the toolbar title.
 */
abstract class BasePlaylistFragment<P : BasePlaylistPresenter, A : ManagerListConsumer> : BaseFragment2() {

    abstract val presenter: P

    abstract val adapter: A

    abstract val titleResId: Int

    val binding: FragmentPlaylistsBinding by createViewBinding(PlaylistsBindingFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        return inflater.inflate(R.layout.playlists_fragment_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        binding.playlistsRecyclerView.layoutManager = MyLinearLayoutManager(requireContext(), 1)
        binding.playlistsRecyclerView.adapter = adapter
        // The rows are handed on as the MediaRecord items the list's delegate (ItemViewFactory 10)
        // binds; a row click sends its playlist to the presenter's selection subject.
        subscribeObservable(presenter.playlists, Consumer { rows ->
            adapter.accept(rows.map(::toRecord))
        })
        subscribeObservable(presenter.emptyState, binding.progress.baseProgress.visibility())
        subscribeObservable(presenter.loadingState,
            ErrorConsumer(requireActivity().window.decorView.findViewById<View>(android.R.id.content)!!, false))
    }

    override fun createToolbarBuilder(): FragmentToolbarBuilder {
        // The list's toolbar, titled with the subclass's title; no menu.
        return FragmentToolbarBuilder.create {
            resId = R.id.playlists_title_toolbar
            title = titleResId
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun toRecord(row: PlaylistListItem.Playlist): MediaRecord = MediaRecord(
        row.id, row.name, row.imageUrl, row.isSpicy, row.videoCount, row.duration, row.modified,
        row.video, row.playlistSelectedObserver as Observer<Any>
    )
}
