/*
 * Shared defaults: one DefaultComponentFactory instance and the key its create method writes.
 */
package app.ui4;

import app.config.ConfigKey;

import kotlin.Unit;

public abstract class CommonDefaults {

    public static final DefaultComponentFactory componentFactory = new DefaultComponentFactory();

    public static final ConfigKey defaultUnitKey = new ConfigKey(Unit.a, 16);
}
