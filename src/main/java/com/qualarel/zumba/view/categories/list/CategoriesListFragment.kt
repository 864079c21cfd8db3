/*
 * Shows one category as a collapsing header (title, description, background image and a TV or
 * music icon) above a list of its items, all fed by observables on the injected presenter. A
 * fragment is built with either a Category or a CategoryError in its arguments, and the nested
 * Dagger module reads both back as nullable values for injection. onViewCreated prepares the views
 * and then subscribes to the presenter streams, routing selections to the navigation state and
 * call-to-action clicks to a browser tab. Every subscription goes into one CompositeSubscription
 * that is cleared when the view is destroyed.
 */
package com.qualarel.zumba.view.categories.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.qualarel.zumba.R
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.analytics.Screen
import com.qualarel.zumba.analytics.ScreenName
import com.qualarel.zumba.api.model.Category
import com.qualarel.zumba.api.model.CategoryError
import com.qualarel.zumba.extensions.bundle
import app.image.ImageLoader
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.shared.BaseViewHolderManager
import com.qualarel.zumba.shared.MyLinearLayoutManager
import com.qualarel.zumba.utils.ChromeTab
import app.main2.BaseFragment2
import app.category.CategoryContainerFragmentFactory as CategoryContainerFragment
import app.volume.VolumeFragmentFactory as VolumeFragment
import app.main.NavigationState
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder
import com.qualarel.zumba.widget.trim.ChangeableLinearLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.jacekmarchwicki.universaladapter.ViewHolderManager
import com.jacekmarchwicki.universaladapter.rx.RxUniversalAdapter
import dagger.Provides
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class CategoriesListFragment : BaseFragment2() {

    @Inject lateinit var presenter: CategoriesListPresenter
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var navController: NavigationState
    private val toolbarView: Toolbar by bindView(R.id.subcategories_toolbar)
    private val recyclerView: RecyclerView by bindView(R.id.subcategories_recyclerView)
    private val toolbarBackground: ImageView by bindView(R.id.subcategories_toolbar_background)
    private val description: TextView by bindView(R.id.subcategories_description)
    private val title: TextView by bindView(R.id.subcategories_title)
    private val appBarLayout: AppBarLayout by bindView(R.id.subcategories_appbar)
    private val textsContainer: ChangeableLinearLayout by bindView(R.id.subcategories_text_container)
    private val toolbarIcon: ImageView by bindView(R.id.subcategories_icon)
    /**
     * Holds every subscription made in onViewCreated; clear() in onDestroyView unsubscribes them
     * but leaves the composite usable, so a recreated view can add new ones.
     */
    private var subscription = CompositeSubscription()
    /**
     * Chooses the row layout by item class: CategoriesListAdapterItem gets item_category and
     * CategoryErrorAdapterItem gets item_empty_category. As a field, the adapter outlives the view
     * and is attached again to each new RecyclerView.
     */
    private var adapter = RxUniversalAdapter(listOf<ViewHolderManager>(
            BaseViewHolderManager(R.layout.item_category, { CategoriesListViewHolder(it) }, CategoriesListAdapterItem::class.java),
            BaseViewHolderManager(R.layout.item_empty_category, { CategoryErrorViewHolder(it) }, CategoryErrorAdapterItem::class.java)))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_categories_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are prepared before any subscription, so the first emissions find the adapter
        // attached and the header listeners in place.
        setupRecyclerView()
        resizeToolbar()
        handleAppBarScrollAnimation()

        // Each category emission sends the screen and category analytics and then fills the
        // header; activity!! throws if the fragment is no longer attached when a value arrives.
        subscription.add(presenter.categoryObservable
                .subscribe { category ->
                    analytics.sendScreen(ScreenName(activity!!, Screen.SUBCATEGORIES))
                    analytics.sendOnSpecificCategory(category.isVideoCategory, category.name)
                    setUpHeader(category.name, category.description, category.image, category.isVideoCategory)
                })
        subscription.add(presenter.categoryNoAccessError
                .subscribe { error -> error.model?.let { setUpHeader(it.data?.title, it.data?.description, it.data?.image, it.isVideo) } })
        // The same adapter also observes noAccessErrorAdapterItem below, so emissions from either
        // stream reach it.
        subscription.add(presenter.itemsObservable.subscribe(adapter))
        subscription.add(presenter.categorySelected.subscribe { params -> navController.addFragment(CategoryContainerFragment.newInstance(params)) })
        subscription.add(presenter.volumeCategorySelected.subscribe { navController.addFragment(VolumeFragment.newInstance(it)) })
        subscription.add(presenter.noAccessErrorAdapterItem.subscribe(adapter))
        subscription.add(presenter.noAccessButtonClicked.subscribe { error ->
            analytics.sendOnSpecialtiesFindTraining()
            // The error's ctaLink is opened in a custom tab or a web view.
            ChromeTab.openChromeTabOrWebview(context, error.ctaLink, null)
        })
    }

    private fun setUpHeader(name: String?, description: String?, image: String?, isVideoCategory: Boolean?) {
        // Icon for a video category is ic_tv, for any other ic_music_big; null skips the change.
        isVideoCategory?.let { toolbarIcon.setImageResource(if (it) R.drawable.ic_tv else R.drawable.ic_music_big) }
        imageLoader.load(image)
                .resizeDimen(480, 300)
                .placeholder(R.drawable.playlist_placeholder_big)
                .centerCrop()
                .into(toolbarBackground)
        title.text = name
        this.description.text = description
    }

    private fun resizeToolbar() {
        // The text container reports its new height and the toolbar takes the same height. The
        // layout params are assigned back so that the view lays itself out again.
        textsContainer.setListener(object : ChangeableLinearLayout.OnSizeChangedListener {
            override fun updateToolbarHeight(height: Int) {
                val params = toolbarView.layoutParams as CollapsingToolbarLayout.LayoutParams
                params.height = height
                toolbarView.layoutParams = params
            }
        })
    }

    private fun handleAppBarScrollAnimation() {
        // With r = |verticalOffset| / totalScrollRange, both axes scale by 1 - 0.25 * r, pivoting
        // on the left edge. For example, r = 0.5 gives 0.875. Scaling updates only while r < 0.75,
        // so the last value applied stays just above 0.8125.
        appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val offset = Math.abs(verticalOffset)

            if (offset / appBarLayout.totalScrollRange.toFloat() < HERDER_ANIMATION_END_OFFSET) {
                textsContainer.pivotX = 0f
                textsContainer.pivotY = 100f
                textsContainer.scaleX = 1 - offset / appBarLayout.totalScrollRange.toFloat() * 0.25f
                textsContainer.scaleY = 1 - offset / appBarLayout.totalScrollRange.toFloat() * 0.25f
            }
        }
    }

    private fun setupRecyclerView() {
        recyclerView.layoutManager = MyLinearLayoutManager(requireContext(), RecyclerView.VERTICAL)
        recyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the subscriptions here stops callbacks from touching views that are already
        // gone.
        subscription.clear()
    }

    /**
     * The base class is pointed at the toolbar in this fragment's own layout.
     */
    override fun createToolbarBuilder(): FragmentToolbarBuilder = FragmentToolbarBuilder.create { withId { R.id.subcategories_toolbar } }

    /**
     * Empty on purpose, so no top inset is applied to this view.
     */
    override fun applyTopInsets(view: View) {}

    /**
     * Each provider returns null when its key is absent. Because each factory sets only one key,
     * exactly one of the two values is non-null.
     */
    @dagger.Module
    class Module {
        @com.qualarel.zumba.dagger.Singleton.Fragment
        @Provides
        fun provideCategory(fragment: CategoriesListFragment) = fragment.bundle().getSerializable(EXTRAS_CATEGORY) as Category?

        @com.qualarel.zumba.dagger.Singleton.Fragment
        @Provides
        fun provideCategoryError(fragment: CategoriesListFragment) = fragment.bundle().getParcelable<CategoryError>(EXTRAS_CATEGORY_ERROR) as CategoryError?
    }

    companion object {
        private const val EXTRAS_CATEGORY = "extras_category"
        private const val EXTRAS_CATEGORY_ERROR = "extras_category_error"
        private const val HERDER_ANIMATION_END_OFFSET = 0.75f

        /**
         * Stores only the category, so the error provider yields null.
         */
        fun newInstance(category: Category): Fragment = CategoriesListFragment().apply {
            arguments = Bundle().also { it.putSerializable(EXTRAS_CATEGORY, category) }
        }

        /**
         * Stores only the error, so the category provider yields null.
         */
        fun newInstance(categoryError: CategoryError): Fragment = CategoriesListFragment().apply {
            arguments = Bundle().also { it.putParcelable(EXTRAS_CATEGORY_ERROR, categoryError) }
        }
    }
}
