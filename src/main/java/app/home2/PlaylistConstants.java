/*
 * Holds one shared ServiceProvider, constructed with 27, in a static field.
 */
package app.home2;

import app.main.ServiceProvider;

public abstract class PlaylistConstants {
    public static final ServiceProvider SENTINEL = new ServiceProvider(27);
}
