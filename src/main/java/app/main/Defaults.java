/*
 * Holds one shared ServiceProvider, built with 0 when the class first loads.
 */
package app.main;

public abstract class Defaults {

    public static final ServiceProvider instance = new ServiceProvider(0);
}
