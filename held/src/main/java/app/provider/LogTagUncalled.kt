/*
 * Holds PlaylistCache's simple class name as a static TAG field.
 */
package app.provider

object LogTag {
  @JvmField val TAG: String = PlaylistCache::class.java.simpleName
}
