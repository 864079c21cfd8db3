/*
 * Holds one shared SingletonProvider, built with 9 when the class initialises.
 */
package app.defaults;

import app.video3.SingletonProvider;

public abstract class Defaults {
    public static final SingletonProvider defaultValue =
            new SingletonProvider(9);
}
