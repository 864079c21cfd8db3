/*
 * A SessionEvents subtype taking a cast session and exposing an integer error.
 */
package app.remote

class SessionEventThree(
    session: com.google.android.gms.cast.framework.CastSession,
    val error: Int
) : SessionEvents()
