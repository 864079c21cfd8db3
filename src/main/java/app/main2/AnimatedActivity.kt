/*
 * Provides a base screen that inflates a layout with a top bar, done and cancel buttons and a
 * list, applies window insets to each, and hands them to a TopBarAnimator. Closing goes through
 * finish twice. The first call starts the reverse top-bar transition. When that ends,
 * AnimationCallbacks sets finishRequested and calls finish again, and that call actually closes
 * the screen. RxJava 1 streams can also be bound to the activity lifecycle through an interop
 * bridge.
 */
package app.main2

import lifecyclebinding.bindToLifecycle

import android.os.Bundle
import app.dispatch.DispatchRunnable
import app.ui.binding.ActivityAnimatedBinding
import app.ui.insets.applyInsetter

abstract class AnimatedActivity : BaseNavigationActivity() {
    /**
     * NONE mode skips locking, so this binding should only be touched from one thread.
     */
    val binding3: ActivityAnimatedBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAnimatedBinding.inflate(layoutInflater)
    }
    /**
     * Assigned in onCreate; finish reads it, so finish must not run before onCreate.
     */
    lateinit var animationsHelper: TopBarAnimator

    /** The screen's content binding, for subclasses. */
    val viewBinding: ActivityAnimatedBinding
        get() = binding3

    /** Closes the screen through the reverse top-bar transition (see [finish]). */
    fun finishWithAnimation() = finish()

    /** Delivers an RxJava 1 stream to [onNext] until the activity is destroyed. */
    fun <T : Any> bindStream(source: rx.Observable<T>, onNext: (T) -> Unit) =
        bindToLifecycle(hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(source), onNext)

    /** The same for a view consumer such as `visibility()`. */
    fun <T : Any> bindStream(source: rx.Observable<T>, consumer: io.reactivex.rxjava3.functions.Consumer<in T>) =
        bindStream(source) { consumer.accept(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding3.root)
        binding3.activityAnimatedContainer.applyInsetter(LambdaFunction(17))
        binding3.done.applyInsetter(LambdaFunction(0))
        binding3.cancel.applyInsetter(LambdaFunction(1))
        binding3.dataRecyclerView.applyInsetter(LambdaFunction(2))
        animationsHelper = TopBarAnimator(this, binding3.topBar, binding3.done, binding3.cancel, binding3.dataRecyclerView)
        // post queues the runnable on the view's message queue, so it runs after onCreate returns
        // rather than inside it.
        binding3.topBar.post(DispatchRunnable(10, this))
    }

    final override fun finish() {
        animationsHelper.let { animator ->
            when {
                !animator.animationsEnabled -> super.finish()
                // Calls that arrive while a transition is running are dropped.
                animator.animating -> return
                // This first call only starts the closing animation.
                !animator.finishRequested -> animator.startTransition(true)
                else -> {
                    this.setResult(RESULT_OK)
                    super.finish()
                    // Passing 0, 0 turns off the system exit animation after the top-bar animation
                    // has played.
                    this.overridePendingTransition(0, 0)
                }
            }
        }
    }

}
