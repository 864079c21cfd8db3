// Stand-in for the unserved androidx.media3:media3-cast library: only the members this app calls,
// written over the served play-services cast-framework.
package androidx.media3.cast

/** Hears when a cast session becomes available to the [CastPlayer] or goes away. */
interface SessionAvailabilityListener {
    fun onCastSessionAvailable()

    fun onCastSessionUnavailable()
}
