/*
 * Base fragment that wires up Dagger injection, adds status-bar top padding, runs transition
 * animations on a hardware layer and builds a toolbar, with helpers that depend on which activity
 * hosts it. onAttach injects first, onCreate records a WrapperActivity host, and onViewCreated
 * then pads the root view and builds the toolbar. The snackbar and network helpers try
 * BaseNavigationActivity first and otherwise read wrapperActivity, so for other hosts they work
 * only after onCreate. Subclasses tune behaviour through the open flag methods.
 */
package com.qualarel.zumba.view.base

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import app.main2.BaseNavigationActivity
import com.qualarel.zumba.utils.AnimationHelper
import com.qualarel.zumba.utils.MetricsUtils
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder
import com.qualarel.zumba.view.toolbar.ToolbarManager

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

/**
 * Implements HasAndroidInjector so child fragments injected via AndroidSupportInjection can
 * resolve their injector from this fragment.
 */
abstract class BaseFragment : Fragment(), HasAndroidInjector {

    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = injector

    /**
     * Left unset when the host is a BaseNavigationActivity; reading it then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var wrapperActivity: WrapperActivity

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injector field is populated before any
        // fragment lifecycle work.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the host is neither a WrapperActivity nor the live navigation host (BaseNavigationActivity,
        // whose snackbar container, network status and back press the helpers below use). The helpers that use
        // wrapperActivity are valid only after onCreate.
        if (activity !is BaseNavigationActivity) wrapperActivity = activity as WrapperActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyTopPadding(view)
        // Consume clicks so they don't reach views underneath the fragment
        view.setOnClickListener { }
        prepareToolbar(view)
    }

    private fun applyTopPadding(rootView: View) {
        // A result of 0 means the height isn't known yet, so the read is deferred until after the
        // view is posted and taken from the window instead, truncated to whole pixels.
        if (MetricsUtils.getStatusBarHeight(resources) > 0) {
            applyTopPaddingIfNeeded(rootView, MetricsUtils.getStatusBarHeight(resources))
        } else {
            rootView.post {
                // Throws if the fragment has been detached by the time the posted block runs.
                applyTopPaddingIfNeeded(rootView, MetricsUtils.getStatusBarHeight(activity!!.window).toInt())
            }
        }
    }

    private fun applyTopPaddingIfNeeded(rootView: View, statusBarHeight: Int) {
        if (shouldApplyTopPadding()) {
            with(rootView) {
                // Top padding is replaced, not added to, so repeated calls don't accumulate.
                setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
            }
            // Asks for insets to be dispatched again so they reflect the changed padding.
            ViewCompat.requestApplyInsets(rootView)
        }
    }

    /**
     * Padding applies only on API 21+ when the host is fullscreen and this fragment is not; the
     * live navigation host (not a BaseActivity) is not fullscreen.
     */
    private fun shouldApplyTopPadding(): Boolean =
            (activity as? BaseActivity)?.isFullScreenActivity() == true && !isFullscreenFragment() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

    /**
     * Overridden to true by fullscreen fragments to skip the top padding.
     */
    open fun isFullscreenFragment(): Boolean = false

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        var animation: Animation? = super.onCreateAnimation(transit, enter, nextAnim)
        // A nextAnim of 0 means no animation resource, so null is returned.
        if (animation == null && nextAnim != 0) {
            animation = AnimationUtils.loadAnimation(context, nextAnim)
        }
        if (animation != null) {
            // The hardware layer speeds up the animation and is removed on end to release it; this
            // listener replaces any listener already set on the animation.
            view?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            animation.setAnimationListener(
                    object : AnimationHelper.AnimationListenerAdapter() {
                        override fun onAnimationEnd(animation: Animation?) {
                            view?.setLayerType(View.LAYER_TYPE_NONE, null)
                        }
                    }
            )
        }
        return animation
    }

    protected open fun prepareToolbar(view: View) {
        // The toolbar's home action pops this fragment through the host.
        ToolbarManager(
                activity = activity!!,
                builder = createFragmentToolbar(),
                container = view,
                onHomeClickAction = { popFragment() }
        ).prepareToolbar()
    }

    protected open fun createFragmentToolbar(): FragmentToolbarBuilder =
            FragmentToolbarBuilder.noToolbarInstance()

    /**
     * Tries BaseActivity first, then BaseNavigationActivity; for any other host nothing happens.
     */
    open fun popFragment() = (activity as? BaseActivity)?.popFragment() ?: (activity as? BaseNavigationActivity)?.handleBackPress()

    open fun showNavigation(): Boolean = true

    open fun showMiniPlayer(): Boolean = true

    /**
     * Same host fallback as hasInternetConnection: the navigation host's container, otherwise the
     * WrapperActivity's.
     */
    fun snackbarView(): CoordinatorLayout = (activity as? BaseNavigationActivity)?.getSnackbarContainer() ?: wrapperActivity.snackbarView

    /**
     * Returns the host activity's manager, not childFragmentManager, and throws if the fragment is
     * detached.
     */
    protected fun activityFragmentManager(): FragmentManager = requireActivity().supportFragmentManager

    open fun onBackPressed(): Boolean = false

    open fun canShowWootric(): Boolean = true

    protected fun hasInternetConnection(): Boolean {
        // If the host is not a BaseNavigationActivity or networkStatus is null, the value comes
        // from wrapperActivity.
        return (activity as? BaseNavigationActivity)?.networkStatus?.hasInternetConnection() ?: wrapperActivity.hasInternetConnection
    }

    open fun availableOffline(): Boolean = false
}
