/*
 * Holds one shared ServiceProvider, built with argument 23 when the class loads.
 */
package app.choreo2;

import app.main.ServiceProvider;

public abstract class ConstantsHolder {
    public static final ServiceProvider DEFAULT_POOL = new ServiceProvider(23);
}
