/*
 * An abstract landing screen that subclasses fill in with a title, an icon, a presenter and three
 * destination fragments. In onViewCreated, presenter streams feed the horizontal category list,
 * the favourite and media counts, error snackbars and category navigation. Every one of those
 * subscriptions goes into one CompositeSubscription, which is cleared when the view is destroyed.
 * FeaturedManager is initialised with the root view, its interval runs only between onResume and
 * onPause, and it is unsubscribed together with the view.
 */
package com.qualarel.zumba.view.landing.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualarel.zumba.R
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.analytics.Screen
import com.qualarel.zumba.analytics.ScreenName
import com.qualarel.zumba.carousel.FeaturedManager
import app.image.ImageLoader
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.shared.BaseViewHolderManager
import com.qualarel.zumba.shared.MyLinearLayoutManager
import com.qualarel.zumba.shared.adapteritems.FakeAdapterItem
import com.qualarel.zumba.shared.itemdecoration.EqualSpacingItemDecoration
import com.qualarel.zumba.shared.viewholder.ViewHolderForFake
import com.qualarel.zumba.utils.ElevationUtil
import com.qualarel.zumba.utils.MessageHelper
import com.qualarel.zumba.view.base.BaseFragment
import com.qualarel.zumba.view.categories.CategoryContainerFragment
import com.qualarel.zumba.view.categories.CategoryParams
import app.main.NavigationState
import com.qualarel.zumba.view.navigation.NavigationTab
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder
import com.jacekmarchwicki.universaladapter.rx.RxUniversalAdapter
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

/**
 * T only fixes the presenter type returned by getBasePresenter; nothing in this class reads a
 * value of T.
 */
abstract class BaseLandingFragment<T : Any> : BaseFragment() {

    /**
     * These lateinit fields are first read in onViewCreated and in the adapter's holder factory,
     * so injection must finish before the view is created or the access throws.
     */
    @Inject
    lateinit var navController: NavigationState

    @Inject
    lateinit var featuredManager: FeaturedManager

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var analytics: Analytics

    /**
     * Each view is looked up by id in the layout inflated by onCreateView, so it must be read only
     * once that view exists.
     */
    private val numberOfFavs: TextView by bindView(R.id.base_landing_favs_number)
    private val numberOfMedia: TextView by bindView(R.id.base_landing_media_number)
    private val menuFavs: View by bindView(R.id.base_landing_favs)
    private val menuAllMedia: View by bindView(R.id.base_landing_media)
    private val recyclerView: RecyclerView by bindView(R.id.base_landing_recyclerView)
    private val toolbarTitle: TextView by bindView(R.id.base_landing_title)
    private val mediaIcon: ImageView by bindView(R.id.base_landing_media_icon)
    /**
     * Unlike the other bound views, titleMedia and toolbar are protected so subclasses can change
     * them.
     */
    protected val titleMedia: TextView by bindView(R.id.base_landing_media_title)
    protected val toolbar: Toolbar by bindView(R.id.base_landing_toolbar)
    private val scrollContainer: NestedScrollView by bindView(R.id.base_landing_nested_scroll)

    /**
     * clear() in onDestroyView unsubscribes everything but keeps this instance usable, so a
     * recreated view can add new subscriptions to it.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * Created when the fragment is constructed, before injection. The DravoMexViewHolder
     * factory reads imageLoader only when a holder is built, by which time the lateinit is set.
     * Placeholders use the same layout as categories, so they take the same space.
     */
    private val adapter = RxUniversalAdapter(listOf(
            BaseViewHolderManager(R.layout.item_fake,
                    BaseViewHolderManager.ViewHolderFactory { ViewHolderForFake(it) }, FakeAdapterItem::class.java),
            BaseViewHolderManager(R.layout.item_category_landing,
                    BaseViewHolderManager.ViewHolderFactory<DravoMexViewHolder> { DravoMexViewHolder(imageLoader, it) }, DravoMexAdapterItem::class.java),
            BaseViewHolderManager(R.layout.item_category_landing,
                    BaseViewHolderManager.ViewHolderFactory { CategoryPlaceholderViewHolder(it) }, CategoryPlaceholderAdapterItem::class.java)
    ))

    protected abstract fun getTitle(): String
    /**
     * onViewCreated calls this five times and subscribes to each returned stream separately.
     */
    protected abstract fun getBasePresenter(): BaseLandingPresenter<T>
    protected abstract fun getAllMediaFragment(): Fragment
    protected abstract fun getSearchFragment(): Fragment
    protected abstract fun getFavouriteFragment(): Fragment
    @DrawableRes
    protected abstract fun getMediaIconResource(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_base_landing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list gets its layout manager and adapter here, before adapterItems is subscribed
        // below.
        setupRecyclerView()
        // The same edge-spacing dimension is used for the list's outer spacing in
        // setupRecyclerView.
        featuredManager.init(view, resources.getDimensionPixelSize(R.dimen.landing_items_edge_spacing))

        mediaIcon.setImageResource(getMediaIconResource())

        // On a selected category, the analytics screen is chosen first, VIDEOS_CATEGORIES if
        // isVideoCategory is true and MUSIC_CATEGORIES otherwise. A CategoryContainerFragment is
        // then pushed with that category's id and flag. activity!! throws if the fragment is
        // detached when a category arrives.
        subscriptions.addAll(
                getBasePresenter().adapterItems().subscribe(adapter),
                getBasePresenter().favoriteCountObservable().subscribe(RxTextView.text(numberOfFavs)),
                getBasePresenter().allMediaCountObservable().subscribe(RxTextView.text(numberOfMedia)),
                getBasePresenter().errorObservable().subscribe { MessageHelper.showError(snackbarView(), it) },
                getBasePresenter().selectedCategory.subscribe { category ->
                    analytics.sendScreen(ScreenName(activity!!, if (category.isVideoCategory) Screen.VIDEOS_CATEGORIES else Screen.MUSIC_CATEGORIES))
                    navController.addFragment(CategoryContainerFragment.newInstance(CategoryParams(category.id, category.isVideoCategory)))
                },
                RxView.clicks(menuFavs).subscribe({ navController.addFragment(getFavouriteFragment()) }),
                RxView.clicks(menuAllMedia).subscribe({ navController.addFragment(getAllMediaFragment()) })
        )
        toolbarTitle.text = getTitle()
        // The toolbar's elevation is changed as the nested scroll view scrolls, using the
        // toolbar_elevation dimension.
        ElevationUtil.setElevationOnScroll(scrollContainer, toolbar, resources.getDimensionPixelSize(R.dimen.toolbar_elevation))
    }

    /**
     * spacingOutside is passed as both the first and the third argument of the decoration, and
     * spacingBetween as the second.
     */
    fun setupRecyclerView() {
        val spacingOutside = resources.getDimensionPixelSize(R.dimen.landing_items_edge_spacing)
        val spacingBetween = resources.getDimensionPixelSize(R.dimen.ladning_items_spacing)
        recyclerView.layoutManager = MyLinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL)
        recyclerView.addItemDecoration(EqualSpacingItemDecoration(spacingOutside, spacingBetween, spacingOutside))
        recyclerView.adapter = adapter
        // With no item animator, item changes from the adapter are drawn without animation.
        recyclerView.itemAnimator = null
    }

    /**
     * Back always switches to the HOME tab, and returning true reports the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        navController.selectTab(NavigationTab.HOME)
        return true
    }

    override fun onResume() {
        super.onResume()
        // The featured interval starts on every resume and is stopped in onPause, so it never runs
        // while the fragment is paused.
        featuredManager.subscribeInterval()
    }

    override fun onPause() {
        super.onPause()
        featuredManager.unsubscribeInterval()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both the featured manager and the view subscriptions are released here, because they all
        // refer to the view being destroyed.
        featuredManager.unsubscribe()
        subscriptions.clear()
    }

    // Toolbar with a search menu item that opens the search screen
    override fun createFragmentToolbar() = FragmentToolbarBuilder.create {
        withId { R.id.base_landing_toolbar }
        withMenu { R.menu.menu_landing }
        withMenuItemsId { listOf(R.id.menu_search) }
        // A single listener is given for the single item id set on the previous line. It returns
        // true so the click counts as handled after the search fragment is pushed.
        withMenuItemsClicks { listOf(MenuItem.OnMenuItemClickListener { _ ->
            navController.addFragment(getSearchFragment())
            true
        }) }
    }
}
