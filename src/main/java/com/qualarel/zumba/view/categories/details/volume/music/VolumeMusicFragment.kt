/*
 * Shows the volume's music tracks in a list and connects the presenter's streams to the screen:
 * the list items, a per-song bottom sheet, a progress indicator, the add-to-playlist screen, and
 * the parent's play/pause and next/previous buttons. Subscriptions are made in onViewCreated into
 * one CompositeSubscription and released in onDestroyView, so each view lifetime gets its own set.
 * The parent fragment must implement MediaButtonsHolder.
 */
package com.qualarel.zumba.view.categories.details.volume.music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.qualarel.zumba.R
import com.qualarel.zumba.extensions.activityFM
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.shared.BaseViewHolderManager
import com.qualarel.zumba.shared.MediaButtonsHolder
import com.qualarel.zumba.shared.PreFetchLinearLayoutManager
import com.qualarel.zumba.shared.universaladapter.RxUniversalSwipeAdapter
import com.qualarel.zumba.shared.viewholder.TrackViewHolder
import com.qualarel.zumba.utils.BottomSheetHelper
import com.qualarel.zumba.view.base.BaseNestedFragment
import com.qualarel.zumba.view.music.allsongs.TrackAdapterItem
import com.qualarel.zumba.view.playlist.add.AddToPlaylistActivity
import com.jakewharton.rxbinding.view.RxView

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription
import com.meldetor.shared.interfaces.toMusicItem

class VolumeMusicFragment : BaseNestedFragment() {

    /**
     * This must be injected before onViewCreated reads it, or the lateinit access throws.
     */
    @Inject
    lateinit var presenter: VolumeMusicPresenter
    private val recyclerView: RecyclerView by bindView(R.id.volume_music_recycler_view)
    private val progress: View by bindView(com.meldetor.zinplay.R.id.base_progress)
    private val subscriptions = CompositeSubscription()

    /**
     * The adapter is created once per fragment instance with a single row type, which binds
     * TrackAdapterItem values to item_track through TrackViewHolder.
     */
    private var adapter = RxUniversalSwipeAdapter(listOf (
            BaseViewHolderManager(
                R.layout.item_track,
                BaseViewHolderManager.ViewHolderFactory {
                    TrackViewHolder(it)
                },
                TrackAdapterItem::class.java
            )
    ))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_volume_music, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()

        subscriptions.add(presenter.itemsObservable.subscribe(adapter))
        // Each emitted song opens a bottom sheet on the fragment manager from activityFM, together
        // with the presenter's current audio session id.
        subscriptions.add(presenter.showBottomSheetObservable.subscribe {
            BottomSheetHelper.showSongBottomSheet(activityFM(), it, presenter.audioSessionId)
        })
        // RxView.visibility shows the view on true and hides it (gone) on false.
        subscriptions.add(presenter.progressObservable.subscribe(RxView.visibility(progress)))
        subscriptions.add(presenter.addToPlaylistObservable.subscribe {
            // activity!! throws if the fragment is detached when an item arrives.
            startActivity(AddToPlaylistActivity.newIntent(activity!!, it.toMusicItem()))
        })

        // The cast throws if this fragment is not nested in a MediaButtonsHolder.
        subscriptions.add(presenter.enablePlayPauseBtn()
                .subscribe {
                    (parentFragment as MediaButtonsHolder).enablePlayPauseButton(it)
                })
        subscriptions.add(presenter.enablePrevNextBtn()
                .subscribe {
                    (parentFragment as MediaButtonsHolder).enableNextPrevButtons(it)
                })
    }

    private fun setupRecyclerView() {
        recyclerView.layoutManager = PreFetchLinearLayoutManager(requireActivity())
        recyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so the old list lets go of it.
        recyclerView.adapter = null
        super.onDestroyView()
        // Unlike unsubscribe, clear leaves the composite usable, so a recreated view can add new
        // subscriptions to it.
        subscriptions.clear()
        presenter.unsubscribe()
    }

    companion object {
        fun newInstance(): Fragment {
            return VolumeMusicFragment()
        }
    }
}
