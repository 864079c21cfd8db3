// Built only by app.reference.FunctionWrapper (now FunctionWrapperUncalled). Out of the build.
package app.keyboard;

import app.reference.FunctionWrapper;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Global layout listener that derives keyboard visibility from the window's visible frame. It
 * pushes a Boolean to an RxJava emitter only when that state flips.
 */
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View rootView;
    public final FunctionWrapper listener;
    public final Rect visibleFrame;
    /**
     * Last reported state. Because it starts false, layouts with the keyboard hidden emit nothing
     * until it has first been shown.
     */
    public boolean keyboardVisible;

    public KeyboardVisibilityListener(View rootView, FunctionWrapper listener) {
        this.rootView = rootView;
        this.listener = listener;
        this.visibleFrame = new Rect();
        this.keyboardVisible = false;
    }

    @Override
    public final void onGlobalLayout() {
        View view = rootView;
        Rect r = this.visibleFrame;
        view.getWindowVisibleDisplayFrame(r);
        View v = view.getRootView();
        int rootHeight = v.getHeight();
        int statusBarId = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The status bar height is read from the platform dimen resource. If that id is not found
        // (0), the height counts as 0.
        int statusBarHeight = statusBarId > 0 ? view.getResources().getDimensionPixelSize(statusBarId) : 0;
        int visibleHeight = r.height();
        // Example: root 2000, status bar 100, visible frame 1100 gives a diff of 800, which is
        // above 300, so the keyboard is visible. A frame of 1850 gives 50, so it is hidden.
        int heightDiff = (rootHeight - statusBarHeight) - visibleHeight;
        // The keyboard counts as shown when it hides more than 15% of the root height.
        boolean visible = heightDiff > (rootHeight * 0.15);
        boolean previous = keyboardVisible;
        if (visible == previous) {
            return;
        }
        keyboardVisible = visible;
        // listener.target must be an ObservableEmitter, and the boxed flag is sent to its onNext.
        Boolean b = (Boolean) visible;
        ((io.reactivex.rxjava3.core.ObservableEmitter) listener.target).onNext(b);
    }
}
