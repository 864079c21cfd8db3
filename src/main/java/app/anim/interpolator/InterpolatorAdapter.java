/*
 * Lets a platform BaseInterpolator serve as the app's Interpolator by forwarding each input to
 * getInterpolation and returning its result unchanged.
 */
package app.anim.interpolator;

import android.view.animation.BaseInterpolator;

import app.animation.Interpolator;

public final class InterpolatorAdapter implements Interpolator {
    public final BaseInterpolator interpolator;

    public InterpolatorAdapter(final BaseInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public float interpolate(final float x) {
        return this.interpolator.getInterpolation(x);
    }
}
