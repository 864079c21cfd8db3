/*
 * Hosts category screens as child fragments and switches them in response to streams from the
 * injected CategoryContainerPresenter. Once the view exists it opens video or music details for a
 * single category depending on isFromVideo, or opens the categories list, which is also shown on a
 * no-access error. It also toggles a progress overlay and shows errors. Subscriptions run from
 * onViewCreated until onDestroyView. CategoryParams go from newInstance, through the arguments
 * bundle, to the Dagger module.
 */
package com.qualarel.zumba.view.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.qualarel.zumba.dagger.Singleton
import com.qualarel.zumba.extensions.bundle
import com.qualarel.zumba.utils.MessageHelper
import com.qualarel.zumba.view.base.BaseFragment
import com.qualarel.zumba.view.categories.details.music.MusicCategoryDetailsFragment
import com.qualarel.zumba.view.categories.details.video.VideoCategoryDetailsFragment
import com.qualarel.zumba.view.categories.list.CategoriesListFragment
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding.view.RxView
import dagger.Provides
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class CategoryContainerFragment : BaseFragment() {

    @Inject
    lateinit var presenter: CategoryContainerPresenter
    private var subscription = CompositeSubscription()

    override fun isFullscreenFragment() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(com.qualarel.zumba.R.layout.fragment_category_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscription.addAll(
                presenter.openSingleCategory
                        .subscribe {
                            addFragment(if (it.isFromVideo) VideoCategoryDetailsFragment.newInstance(it) else MusicCategoryDetailsFragment.newInstance(it))
                        },
                presenter.openCategoriesList
                        .subscribe { addFragment(CategoriesListFragment.newInstance(it)) },
                presenter.categoryNoAccessError
                        .subscribe { addFragment(CategoriesListFragment.newInstance(it)) },
                presenter.progressObservable
                        .subscribe(RxView.visibility(requireView().findViewById<FrameLayout>(com.qualarel.zumba.R.id.base_progress)!!)),
                presenter.errorObservable
                        .subscribe { MessageHelper.showErrorWithCallback(snackbarView(), it, object : Snackbar.Callback() {
                            override fun onDismissed(snackbar: Snackbar?, event: Int) {
                                super.onDismissed(snackbar, event)
                                // popFragment runs after every dismissal, whatever the event code,
                                // so any shown error ends by leaving this screen.
                                popFragment()
                            }
                        })
                        }
        )
    }

    private fun addFragment(fragment: Fragment) {
        // Committing after state is saved would throw IllegalStateException, so in that case the
        // fragment is just not added.
        if (!childFragmentManager.isStateSaved)
            childFragmentManager.beginTransaction()
                    .add(com.qualarel.zumba.R.id.category_container_root, fragment)
                    .commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() rather than unsubscribe() keeps the CompositeSubscription usable, so a recreated
        // view can add new subscriptions to it.
        subscription.clear()
    }

    @dagger.Module
    class Module {
        /**
         * The unchecked cast throws if the arguments lack a CategoryParams under
         * EXTRA_CATEGORY_PARAMS, as happens when newInstance was bypassed.
         */
        @Singleton.Fragment
        @Provides
        fun provideCategoryParams(fragment: CategoryContainerFragment) = fragment.bundle().getSerializable(CategoryContainerFragment.EXTRA_CATEGORY_PARAMS) as CategoryParams
    }

    companion object {

        const val EXTRA_CATEGORY_PARAMS = "extra_category_params"

        @JvmStatic
        fun newInstance(categoryParams: CategoryParams) = CategoryContainerFragment().apply {
            // Stored as Serializable so the Module can read it back when this fragment's
            // dependencies are built.
            arguments = Bundle().apply { putSerializable(EXTRA_CATEGORY_PARAMS, categoryParams) }
        }
    }
}
