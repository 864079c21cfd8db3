/*
 * Base fragment for screens hosted in a BaseNavigationActivity. onAttach runs injection, onCreate
 * stores the host as wrapperActivity, and onViewCreated starts lifecycleDelegate, applies insets
 * and builds the toolbar from createToolbarBuilder. Subscriptions live in one of three scopes:
 * disposeOnPause is cleared in onPause, viewDisposables is cleared in onDestroyView, and
 * lifecycleDelegate's primary container holds what addDisposable, subscribeObservable and
 * subscribeFlowable register. Members that read wrapperActivity work only after onCreate has run.
 */
package app.main2

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import app.binding.factory.SwitchingFunction0
import dagger.android.DispatchingAndroidInjector
import app.home2.HomeFragment
import app.injection.HasInjector
import app.ui.insets.ViewInsets
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder
import app.wrapper.SearchFocusChangeListener
import app.rxlifecycle.RxLifecycleHolder
import app.screen.FragmentCallbacks
import app.screen.FragmentContract
import app.ui.clicks.ClickRouter
import app.ui3.UiViewHelpers as UiHelpers
import app.wrapper.ErrorFlow
import com.qualarel.zumba.R
import app.playlist8.BrowsePlaylistFragment
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.DisposableContainer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import java.util.Objects
import androidx.fragment.app.FragmentManager

abstract class BaseFragment2 : Fragment(), HasInjector, BaseInterface, FragmentContract, FragmentCallbacks {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so injection
     * in onAttach must assign it before any use.
     */
    final override lateinit var injector: DispatchingAndroidInjector<Any>
    /**
     * Assigned in onCreate by a cast, so a host that is not a BaseNavigationActivity throws
     * ClassCastException there.
     */
    lateinit var wrapperActivity: BaseNavigationActivity
    /**
     * observeLifecycle is called on this in onViewCreated, and its primary container also backs
     * addDisposable and subscribeFlowable.
     */
    val lifecycleDelegate = RxLifecycleHolder(13)

    /** Holds subscriptions that end when the fragment pauses. */
    class DisposeBag {
        // Internal so that onPause can clear it, while callers only get the add and remove view
        // through disposables.
        internal val composite = CompositeDisposable()
        val disposables: DisposableContainer get() = composite
    }

    /** Cleared in onPause. */
    val disposeOnPause = DisposeBag()
    /**
     * Another name for the same bag, not a second container.
     */
    val pauseDisposeBag: DisposeBag get() = disposeOnPause

    /** Cleared in onDestroyView. */
    private val viewDisposables = CompositeDisposable()

    /**
     * Reads wrapperActivity, so calling it before onCreate throws.
     */
    val coordinatorLayout: CoordinatorLayout?
        get() = wrapperActivity.getSnackbarContainer()

    /**
     * True for HomeFragment and any of its subclasses.
     */
    override val isPlayerFragment: Boolean
        get() = this is HomeFragment

    final override val isWrapperChild: Boolean
        get() = true

    /**
     * MiniPlayerFunction reads this on the current screen to decide whether the mini player may
     * appear, so only BrowsePlaylistFragment and its subclasses suppress it.
     */
    override val shouldShowMiniPlayer: Boolean
        get() = this !is BrowsePlaylistFragment

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected fields are ready by the time the
        // superclass attach logic and onCreate run.
        UiHelpers.injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wrapperActivity = activity as BaseNavigationActivity
    }

    /**
     * When the superclass returns no animation and nextAnim names a resource, it is loaded here;
     * when nextAnim is 0 and there is no animation, null is returned and the view is left as is.
     */
    final override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        var anim = super.onCreateAnimation(transit, enter, nextAnim)
        if (anim == null && nextAnim != 0) {
            anim = AnimationUtils.loadAnimation(context, nextAnim)
        }
        if (anim != null) {
            val view = view
            // The view can still be null when the animation is created, hence the safe call; a
            // non-null view is put on a hardware layer while the animation runs.
            view?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            anim.setAnimationListener(ViewAnimationListener(this, 0))
        }
        return anim
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before super.onViewCreated, so lifecycleDelegate observes the fragment before
        // subclass view setup.
        lifecycleDelegate.observeLifecycle(this)
        super.onViewCreated(view, savedInstanceState)
        applyTopInsets(view)
        // Bottom insets are applied only when the host reports it is not a navigation activity.
        if (!wrapperActivity.isNavigationActivity()) {
            applyBottomInsets(view)
        }
        view.setOnClickListener(BlockingClickListener())
        val activity = requireActivity()
        val toolbarBuilder = createToolbarBuilder()
        val backClickListener = SwitchingFunction0(this, 15)
        // The helper gets the activity, the root view and the back action; it is then used as the
        // default navigation click handler and by the search focus listener.
        val helper = ErrorFlow()
        helper.activity = activity
        helper.container = view
        helper.onHomeClickAction = backClickListener
        // -1 marks an unset field (resId, title, menuId, searchHint); with the default builder
        // resId is -1, so no toolbar setup happens at all.
        if (toolbarBuilder.resId != -1) {
            // A missing id or a view that is not a Toolbar makes this cast throw.
            val toolbar = view.findViewById<View>(toolbarBuilder.resId) as Toolbar
            if (toolbarBuilder.title != -1) {
                toolbar.setTitle(toolbarBuilder.title)
            }
            val navigationListener = toolbarBuilder.homeClickListener
            if (navigationListener != null) {
                toolbar.setNavigationOnClickListener(navigationListener)
            } else {
                toolbar.setNavigationOnClickListener(ClickRouter(helper, 24))
            }
            if (toolbarBuilder.menuId != -1) {
                toolbar.inflateMenu(toolbarBuilder.menuId)
                val menu = toolbar.getMenu()
                val searchListener = toolbarBuilder.onSearchQueryChange
                // With a search listener, the menu must contain menu_search with a SearchView
                // action view and menu_toolbar_action; menuItems and menuClicks are then ignored.
                if (searchListener != null) {
                    val searchMenuItem = menu.findItem(R.id.menu_search)
                    val searchView = searchMenuItem.getActionView() as SearchView
                    // "search" is the Context.SEARCH_SERVICE name.
                    val searchManager = activity.getSystemService("search") as SearchManager
                    searchView.setSearchableInfo(searchManager.getSearchableInfo(activity.getComponentName()))
                    searchView.setOnQueryTextListener(searchListener)
                    if (toolbarBuilder.searchHint != -1) {
                        searchView.setQueryHint(activity.getString(toolbarBuilder.searchHint))
                    }
                    searchView.setOnQueryTextFocusChangeListener(SearchFocusChangeListener(helper))
                    menu.findItem(R.id.menu_toolbar_action).setOnMenuItemClickListener(toolbarBuilder.onFilterClickListener)
                } else {
                    // menuItems and menuClicks are paired by position; menuClicks shorter than
                    // menuItems throws IndexOutOfBoundsException, and an id missing from the menu
                    // fails on the null item.
                    var index = 0
                    for (itemId in toolbarBuilder.menuItems) {
                        menu.findItem(itemId).setOnMenuItemClickListener(toolbarBuilder.menuClicks.get(index))
                        index++
                    }
                }
            }
        }
    }

    override fun onPause() {
        // clear disposes everything but keeps the container usable, so subscriptions added after
        // the next resume are tracked again.
        disposeOnPause.composite.clear()
        super.onPause()
    }

    override fun onDestroyView() {
        // Same reuse rule as in onPause: a new view created later can register into the same
        // container.
        viewDisposables.clear()
        super.onDestroyView()
    }

    fun disposeOnDestroyView(disposable: Disposable) {
        viewDisposables.add(disposable)
    }

    /**
     * subscribe with only an onNext consumer has no error handler, so an error from the stream is
     * sent to RxJavaPlugins.onError.
     */
    fun <T : Any> subscribeWhileViewAlive(observable: Observable<T>, consumer: Consumer<in T>) {
        disposeOnDestroyView(observable.subscribe(consumer))
    }

    fun <T : Any> subscribeSingleWhileViewAlive(single: Single<T>, consumer: Consumer<in T>) {
        disposeOnDestroyView(single.subscribe(consumer))
    }

    fun <T : Any> bindObservable(observable: Observable<T>, consumer: Consumer<in T>) {
        subscribeWhileViewAlive(observable, consumer)
    }

    fun <T : Any> bindObservable(observable: Observable<T>, onNext: (T) -> Unit) {
        subscribeWhileViewAlive(observable, Consumer { onNext(it) })
    }

    fun <T : Any> bindSingle(single: Single<T>, onSuccess: (T) -> Unit) {
        subscribeSingleWhileViewAlive(single, Consumer { onSuccess(it) })
    }

    fun getWrapperFragmentManager(): FragmentManager {
        return wrapperActivity.supportFragmentManager
    }

    /**
     * By default back navigation is handed to the host activity's handleBackPress.
     */
    open fun onBackNavigate() {
        navigateWrapperBack()
    }

    /** Back pressed while this fragment is shown: true when the fragment handled it. */
    open fun handleBackPressed(): Boolean = false

    fun <T : Any> subscribeObservable(observable: Observable<T>, func: Consumer<in T>) {
        lifecycleDelegate.subscribeWith(observable, func)
    }

    fun <T : Any> subscribeFlowable(flowable: Flowable<T>, func: Consumer<in T>) {
        // Throws ClassCastException if the delegate's primary container is not a
        // CompositeDisposable.
        val disposables = lifecycleDelegate.primary as CompositeDisposable
        // subscribe(onNext) requests an unbounded amount when it subscribes.
        val subscriber = flowable.subscribe(func)
        disposables.add(subscriber)
    }

    fun addDisposable(disposable: Disposable): Boolean {
        // Returns false when the container is already disposed and rejects the disposable.
        return (lifecycleDelegate.primary as CompositeDisposable).add(disposable)
    }

    open fun shouldHideToolbar(): Boolean {
        return false
    }

    open fun applyTopInsets(view: View) {
        ViewInsets.applyInsets(view, LambdaFunction(7))
    }

    open fun applyBottomInsets(view: View) {
        ViewInsets.applyInsets(view, LambdaFunction(8))
    }

    open fun createToolbarBuilder(): FragmentToolbarBuilder {
        // Every resource field starts at -1 and both lists start empty, so onViewCreated skips all
        // toolbar work; subclasses override this to supply a toolbar.
        val init: (FragmentToolbarBuilder.Toolbar) -> Unit = {}
        val pose = FragmentToolbarBuilder.Toolbar {}
        pose.resId = -1
        pose.title = -1
        pose.menuId = -1
        pose.searchHint = -1
        pose.menuItems = ArrayList()
        pose.menuClicks = ArrayList()
        init(pose)
        return pose.build()
    }

    /**
     * Returns Unit after delegating to handleBackPress, or null when the fragment has no
     * BaseNavigationActivity host, for example once it is detached.
     */
    fun navigateWrapperBack(): Unit? {
        val activity = getActivity() as? BaseNavigationActivity
        if (activity != null) {
            activity.handleBackPress()
            return Unit
        }
        return null
    }
}
