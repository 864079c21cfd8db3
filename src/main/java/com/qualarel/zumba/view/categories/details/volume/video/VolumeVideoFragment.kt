/*
 * Shows a volume's videos in a RecyclerView and turns presenter streams into screen actions. Once
 * the view exists, it subscribes the adapter to the item list and binds the progress view's
 * visibility. It also opens a bottom sheet for a chosen video and starts the player for a played
 * one. The adapter lives in a field across view recreation, while the subscriptions and the
 * adapter link are dropped in onDestroyView.
 */
package com.qualarel.zumba.view.categories.details.volume.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.meldetor.shared.interfaces.toVideo
import com.qualarel.zumba.R
import com.qualarel.zumba.api.model.Notes
import com.qualarel.zumba.extensions.fragmentFM
import app.image.ImageLoader
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.shared.BaseViewHolderManager
import com.qualarel.zumba.shared.PreFetchLinearLayoutManager
import com.qualarel.zumba.shared.adapteritems.HeaderAdapterItem
import com.qualarel.zumba.shared.viewholder.HeaderViewHolder
import com.qualarel.zumba.shared.viewholder.VideoViewHolder
import com.qualarel.zumba.utils.BottomSheetHelper
import com.qualarel.zumba.view.base.BaseNestedFragment
import com.qualarel.zumba.view.video.allvideos.VideoAdapterItem
import com.qualarel.zumba.view.video.player.VideoPlayerActivity
import com.jacekmarchwicki.universaladapter.rx.RxUniversalAdapter
import com.jakewharton.rxbinding.view.RxView
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class VolumeVideoFragment : BaseNestedFragment() {

    @Inject lateinit var imageLoader: ImageLoader
    /**
     * Both fields must be injected before onViewCreated, which reads presenter right away.
     */
    @Inject lateinit var presenter: VolumeVideoPresenter

    private val recyclerView: RecyclerView by bindView(R.id.volume_video_recycler_view)
    private val progress: View by bindView(com.meldetor.zinplay.R.id.base_progress)

    private val subscriptions = CompositeSubscription()

    /**
     * Header items use HeaderViewHolder and video items use VideoViewHolder. imageLoader is read
     * only inside the factory lambda, when a video holder is created, so building the adapter
     * before injection does not touch the uninitialized field.
     */
    private var adapter: RxUniversalAdapter = RxUniversalAdapter(listOf(
            BaseViewHolderManager(R.layout.item_header, { HeaderViewHolder(it) }, HeaderAdapterItem::class.java),
            BaseViewHolderManager(R.layout.item_video, { VideoViewHolder(it, imageLoader) }, VideoAdapterItem::class.java)))

    companion object {
        fun newInstance(): Fragment {
            return VolumeVideoFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_volume_video, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // The item stream is subscribed with the adapter itself as observer, so each emitted list
        // goes straight to the adapter.
        subscriptions.addAll(
                presenter.itemsObservable.subscribe(adapter),
                presenter.showBottomSheet.subscribe { (title, video, notes) ->
                    BottomSheetHelper.showVideoBottomSheet(fragmentFM(), video.toVideo(), title, getNotesUrl(notes))
                },
                presenter.progressObservable().subscribe(RxView.visibility(progress)),
                presenter.playVideoObservable.subscribe { (video, notes) -> startActivity(VideoPlayerActivity.newPlaylistIntent(activity, video, getNotesUrl(notes))) }
        )
    }

    /**
     * Null notes or a null url both give null, passed on as an absent notes link.
     */
    private fun getNotesUrl(notes: Notes?): String? {
        return notes?.url
    }

    private fun setupRecyclerView() {
        recyclerView.layoutManager = PreFetchLinearLayoutManager(requireActivity())
        recyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so the old list lets go of it.
        recyclerView.adapter = null
        super.onDestroyView()
        // clear() keeps the composite usable when the view is created again
        subscriptions.clear()
    }
}
