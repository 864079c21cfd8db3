/*
 * Two ServiceProvider constants, built once when the class loads, with arguments 24 and 25.
 */
package app.prefs;

import app.main.ServiceProvider;

public abstract class ResourceKeys {
    public static final ServiceProvider primaryKey;
    public static final ServiceProvider secondaryKey;

    static {
        primaryKey = new ServiceProvider(24);
        secondaryKey = new ServiceProvider(25);
    }
}
