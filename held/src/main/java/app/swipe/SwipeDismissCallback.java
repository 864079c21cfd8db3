/*
 * Drives a horizontal swipe-to-dismiss gesture for a SwipeDismissBehavior. T records the pointer
 * id and the view's starting left edge, and every later step measures from that edge. p clamps
 * horizontal moves to a range set by behavior.d and q pins the top, V fades the view as it moves,
 * and W picks a settle target either back at the start or one width away. U pauses the touch
 * target's node in states 1 and 2 and resumes it in state 0.
 */
package app.swipe;

import app.dispatch5.ComponentBuilder;
import app.media.ViewStateCache;
import app.provider.TaggedDelegate;
import app.ui.touch.TouchTarget;

import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.h0_2;

import com.bumptech.glide.d_2;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

public final class SwipeDismissCallback extends d_2 {
    public final SwipeDismissBehavior behavior;
    /**
     * Left edge recorded in T; every clamp range, fade threshold and settle target is measured
     * from it.
     */
    public int originalLeft;
    /**
     * Pointer id recorded in T, or -1 when none; p0 accepts any pointer while it is -1 and only
     * that pointer otherwise.
     */
    public int activePointerId;

    public SwipeDismissCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
        this.activePointerId = -1;
    }

    @Override
    public final int B(View view) {
        return view.getWidth();
    }

    @Override
    public final void T(View view, int i) {
        this.activePointerId = i;
        // W and p rely on this still holding the starting position when the view is released or
        // moved.
        this.originalLeft = view.getLeft();
        ViewParent parent = view.getParent();
        // Stops ancestors from intercepting further touches, so a scrolling parent cannot take the
        // gesture over.
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public final void U(int i) {
        TaggedDelegate taggedDelegate = this.behavior.b;
        // With no delegate on behavior.b, the state change is ignored.
        if (taggedDelegate != null) {
            TouchTarget touchTarget = (TouchTarget) taggedDelegate.target;
            // State 0 resumes the target's node, states 1 and 2 pause it, and any other value does
            // nothing.
            if (i == 0) {
                ComponentBuilder.getInstance().resume(touchTarget.node);
                return;
            } else if (i != 1 && i != 2) {
                return;
            } else {
                ComponentBuilder.getInstance().pause(touchTarget.node);
            }
        }
    }

    // Fades the view out linearly between the start and end swipe thresholds.
    @Override
    public final void V(View view, int i, int i2, int i3, int i4) {
        int width2 = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        // Thresholds are width-scaled offsets from originalLeft, so the fade tracks distance from
        // where the drag began rather than the absolute position.
        float fadeStartOffset = width2 * swipeDismissBehavior.e;
        float width3 = view.getWidth();
        float left = this.originalLeft;
        float fadeEndFactor = swipeDismissBehavior.f;
        float fadeStart = fadeStartOffset + left;
        float fadeEnd = (width3 * fadeEndFactor) + left;
        if (i <= fadeStart) {
            view.setAlpha(1.0f);
            return;
        }
        if (i >= fadeEnd) {
            view.setAlpha(0.0f);
            return;
        }
        // Example: width 200, e 0.1, f 0.6 and originalLeft 0 give fadeStart 20 and fadeEnd 120,
        // so at i = 70 alpha is 1 - 50/100 = 0.5.
        view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((i - fadeStart) / (fadeEnd - fadeStart))), 1.0f));
    }

    // Settles the view either back at its original position or off-screen, dismissing it in the latter case.
    @Override
    public final void W(View view, float xVelocity, float yVelocity) {
        // Clearing the pointer id lets p0 accept any pointer for the next gesture.
        this.activePointerId = -1;
        int width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        boolean dismiss = true;
        int targetLeft;
        // A non-zero horizontal velocity decides by direction alone; a zero velocity falls back to
        // the distance travelled.
        if (xVelocity != 0.0f) {
            WeakHashMap weakHashMap = ViewStateCache.viewStates;
            // Layout direction 1 is right-to-left, which flips which velocity sign counts as
            // moving toward dismissal.
            boolean isRtl = view.getLayoutDirection() == 1;
            int swipeDirection = swipeDismissBehavior.d;
            boolean towardsDismiss;
            // Mode 2 dismisses on any fling, mode 0 needs a fling toward the end side (right in
            // left-to-right layouts), and mode 1 needs one toward the start side; any other mode
            // never dismisses on a fling.
            if (swipeDirection == 2) {
                towardsDismiss = true;
            } else if (swipeDirection == 0) {
                towardsDismiss = isRtl ? xVelocity < 0.0f : xVelocity > 0.0f;
            } else if (swipeDirection == 1) {
                towardsDismiss = isRtl ? xVelocity > 0.0f : xVelocity < 0.0f;
            } else {
                towardsDismiss = false;
            }
            if (towardsDismiss) {
                int left = view.getLeft();
                int originalLeft = this.originalLeft;
                // Target is one full width past originalLeft on the side where the view now sits;
                // with width 300 and originalLeft 0, a view at -40 heads to -300.
                targetLeft = left < originalLeft ? originalLeft - width : originalLeft + width;
            } else {
                targetLeft = this.originalLeft;
                dismiss = false;
            }
        } else if (Math.abs(view.getLeft() - this.originalLeft) >= Math.round(view.getWidth() * 0.5f)) {
            int left = view.getLeft();
            int originalLeft = this.originalLeft;
            targetLeft = left < originalLeft ? originalLeft - width : originalLeft + width;
        } else {
            targetLeft = this.originalLeft;
            dismiss = false;
        }
        // If behavior.a accepts the target, an h0_2 built from the behavior, the view and the
        // dismiss flag is posted for the next animation frame; otherwise a dismissing release
        // hides the view at once through the delegate.
        if (swipeDismissBehavior.a.q(targetLeft, view.getTop())) {
            h0_2 settleRunnable = new h0_2(swipeDismissBehavior, view, dismiss);
            WeakHashMap weakHashMap2 = ViewStateCache.viewStates;
            view.postOnAnimation(settleRunnable);
        } else if (dismiss) {
            TaggedDelegate taggedDelegate = swipeDismissBehavior.b;
            // With no delegate, nothing is hidden even when dismiss is true.
            if (taggedDelegate != null) {
                taggedDelegate.hideAndReset(view);
            }
        }
    }

    @Override
    public final boolean p0(View view, int i) {
        int i2 = this.activePointerId;
        // Accepts only when no pointer is held or this is the held pointer, and only if
        // behavior.s(view) also agrees.
        return (i2 == -1 || i2 == i) && this.behavior.s(view);
    }

    @Override
    public final int p(View view, int i) {
        boolean isRtl;
        int i2;
        int width;
        WeakHashMap weakHashMap = ViewStateCache.viewStates;
        // Range from originalLeft: mode 0 allows one width toward the end side, mode 1 one width
        // toward the start side, and any other mode one width either way.
        if (view.getLayoutDirection() == 1) {
            isRtl = true;
        } else {
            isRtl = false;
        }
        int i3 = this.behavior.d;
        if (i3 == 0) {
            if (isRtl) {
                i2 = this.originalLeft - view.getWidth();
            } else {
                i2 = this.originalLeft;
            }
            if (isRtl) {
                width = this.originalLeft;
            } else {
                width = view.getWidth() + this.originalLeft;
            }
        } else if (i3 != 1) {
            i2 = this.originalLeft - view.getWidth();
            width = view.getWidth() + this.originalLeft;
        } else {
            if (isRtl) {
                i2 = this.originalLeft;
            } else {
                i2 = this.originalLeft - view.getWidth();
            }
            if (isRtl) {
                width = view.getWidth() + this.originalLeft;
            } else {
                width = this.originalLeft;
            }
        }
        // Clamps the proposed left i into the range; with originalLeft 0, width 200 and mode 0 in
        // a left-to-right layout, i = -30 gives 0 and i = 250 gives 200.
        return Math.min(Math.max(i2, i), width);
    }

    @Override
    public final int q(View view, int i, int i2) {
        // Returns the current top whatever is proposed, so the view moves only horizontally.
        return view.getTop();
    }
}
