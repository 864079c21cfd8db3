package app.anim.interpolator;

import app.compose.ComposableLambda;

public abstract class Defaults {
    /**
     * Created once when the class loads and shared by every caller.
     */
    public static final ComposableLambda defaultConfig = new ComposableLambda(-869223072, DefaultContent.CONTENT, false);
}
