/*
 * Pairs the showing Activity with its Screen for screen events passed to sendScreen.
 */
package com.qualarel.zumba.analytics

import android.app.Activity

class ScreenName(
        val activity: Activity,
        val screen: Screen
)
