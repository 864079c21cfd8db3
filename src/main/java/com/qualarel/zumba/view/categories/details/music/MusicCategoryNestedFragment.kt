/*
 * Shows one music category's tracks as a list of header and track rows, wiring the list adapter
 * and on-screen controls to the injected presenter's streams once the view exists. Every stream
 * subscription goes into one shared CompositeSubscription, which is cleared in onDestroyView, and
 * the presenter is unsubscribed after it. The parent fragment must implement MediaButtonsHolder,
 * and the nested Dagger module supplies the presenter.
 */
package com.qualarel.zumba.view.categories.details.music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.qualarel.zumba.R
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.api.model.MusicCategory
import com.qualarel.zumba.dagger.Singleton
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.shared.BaseViewHolderManager
import com.qualarel.zumba.shared.MediaButtonsHolder
import com.qualarel.zumba.shared.PreFetchLinearLayoutManager
import com.qualarel.zumba.shared.adapteritems.HeaderAdapterItem
import com.qualarel.zumba.shared.universaladapter.RxUniversalSwipeAdapter
import com.qualarel.zumba.shared.viewholder.HeaderViewHolder
import com.qualarel.zumba.shared.viewholder.TrackViewHolder
import com.qualarel.zumba.utils.BottomSheetHelper
import com.qualarel.zumba.view.base.BaseNestedFragment
import com.qualarel.zumba.view.categories.details.BaseMusicListPresenter
import com.qualarel.zumba.view.music.allsongs.TrackAdapterItem
import com.qualarel.zumba.view.playlist.add.AddToPlaylistActivity
import com.jakewharton.rxbinding.view.RxView

import dagger.Binds

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription
import com.meldetor.shared.interfaces.toMusicItem

class MusicCategoryNestedFragment : BaseNestedFragment() {

    @Inject
    lateinit var presenter: BaseMusicListPresenter<MusicCategory>

    @Inject
    lateinit var analytics: Analytics

    private val recyclerView: RecyclerView by bindView(R.id.volume_music_recycler_view)
    private val progress: View by bindView(com.meldetor.zinplay.R.id.base_progress)
    /**
     * Cleared rather than unsubscribed on view teardown, so the same composite can hold new
     * subscriptions if the view is created again.
     */
    private val subscription = CompositeSubscription()
    /**
     * Each manager pairs an item class with a row layout: HeaderAdapterItem rows inflate
     * item_header and TrackAdapterItem rows inflate item_track. As a property, the adapter is
     * built once per fragment instance and is reused across view recreations.
     */
    private var adapter = RxUniversalSwipeAdapter(mutableListOf(
            BaseViewHolderManager(
                    R.layout.item_header,
                    BaseViewHolderManager.ViewHolderFactory { HeaderViewHolder(it) },
                    HeaderAdapterItem::class.java
            ),
            BaseViewHolderManager(
                    R.layout.item_track,
                    BaseViewHolderManager.ViewHolderFactory { TrackViewHolder(it) },
                    TrackAdapterItem::class.java
            )
    ))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_volume_music, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before items start arriving from the presenter.
        setupRecyclerView()
        subscription.addAll(
                presenter.itemsObservable.subscribe(adapter),
                presenter.showBottomSheetObservable.subscribe {
                    // Needs the fragment to be attached, because the non-null assertion throws if
                    // no activity is present when a bottom-sheet event arrives.
                    BottomSheetHelper.showSongBottomSheet(activity!!.supportFragmentManager, it, presenter.audioSessionId)
                },
                presenter.progressObservable.subscribe(RxView.visibility(progress)),
                presenter.addToPlaylistObservable.subscribe(
                        {
                            startActivity(AddToPlaylistActivity.newIntent(activity!!, it.toMusicItem()))
                        }),
                presenter.enablePrevNextBtn().subscribe({ (parentFragment as MediaButtonsHolder).enableNextPrevButtons(it) }),
                presenter.enablePlayPauseBtn().subscribe({ (parentFragment as MediaButtonsHolder).enablePlayPauseButton(it) })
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
        // Drops all six stream subscriptions so that no callback touches views that are gone.
        subscription.clear()
        presenter.unsubscribe()
    }

    @dagger.Module
    abstract class Module {
        /**
         * Makes MusicCategoryNestedPresenter the implementation injected into the presenter field,
         * under the NestedFragment scope.
         */
        @Singleton.NestedFragment
        @Binds
        abstract fun presenter(presenter: MusicCategoryNestedPresenter): BaseMusicListPresenter<MusicCategory>
    }

    companion object {
        fun newInstance(): Fragment {
            return MusicCategoryNestedFragment()
        }
    }
}
