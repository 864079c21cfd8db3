package app.main2

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function4

/**
 * The wrapper's window insets: the listener hands the system bar insets to the activity, and as
 * the combiner of the insets with the visibility of the bottom navigation, offline banner and
 * mini player it lays them out again on each change.
 */
class WrapperInsets(private val activity: BaseNavigationActivity) :
    OnApplyWindowInsetsListener,
    Function4<Insets, Int, Int, Int, Unit> {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        activity.onWrapperInsets(insets.getInsets(WindowInsetsCompat.Type.systemBars()))
        return insets
    }

    override fun apply(insets: Insets, bottomNavigation: Int, offlineBanner: Int, miniPlayer: Int) {
        activity.applyWrapperInsets(insets)
    }
}

/** The view's visibility, at once and after each layout pass that changes it. */
fun View.visibilityChanges(): Observable<Int> =
    Observable.create<Int> { emitter ->
        val listener = ViewTreeObserver.OnGlobalLayoutListener { emitter.onNext(visibility) }
        val observer = viewTreeObserver
        observer.addOnGlobalLayoutListener(listener)
        emitter.onNext(visibility)
        emitter.setCancellable {
            if (observer.isAlive) observer.removeOnGlobalLayoutListener(listener) else viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }.distinctUntilChanged()
