/*
 * Shared ConfigKey constants for GET, for PlayerViewModel.requestMethod and for a null method,
 * each built with 16.
 */
package app.network2;

import app.config.ConfigKey;

public abstract class HttpMethods {
    public static final ConfigKey GET = new ConfigKey("GET", 16);
    public static final ConfigKey POST = new ConfigKey(PlayerViewModel.requestMethod, 16);
    public static final ConfigKey NONE = new ConfigKey(null, 16);
}
