/*
 * Shows a list of trending tracks under a header with previous, play/stop and next buttons. In
 * onViewCreated it sets up the header and its scrolling, attaches the list, then subscribes to the
 * presenter's streams (items, errors, progress, bottom sheet, add to playlist) and to the media
 * controller. Each subscription goes into one CompositeSubscription, which onDestroyView clears
 * before calling presenter.unsubscribe. The nested Module gives the fragment scope its
 * CategoryParams and its own SimpleMediaController.
 */
package com.qualarel.zumba.view.trending

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.qualarel.rx.functions.Functions1
import com.qualarel.zumba.R
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.analytics.Screen
import com.qualarel.zumba.analytics.ScreenName
import com.qualarel.zumba.dagger.Singleton
import com.qualarel.zumba.extensions.passIfOnlineOrShowError
import com.qualarel.zumba.shared.BaseViewHolderManager
import com.qualarel.zumba.shared.PreFetchLinearLayoutManager
import com.qualarel.zumba.shared.interfaces.MusicItem
import com.qualarel.zumba.shared.universaladapter.RxUniversalSwipeAdapter
import com.qualarel.zumba.utils.BottomSheetHelper
import com.qualarel.zumba.utils.drawable
import com.qualarel.zumba.utils.MediaButtonsUiHelper
import com.qualarel.zumba.utils.MessageHelper
import com.qualarel.zumba.view.base.BaseFragment
import com.qualarel.zumba.view.categories.CategoryParams
import com.qualarel.zumba.view.categories.SimpleMediaController
import com.qualarel.zumba.view.categories.details.HeaderFancyScrollHelper
import com.qualarel.zumba.view.music.allsongs.TrackAdapterItem
import com.qualarel.zumba.view.playlist.add.AddToPlaylistActivity
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder
import com.jakewharton.rxbinding.view.RxView

import dagger.Provides

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription
import com.meldetor.shared.interfaces.toMusicItem

class TrendingMusicFragment : BaseFragment() {

    /**
     * Injected fields must be set before onViewCreated, which reads all three.
     */
    @Inject
    lateinit var presenter: TrendingMusicPresenter
    @Inject
    lateinit var mediaController: SimpleMediaController
    @Inject
    lateinit var analytics: Analytics

    /**
     * Cleared rather than unsubscribed in onDestroyView, so the same composite can take new
     * subscriptions if the view is created again.
     */
    private val subscription: CompositeSubscription = CompositeSubscription()

    /**
     * Built once per fragment instance, so it outlives view recreation. Its single manager maps
     * TrackAdapterItem rows to item_track_for_trending with TrendingViewHolder. It also acts as
     * the observer of itemsObservable.
     */
    private var adapter: RxUniversalSwipeAdapter =
        RxUniversalSwipeAdapter(listOf(BaseViewHolderManager(R.layout.item_track_for_trending,
            BaseViewHolderManager.ViewHolderFactory { view -> TrendingViewHolder(view) },
            TrackAdapterItem::class.java)))

    companion object {
        // Passed to CategoryParams in Module.provideMusicListParams.
        private const val SESSION_ID = 304043L

        fun newInstance(): Fragment {
            return TrendingMusicFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_trending_music, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // activity!! throws if the fragment is not attached at this point.
        analytics.sendScreen(ScreenName(activity!!, Screen.TRENDING))

        // The helper gets the title, description, both toolbars and the app bar, and initScrolling
        // links them to the header scroll.
        HeaderFancyScrollHelper(view.requireViewById(R.id.header_details_title),
            view.requireViewById(R.id.header_details_description),
            view.requireViewById(R.id.header_details_toolbar),
            view.requireViewById(R.id.header_toolbar_title),
            view.requireViewById(R.id.trending_app_bar))
            .initScrolling()

        view.requireViewById<ImageView>(R.id.header_details_image).setImageDrawable(context.drawable(R.drawable.trending_background))
        view.requireViewById<TextView>(R.id.header_details_title).text = getString(R.string.trending_title)
        view.requireViewById<TextView>(R.id.header_details_description).text = getString(R.string.trending_description)

        setupRecyclerView()

        // Every subscription here is undone by subscription.clear() in onDestroyView, so none
        // holds this view after it is destroyed.
        subscription.addAll(
            presenter.itemsObservable.subscribe(adapter),
            presenter.errorObservable.subscribe(MessageHelper.error(activity)),
            presenter.showBottomSheetObservable
                .passIfOnlineOrShowError(context)
                .subscribe({ musicItem -> BottomSheetHelper.showSongBottomSheet(activityFragmentManager(), musicItem, presenter.audioSessionId) }),
            presenter.progressObservable.subscribe(RxView.visibility(view.requireViewById(R.id.base_progress))),
            presenter.addToPlaylistObservable
                .subscribe({ musicItem: MusicItem ->
                    analytics.sendTrendingMusic(musicItem.name)
                    // activity!! and context!! in these callbacks throw if an event arrives after
                    // the fragment is detached.
                    startActivity(AddToPlaylistActivity.newIntent(activity!!, musicItem.toMusicItem()))
                }),
            mediaController.isPlaying.subscribe { pause ->
                view.requireViewById<ImageView>(R.id.header_details_play_pause)
                    .setImageDrawable(ContextCompat.getDrawable(context!!, if (pause) R.drawable.ic_stop_player else R.drawable.ic_play_player))
            },
            presenter.enablePlayPauseBtn().subscribe { enable ->
                MediaButtonsUiHelper.enablePlayPauseButton(enable, view.requireViewById(R.id.header_details_play_pause))
            },
            presenter.enablePrevNextBtn().subscribe { enable -> MediaButtonsUiHelper.enablePrevNextButtons(enable, view.requireViewById(R.id.header_details_previous), view.requireViewById(R.id.header_details_next)) },
            RxView.clicks(view.requireViewById(R.id.header_details_previous)).subscribe(mediaController.previousClicked),
            RxView.clicks(view.requireViewById(R.id.header_details_next)).subscribe(mediaController.nextClicked),
            RxView.clicks(view.requireViewById(R.id.header_details_play_pause)).map(Functions1.returnFalse())
                .subscribe(mediaController.playStopClicked)
        )
    }

    private fun setupRecyclerView() {
        // view!! holds because this is only called from onViewCreated.
        view!!.requireViewById<RecyclerView>(R.id.trending_recycler_view).layoutManager = PreFetchLinearLayoutManager(requireActivity())
        view!!.requireViewById<RecyclerView>(R.id.trending_recycler_view).adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Subscriptions are dropped first, so nothing reacts to the presenter while it
        // unsubscribes.
        subscription.clear()
        presenter.unsubscribe()
    }


    @dagger.Module
    class Module {
        @Provides
        @Singleton.Fragment
        fun provideMusicListParams(): CategoryParams {
            return CategoryParams(SESSION_ID)
        }


        @Provides
        @Singleton.Fragment
        fun provideMediaController(): SimpleMediaController {
            return SimpleMediaController()
        }
    }

    override fun createFragmentToolbar() = FragmentToolbarBuilder.create {
            // The toolbar id comes from a different R class than the rest of this file.
            withId { com.meldetor.zinplay.R.id.header_details_toolbar }
    }

    override fun availableOffline() = true

    override fun isFullscreenFragment() = true

}
