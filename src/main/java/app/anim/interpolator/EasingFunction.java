/*
 * Maps animation progress to eased output with one of five curves chosen by type and shaped by
 * amount; any type besides 0 to 3 uses the last curve.
 */
package app.anim.interpolator;

import app.animation.Interpolator;

public final class EasingFunction implements Interpolator {
    public final int easingType;
    public final float amount;

    public EasingFunction(final int type, final float amount) {
        this.easingType = type;
        this.amount = amount;
    }

    @Override
    public float interpolate(final float input) {
        switch (easingType) {
            case 0: {
                // Example: amount 2 at input 0.5 gives (1.5 - 2) * 0.25 = -0.125, dipping below
                // zero before reaching 1 at input 1.
                return ((1 + this.amount) * input - this.amount) * (input * input);
            }
            case 1: {
                return (float) Math.pow(input, this.amount * 2);
            }
            case 2: {
                final float f2 = input - 1.0f;
                return ((this.amount + 1.0f) * f2 + this.amount) * (f2 * f2) + 1.0f;
            }
            case 3: {
                return (float) Math.sin(2 * this.amount * 3.141592653589793d * input);
            }
            default: {
                // Example: amount 1 at input 0.5 gives 1 - 0.25 = 0.75.
                return 1.0f - (float) Math.pow(1.0f - input, 2 * this.amount);
            }
        }
    }
}
