/*
 * Shows one video category as a recycler list driven by an injected presenter. onViewCreated
 * attaches the adapter to the recycler, then subscribes the adapter and several view actions to
 * the presenter's streams: item lists, bottom-sheet requests, progress visibility, playlist starts
 * and opening the account page. Every subscription goes into one CompositeSubscription, which
 * onDestroyView clears after detaching the adapter, so each new view subscribes afresh. The nested
 * Module binds the category presenter to the base presenter type for injection.
 */
package com.qualarel.zumba.view.categories.details.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.meldetor.shared.interfaces.toVideo
import com.qualarel.zumba.R
import com.qualarel.zumba.api.model.VideoCategory
import com.qualarel.zumba.dagger.Singleton
import com.qualarel.zumba.extensions.fragmentFM
import app.image.ImageLoader
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.shared.BaseViewHolderManager
import com.qualarel.zumba.shared.PreFetchLinearLayoutManager
import com.qualarel.zumba.shared.adapteritems.HeaderAdapterItem
import com.qualarel.zumba.shared.viewholder.HeaderViewHolder
import com.qualarel.zumba.shared.viewholder.VideoViewHolder
import com.qualarel.zumba.utils.BottomSheetHelper
import com.qualarel.zumba.utils.ChromeTab
import com.qualarel.zumba.view.base.BaseNestedFragment
import com.qualarel.zumba.view.categories.details.BaseVideoListPresenter
import com.qualarel.zumba.view.video.allvideos.VideoAdapterItem
import com.qualarel.zumba.view.video.player.VideoPlayerActivity
import com.jacekmarchwicki.universaladapter.rx.RxUniversalAdapter
import com.jakewharton.rxbinding.view.RxView

import dagger.Binds

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

class VideoCategoryNestedFragment : BaseNestedFragment() {

    /**
     * Must be injected before the first video row is built, because the holder factory in the
     * adapter reads this field only when it creates a VideoViewHolder.
     */
    lateinit var imageLoader: ImageLoader
        @Inject set

    lateinit var presenter: BaseVideoListPresenter<VideoCategory>
        @Inject set


    private val recyclerView: RecyclerView by bindView(R.id.volume_video_recycler_view)
    private val progress: View by bindView(com.meldetor.zinplay.R.id.base_progress)
    /**
     * Created once with the fragment, so it survives view recreation; each manager maps an adapter
     * item class to its layout and view holder.
     */
    private var adapter = RxUniversalAdapter(listOf(
            BaseViewHolderManager(R.layout.item_header, ::HeaderViewHolder, HeaderAdapterItem::class.java),
            BaseViewHolderManager(R.layout.item_video, { VideoViewHolder(it, imageLoader) }, VideoAdapterItem::class.java)
    ))
    /**
     * clear() is used on it instead of unsubscribe(), so the same container keeps accepting
     * subscriptions when the view is created again.
     */
    private val subscriptions = CompositeSubscription()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_volume_video, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        // The recycler is set up first, so lists the presenter emits right away go to an adapter
        // that is already attached.
        subscriptions.addAll(
                presenter.itemsObservable.subscribe(adapter),
                presenter.showBottomSheetObservable.subscribe { (video, categoryId) ->
                    BottomSheetHelper.showVideoBottomSheet(
                            this@VideoCategoryNestedFragment.fragmentFM(),
                            video.toVideo(),
                            categoryId,
                            null
                    )
                },
                presenter.progressObservable().subscribe(RxView.visibility(progress)),
                presenter.startPlaylistFromPosition().subscribe {
                    // Each emitted value starts the player on the presenter's playlist from that
                    // position.
                    startActivity(VideoPlayerActivity.newPlaylistIntent(activity, it))
                },
                presenter.openZinNowObservable().subscribe{
                    // Opens the account page in a custom tab or a webview, titled with the account
                    // string resource.
                    ChromeTab.openChromeTabOrWebview(activity, "https://www.dance-app.example/en-US/profile", getString(R.string.webview_account))
                }
        )
    }

    private fun setupRecyclerView() {
        recyclerView.layoutManager = PreFetchLinearLayoutManager(requireActivity())
        recyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so the old list lets go of it.
        recyclerView.adapter = null
        super.onDestroyView()
        // Runs on every view teardown, so later emissions no longer reach the adapter, bottom
        // sheet or progress view of a destroyed view.
        subscriptions.clear()
    }

    @dagger.Module
    abstract class Module {
        /**
         * Lets injection sites that ask for BaseVideoListPresenter<VideoCategory> under the
         * Singleton.NestedFragment annotation receive VideoCategoryNestedPresenter.
         */
        @Binds
        @Singleton.NestedFragment
        abstract fun presenter(presenter: VideoCategoryNestedPresenter): BaseVideoListPresenter<VideoCategory>
    }

    companion object {
        /**
         * Takes no arguments; the presenter reads which category to load from its injected
         * CategoryParams.
         */
        fun newInstance(): Fragment {
            return VideoCategoryNestedFragment()
        }
    }
}
