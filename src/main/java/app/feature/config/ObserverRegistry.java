/*
 * Keeps one map shared by all instances and one map per instance.
 */
package app.feature.config;

import java.util.HashMap;

public final class ObserverRegistry {
   public static final HashMap sharedRegistry = new HashMap();
   public final HashMap registry = new HashMap();
}
