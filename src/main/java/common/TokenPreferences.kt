package common

import com.qualarel.zumba.preferences.UserPreferences

/**
 * The user store that holds the tokens, as the token refresher and authenticator read it.
 */
class TokenPreferences(val preferences: UserPreferences)
