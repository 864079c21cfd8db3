package app.animation;

/**
 * Maps the elapsed fraction of an animation (0 to 1) to the fraction of the change to show.
 */
public interface Interpolator {
    float interpolate(float input);
}
