package app.music2;

import m0.d_2;

public abstract class ComposableHolder {
    /**
     * Created once at class load, wrapping the shared ToggleContent.INSTANCE.
     */
    public static final d_2 composable = new d_2(1784143273, ToggleContent.INSTANCE, false);
}
