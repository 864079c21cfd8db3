/*
 * Shows video search results as a tab. It builds a swipe adapter with video rows and show-more
 * rows, and it reports the search-videos screen to analytics while setting the header texts. When
 * the view is created, it subscribes to two presenter streams. A bottom-sheet request opens the
 * video bottom sheet through the activity's fragment manager. A selected video starts the player
 * for that single video. Both subscriptions are stored in baseSubscriptions.
 */
package com.qualarel.zumba.view.search.tabs.video

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.qualarel.zumba.R
import com.qualarel.zumba.analytics.Screen
import com.qualarel.zumba.analytics.ScreenName
import app.image.ImageLoader
import com.qualarel.zumba.shared.BaseViewHolderManager
import com.qualarel.zumba.shared.adapteritems.ShowMoreAdapterItem
import com.qualarel.zumba.shared.universaladapter.RxUniversalSwipeAdapter
import com.qualarel.zumba.shared.viewholder.VideoViewHolder
import com.qualarel.zumba.utils.BottomSheetHelper
import com.qualarel.zumba.view.search.tabs.BaseSearchTabFragment
import com.qualarel.zumba.view.search.tabs.BaseSearchTabPresenter
import com.qualarel.zumba.view.search.tabs.ClickableTextViewHolder
import com.qualarel.zumba.view.video.allvideos.VideoAdapterItem
import com.qualarel.zumba.view.video.player.VideoPlayerActivity
import javax.inject.Inject

class SearchVideoFragment : BaseSearchTabFragment() {

    @Inject
    lateinit var presenter: SearchVideoPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Built when the fragment is constructed, before injection. The video factory reads
     * imageLoader only when it creates a view holder, so injection must finish before the first
     * row is bound.
     */
    override val adapter = RxUniversalSwipeAdapter(listOf<BaseViewHolderManager<*, *>>(
            BaseViewHolderManager(R.layout.item_video,
                    BaseViewHolderManager.ViewHolderFactory<VideoViewHolder> { itemView -> VideoViewHolder(itemView, imageLoader) },
                    VideoAdapterItem::class.java),
            BaseViewHolderManager(R.layout.search_show_more_item,
                    BaseViewHolderManager.ViewHolderFactory<ClickableTextViewHolder> { ClickableTextViewHolder(it) },
                    ShowMoreAdapterItem::class.java))
    )


    /**
     * Reading this before injection throws UninitializedPropertyAccessException, because presenter
     * is lateinit.
     */
    override val basePresenter: BaseSearchTabPresenter get() = presenter

    override fun sendScreenToAnalyticsAndSetHeader() {
        // The not-null assertion on activity and the require* calls throw if the fragment is
        // detached or has no view.
        analytics.sendScreen(ScreenName(activity!!, Screen.SEARCH_VIDEOS))
        requireView().requireViewById<TextView>(R.id.search_header_tv).text = getString(R.string.search_header_video)
        requireView().requireViewById<TextView>(R.id.search_subheader_tv).text = getString(R.string.search_subheader_video)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseSubscriptions.addAll(
                presenter
                        .showVideoBottomSheetObservable
                        .subscribe { (videoEventPlacement, video) ->
                            val fragmentManager = activityFragmentManager()
                            // Passes null as the last argument, so the helper gets no value for
                            // that parameter.
                            BottomSheetHelper.showVideoBottomSheet(fragmentManager, video, videoEventPlacement, null)
                        },
                presenter
                        .videoSelectedObservable
                        .subscribe { video ->
                            startActivity(VideoPlayerActivity.newSingleVideoIntent(context, video.id))
                        })
    }

    companion object {

        /**
         * Takes no arguments and sets no bundle, so the new instance carries no state.
         */
        fun newInstance(): Fragment = SearchVideoFragment()
    }
}
