/*
 * Three ConfigKey constants with defaults 4, DefaultValue.DEFAULT and Boolean.TRUE, all created
 * with the same second argument, 16.
 */
package app.ui4;

import app.config.ConfigKey;
import app.loading.DefaultValue;

public abstract class ConfigDefaults {

    public static final ConfigKey defaultCount = new ConfigKey(4, 16);

    public static final ConfigKey defaultSource = new ConfigKey(DefaultValue.DEFAULT, 16);

    public static final ConfigKey defaultEnabled = new ConfigKey(Boolean.TRUE, 16);
}
