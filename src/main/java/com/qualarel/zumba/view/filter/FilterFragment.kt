/*
 * Drives a filter panel that sits inside a DrawerLayout, binding a sort radio group, two source
 * checkboxes and a close button to an injected FilterPresenter through RxJava 1 subscriptions. All
 * wiring happens in onViewCreated, and only when a DrawerLayout ancestor is found. Opening the
 * drawer notifies the presenter, and closing it submits the filters. User changes flow from the
 * views to the presenter, while the presenter pushes option states and music-source visibility
 * back into the views. onDestroyView tears down the presenter, the subscriptions and the drawer
 * listener so that a later view can be wired again.
 */
package com.qualarel.zumba.view.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioGroup

import androidx.drawerlayout.widget.DrawerLayout

import com.qualarel.rx.functions.BothParams
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.extensions.bundle
import com.qualarel.zumba.extensions.setVisible
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks
import com.qualarel.zumba.shared.activitycallbacks.RequestedPermissions
import com.qualarel.zumba.utils.KeyboardHelper
import com.qualarel.zumba.utils.PermissionHelper
import com.qualarel.zumba.view.base.BaseNestedFragment
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxCompoundButton
import com.jakewharton.rxbinding.widget.RxRadioGroup

import javax.inject.Inject

import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

/**
 * Subclasses supply the layout and decide whether checking local music may ask for storage
 * permission.
 */
abstract class FilterFragment : BaseNestedFragment() {

    @Inject lateinit var presenter: FilterPresenter
    @Inject lateinit var activityCallbacks: ActivityCallbacks
    @Inject lateinit var analytics: Analytics

    private val radioGroup: RadioGroup by bindView(com.qualarel.zumba.R.id.filters_radio_group)
    private val closeView: View by bindView(com.qualarel.zumba.R.id.filters_close)
    private val zinNowBox: CheckBox by bindView(com.qualarel.zumba.R.id.filters_show_zin_now)
    private val localMusicBox: CheckBox by bindView(com.qualarel.zumba.R.id.filters_show_local_music)
    /**
     * Owned here but visible to subclasses; onDestroyView clears it rather than unsubscribing it,
     * so it can hold the next view's subscriptions.
     */
    protected val subscriptions: CompositeSubscription = CompositeSubscription()
    /**
     * Kept only so that onDestroyView can detach the listener registered in onViewCreated.
     */
    private var drawerLayout: DrawerLayout? = null
    private var drawerListener: DrawerLayout.DrawerListener? = null

    companion object {
        /**
         * Argument key for a serialized FilterSortBy; if it is absent or null, sorting falls back
         * to NAME_A_Z.
         */
        const val EXTRA_DEFAULT_SORT = "default_sort"
    }

    protected abstract fun getFilterLayout(): Int


    /**
     * The default does nothing; subclasses override it to hide parts of the panel for a given
     * position.
     */
    open fun hideFilterPartsWhenNotNecessary(position: Int) {
        // nothing to do
    }

    /**
     * When this returns false, a checked local-music box is never forwarded to the presenter.
     */
    protected abstract fun shouldAskForStoragePermissions(): Boolean

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getFilterLayout(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val drawerLayoutOrNull = getDrawerLayoutOrNull(view.parent)
        // Without a DrawerLayout ancestor nothing below runs: no drawer listener, no subscriptions
        // and no default sort selection.
        if (drawerLayoutOrNull != null) {
            val listener = object : DrawerLayout.SimpleDrawerListener() {
                override fun onDrawerOpened(drawerView: View) {
                    super.onDrawerOpened(drawerView)
                    presenter.drawerOpened()
                    KeyboardHelper.hideSoftKeyboard(activity)
                }

                override fun onDrawerClosed(drawerView: View) {
                    super.onDrawerClosed(drawerView)
                    presenter.submitFilters()
                }
            }
            drawerLayoutOrNull.addDrawerListener(listener)
            drawerLayout = drawerLayoutOrNull
            drawerListener = listener
            // All seven subscriptions share one composite. The ZIN Now and radio-group streams
            // skip their initial value, but the local-music stream does not. Its current state is
            // sent at once: an unchecked state always passes, and a checked state passes only when
            // checkStoragePermission returns true.
            subscriptions.addAll(
                    this.activityCallbacks.onRequestPermissionResult
                            .filter { requestedPermissions -> requestedPermissions.requestCode == 13 }
                            .subscribe(object : Action1<RequestedPermissions> {
                                override fun call(permissions: RequestedPermissions) {
                                    if (PermissionHelper.arePermissionsGranted(permissions.grantResult)) {
                                        // Setting the box may also emit through the local-music
                                        // checkedChanges stream before the presenter hears the
                                        // result on the next line.
                                        this@FilterFragment.localMusicBox.isChecked = true
                                        this@FilterFragment.presenter.permissionsGranted(true)
                                    } else {
                                        this@FilterFragment.localMusicBox.isChecked = false
                                        this@FilterFragment.presenter.permissionsGranted(false)
                                    }
                                }
                            }),
                    presenter.shouldDisplayMusicSources().subscribe(object : Action1<Boolean> {
                        override fun call(aBoolean: Boolean) {
                            // This relies on the view still existing; the subscription is cleared
                            // in onDestroyView. Showing the sources checks both boxes, and those
                            // changes reach the presenter through the checkbox streams.
                            this@FilterFragment.view!!.findViewById<LinearLayout>(com.qualarel.zumba.R.id.music_source_view)?.setVisible(aBoolean)
                            if (aBoolean) {
                                setDefaultFiltersChecked()
                            }
                        }
                    }),
                    presenter.getOptionObservable()
                            .subscribe(object : Action1<BothParams<FilterOption, Boolean>> {
                                override fun call(params: BothParams<FilterOption, Boolean>) {
                                    // SPOTIFY has no checkbox in this fragment, so it and any
                                    // other option are ignored.
                                    when (params.param1()) {
                                        FilterOption.ZIN_NOW -> zinNowBox.isChecked = params.param2()
                                        FilterOption.LOCAL_MUSIC -> localMusicBox.isChecked = params.param2()
                                        else -> {}
                                    }
                                }
                            }),
                    RxRadioGroup.checkedChanges(radioGroup).skip(1)
                            .map { integer ->
                                when (integer) {
                                    // The skip(1) above drops the selection reported on
                                    // subscription, so only later changes reach the presenter,
                                    // including one made by setDefaultSorting. These ids must stay
                                    // the inverse of selectSorting. Any other id throws, which
                                    // ends this stream with an error.
                                    com.meldetor.zinplay.R.id.filters_sort_az -> FilterSortBy.NAME_A_Z
                                    com.qualarel.zumba.R.id.filters_sort_recently_added -> FilterSortBy.RECENTLY_ADDED
                                    com.meldetor.zinplay.R.id.filters_sort_bpm -> FilterSortBy.BPM
                                    else -> throw RuntimeException("Unknown sort type for id ${id}")
                                }
                            }
                            .subscribe(presenter.getFilterSortByObserver()),
                    RxCompoundButton.checkedChanges(zinNowBox).skip(1)
                            .map { isChecked -> BothParams.of(FilterOption.ZIN_NOW, isChecked) }
                            .subscribe(presenter.getOptionSelectedObserver()),
                    RxCompoundButton.checkedChanges(localMusicBox)
                            .filter { isChecked ->
                                !isChecked || checkStoragePermission()
                            }
                            .map { isChecked -> BothParams.of(FilterOption.LOCAL_MUSIC, isChecked) }
                            .subscribe(presenter.getOptionSelectedObserver()),
                    RxView.clicks(closeView)
                            .subscribe(presenter.closeViewObserver())
            )
            // Runs after every stream is subscribed, so a selection this changes travels through
            // the radio-group stream to the presenter.
            setDefaultSorting()
        }
    }

    /**
     * For example, arguments holding BPM under EXTRA_DEFAULT_SORT give BPM, while no arguments or
     * no entry give NAME_A_Z. A stored value that is not a FilterSortBy would fail the cast.
     */
    private fun getDefaultSorting():FilterSortBy = if (arguments != null && bundle().getSerializable(EXTRA_DEFAULT_SORT) != null) {
        bundle().getSerializable(EXTRA_DEFAULT_SORT) as FilterSortBy
    } else {
        FilterSortBy.NAME_A_Z
    }

    /**
     * Walks up the parent chain recursively and returns the first DrawerLayout, or null once it
     * passes the root.
     */
    private fun getDrawerLayoutOrNull(parentView: ViewParent?): DrawerLayout? {
        if (parentView != null) {
            val layout = if (parentView is DrawerLayout) parentView else null
            return layout ?: getDrawerLayoutOrNull(parentView.parent)
        } else {
            return null
        }
    }

    /**
     * The when is exhaustive over FilterSortBy; keep these ids matched with the id-to-sort mapping
     * in onViewCreated.
     */
    private fun selectSorting(sortBy: FilterSortBy) {
        when(sortBy) {
            FilterSortBy.NAME_A_Z -> radioGroup.check(com.meldetor.zinplay.R.id.filters_sort_az)
            FilterSortBy.RECENTLY_ADDED -> radioGroup.check(com.qualarel.zumba.R.id.filters_sort_recently_added)
            FilterSortBy.BPM -> radioGroup.check(com.meldetor.zinplay.R.id.filters_sort_bpm)
        }
    }

    private fun setDefaultSorting() {

        selectSorting(getDefaultSorting())
    }

    /**
     * Each assignment emits through its checkbox stream when it changes the state, so checking
     * local music still passes through the permission filter.
     */
    private fun setDefaultFiltersChecked() {
        zinNowBox.isChecked = true
        localMusicBox.isChecked = true
    }

    /**
     * Returns false without checking when the subclass opts out, which drops a checked local-music
     * state. Needs an attached activity. Only a grant is reported to the presenter here; a denial
     * just returns false.
     */
    private fun checkStoragePermission(): Boolean {
        if (!shouldAskForStoragePermissions()) {
            return false
        }
        val granted = PermissionHelper.checkStoragePermission(activity!!)
        if (granted) {
            presenter.permissionsGranted(true)
        }
        return granted
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is torn down first, then the fragment's own subscriptions; clear keeps the
        // composite usable for a later view. Removing the listener stops drawer callbacks from
        // reaching this fragment after its view is gone.
        presenter.unsubscribe()
        subscriptions.clear()
        drawerListener?.let { drawerLayout?.removeDrawerListener(it) }
        drawerListener = null
        drawerLayout = null
    }
}
