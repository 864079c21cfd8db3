/*
 * Interpolator whose curve picks between a fifth-power ease-out and a linear fall from 1 to 0.
 */
package app.pager;

import android.view.animation.Interpolator;

public final class CurveInterpolator implements Interpolator {

    public final int curve;

    public CurveInterpolator(int _curve) {
        this.curve = _curve;
    }

    @SuppressWarnings("UnnecessaryLocalVariable")
    @Override
    public final float getInterpolation(final float t) {
        switch (this.curve) {
            case 0: {
                // Curves 0, 1 and 2 all compute (t-1)^5+1, e.g. t=0 gives 0, t=0.5 gives 0.96875
                // and t=1 gives 1.
                float t2 = t - 1.0F;
                return t2 * t2 * t2 * t2 * t2 + 1.0F;
            }
            case 1: {
                float t2 = t - 1.0F;
                return t2 * t2 * t2 * t2 * t2 + 1.0F;
            }
            case 2: {
                float t2 = t - 1.0F;
                return t2 * t2 * t2 * t2 * t2 + 1.0F;
            }
        }
        // Any other curve returns |1-t|, so t=0 gives 1, t=0.25 gives 0.75 and t=1 gives 0.
        return Math.abs(1.0F - t);
    }
}
