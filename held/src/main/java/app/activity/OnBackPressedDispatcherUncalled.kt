/*
 * Keeps a stack of back callbacks and sends each back press to the newest enabled one, or to a
 * fallback Runnable when none is enabled. Callbacks enter through addCancellableCallback or the
 * lifecycle-bound addCallback, and the returned handles remove them again. Adding or removing a
 * callback reruns updateEnabledCallbacks. On API 33 and up, that enabled result also decides
 * whether a platform OnBackInvokedCallback is registered, and from API 34 it is a variant that
 * also receives gesture start, progress and cancel.
 */
package app.activity

import android.os.Build
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.compat.BackDispatchCompat

class OnBackPressedDispatcher(val fallbackOnBackPressed: Runnable) {
    /**
     * Ordered oldest first, and the last enabled entry handles a back press.
     */
    val onBackPressedCallbacks: ArrayDeque<OnBackPressedCallback> = ArrayDeque()
    /**
     * Callback that owns a gesture in progress. Back press and cancel both prefer it over a fresh
     * lookup, and both clear it.
     */
    var activeCallback: OnBackPressedCallback? = null
    /**
     * Last result of updateEnabledCallbacks, kept so the platform registration changes only on a
     * real true/false transition.
     */
    var hasEnabledCallbacks: Boolean = false
    /**
     * Never assigned in this class. While it is null, updateBackInvokedCallback does nothing.
     */
    var invokedDispatcher: OnBackInvokedDispatcher? = null
    var invokedCallback: OnBackInvokedCallback? = null
    /**
     * Tracks whether invokedCallback is currently registered, so register and unregister are never
     * repeated.
     */
    var backInvokedRegistered: Boolean = false

    init {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 33) {
            val callback: OnBackInvokedCallback
            // API 34 and up gets start, progress, invoke and cancel events, each routed back to
            // this dispatcher through an action object. Below that, only the invoke event is
            // wired.
            if (sdkInt >= 34) {
                val onBackStarted = BackEventAction(this, 0)
                val onBackProgressed = BackEventAction(this, 1)
                val onBackInvoked = BackAction(this, 0)
                val onBackCancelled = BackAction(this, 1)
                callback = BackAnimationCallback(onBackStarted, onBackProgressed, onBackInvoked, onBackCancelled)
            } else {
                val onBackInvoked = BackAction(this, 2)
                callback = BackInvokedCallbackAdapter(onBackInvoked, 0)
            }
            invokedCallback = callback
        }
    }

    /**
     * Pushes the callback onto the stack and returns the handle that removes it. The enabled hook
     * points at this dispatcher, so later enable changes and the handle's cancel both trigger a
     * recount.
     */
    fun addCancellableCallback(onBackPressedCallback: OnBackPressedCallback): OnBackCancellable {
        onBackPressedCallbacks.addLast(onBackPressedCallback)
        val cancellable = OnBackCancellable(this, onBackPressedCallback)
        onBackPressedCallback.cancellables.add(cancellable)
        updateEnabledCallbacks()
        onBackPressedCallback.enabledChangedCallback = ::updateEnabledCallbacks
        return cancellable
    }

    /**
     * For an owner that is already destroyed, nothing is added. Otherwise the callback joins the
     * stack only when LifecycleBackCallback sees ON_START, which goes through
     * addCancellableCallback.
     */
    fun addCallback(owner: LifecycleOwner, onBackPressedCallback: OnBackPressedCallback) {
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }

        val cancellable = LifecycleBackCallback(this, lifecycle, onBackPressedCallback)
        onBackPressedCallback.cancellables.add(cancellable)
        updateEnabledCallbacks()
        onBackPressedCallback.enabledChangedCallback = ::updateEnabledCallbacks
    }

    fun updateEnabledCallbacks() {
        // OR over all entries. For example, enabled flags false, true, false give true, and an
        // empty stack gives false.
        var hasEnabledCallbacks = false
        for (it in onBackPressedCallbacks) {
            hasEnabledCallbacks = hasEnabledCallbacks || it.isEnabled
        }
        // An unchanged result means no platform call.
        if (this.hasEnabledCallbacks == hasEnabledCallbacks) {
            return
        }
        this.hasEnabledCallbacks = hasEnabledCallbacks
        if (Build.VERSION.SDK_INT >= 33) {
            updateBackInvokedCallback(hasEnabledCallbacks)
        }
    }

    fun updateBackInvokedCallback(enabled: Boolean) {
        val invokedDispatcher = invokedDispatcher
        val invokedCallback = invokedCallback
        if (invokedDispatcher == null || invokedCallback == null) {
            return
        }
        // Registers only on a false-to-true change and unregisters only on true-to-false, keeping
        // backInvokedRegistered in step.
        if (enabled && !backInvokedRegistered) {
            BackDispatchCompat.registerBackCallbackRaw(invokedDispatcher, invokedCallback)
            backInvokedRegistered = true
        } else if (!enabled && backInvokedRegistered) {
            BackDispatchCompat.unregisterBackCallbackRaw(invokedDispatcher, invokedCallback)
            backInvokedRegistered = false
        }
    }

    fun onBackPressed() {
        // A callback that owns an active gesture is used even if it has been disabled since.
        // Otherwise the newest enabled callback is picked: with [A enabled, B disabled], A handles
        // the press.
        val callback = activeCallback
            ?: onBackPressedCallbacks.lastOrNull { it.isEnabled }
        // Cleared before dispatch, so the gesture ends even if the handler throws.
        activeCallback = null
        if (callback != null) {
            callback.handleOnBackPressed()
            return
        }
        fallbackOnBackPressed.run()
    }

    fun cancelActiveCallback() {
        // Same selection as onBackPressed, but it ends with a cancel and never reaches the
        // fallback.
        val callback = activeCallback
            ?: onBackPressedCallbacks.lastOrNull { it.isEnabled }
        activeCallback = null
        callback?.handleOnBackCancelled()
    }
}
