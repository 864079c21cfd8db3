/*
 * Holds a Preferences instance and exposes it as a read-only property.
 */
package app.playlist4

import com.qualarel.zumba.preferences.Preferences

class PlaylistPreferences(val preferences: Preferences)
