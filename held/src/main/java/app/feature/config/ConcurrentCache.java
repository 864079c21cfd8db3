/*
 * Exposes one static concurrent map that every caller shares through the class itself.
 */
package app.feature.config;

import j$.util.concurrent.ConcurrentHashMap;

public abstract class ConcurrentCache {
   public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
