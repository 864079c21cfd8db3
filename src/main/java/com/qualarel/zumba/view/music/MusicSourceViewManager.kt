/*
 * Switches a screen between a list of music sources and the RecyclerView of music items. The
 * constructor inflates one clickable row per MusicSource, and each click emits into
 * selectedSource. handleUserInteraction turns search typing and source picks into filter-presenter
 * selections and hides the source list. handleUserReturn brings the list back. Every toggle is
 * reported through sourceVisibilityChanged, and the caller owns the Subscription that
 * handleUserInteraction returns.
 */
package com.qualarel.zumba.view.music

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.qualarel.zumba.R
import com.qualarel.zumba.api.model.ZinMusic
import com.qualarel.zumba.extensions.setVisible
import com.qualarel.zumba.shared.presenter.BaseSongsPresenter
import com.qualarel.zumba.utils.PermissionHelper
import com.qualarel.zumba.utils.color
import com.qualarel.zumba.view.filter.FilterOption
import com.qualarel.zumba.view.filter.FilterPresenter
import rx.Observable
import rx.Subscription
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

class MusicSourceViewManager(private val musicItemsView: RecyclerView, private val sourceListView: ViewGroup, private val presenter: BaseSongsPresenter<ZinMusic>, private val filterPresenter: FilterPresenter, private val activity: FragmentActivity) {
    /**
     * Both subjects are PublishSubjects, so values emitted before anyone subscribes are lost.
     */
    internal val selectedSource = PublishSubject.create<MusicSource>()
    private val visibilityChanged = PublishSubject.create<Boolean>()
    init {
        val inflater = LayoutInflater.from(sourceListView.context)
        sourceListView.setBackgroundColor(sourceListView.context.color(R.color.bg_black))
        MusicSource.values()
                .map { source ->
                    val view: View = inflater.inflate(R.layout.item_header_search, sourceListView, false)
                    view.findViewById<ImageView>(R.id.search_header_icon)!!.setImageResource(source.drawableId)
                    view.findViewById<TextView>(R.id.search_header_tv)!!.setText(source.stringId)
                    view.setOnClickListener {
                        selectedSource.onNext(source)
                    }
                    view.findViewById<ImageView>(R.id.search_arrow_icon)!!.setVisible(true)
                    view
                }.forEach { sourceListView.addView(it) }
        // The screen starts on the source list. The true emitted here is lost, because no
        // subscriber can exist during construction.
        setVisible(true)
    }
    /**
     * The item list and the source list always take opposite visibility.
     */
    private fun setVisible(visible: Boolean) {
        musicItemsView.setVisible(!visible)
        sourceListView.setVisible(visible)

        visibilityChanged.onNext(visible)
    }

    /**
     * A device pick is dropped while storage permission is missing. A ZIN pick always passes.
     */
    fun selectedSource(): Observable<MusicSource> = selectedSource
            .filter { checkStoragePermission(it) }

    fun sourceVisibilityChanged(): Observable<Boolean> = visibilityChanged

    fun handleUserInteraction(): Subscription =
            CompositeSubscription(
                    presenter.searchQueryTypedObservable.subscribe {
                        if (isSourceListVisible()) {
                            if (it) {
                                filterPresenter.selectAll()
                            } else {
                                filterPresenter.selectNone()
                            }
                            setVisible(!it)
                        }
                    },
                    selectedSource
                            .filter { checkStoragePermission(it) }
                            .subscribe({
                                when (it) {
                                    MusicSource.MUSIC_ZIN -> {
                                        filterPresenter.selectOneOption(FilterOption.ZIN_NOW)
                                        setVisible(false)
                                    }
                                    MusicSource.MUSIC_DEVICE -> {
                                        filterPresenter.selectOneOption(FilterOption.LOCAL_MUSIC)
                                        setVisible(false)
                                    }
                                }
                            }))

    /**
     * Permission is checked anew on every click, so granting it later lets the next device click
     * through.
     */
    private fun checkStoragePermission(source: MusicSource): Boolean {
        if (source == MusicSource.MUSIC_ZIN) {
            return true
        } else {
            return PermissionHelper.checkStoragePermission(activity)
        }
    }

    /**
     * Returns true when it handled the return by reopening the source list. Returns false when the
     * list is already showing, leaving the caller to handle the return itself.
     */
    fun handleUserReturn(): Boolean {
        if (!isSourceListVisible()) {
            setVisible(true)
            return true
        }
        return false
    }

    /**
     * The view's current visibility is the only record of which list is showing.
     */
    private fun isSourceListVisible() = sourceListView.visibility == View.VISIBLE
}
