package app.presenter

import com.qualarel.zumba.preferences.UserPreferences

/**
 * Backs PlaylistReadyDialog: the dialog's "don't show again" box writes through [preferences].
 */
class PlaylistReadyPresenter(val preferences: UserPreferences)
