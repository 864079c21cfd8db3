/*
 * Carries what is needed to start casting: the video items, the session and two initial position
 * values.
 */
package com.qualarel.zumba.cast

import com.qualarel.zumba.cast.model.CastVideoItem
import com.google.android.gms.cast.framework.CastSession

data class CastSessionData(
    val videoItems: List<CastVideoItem>,
    val castSession: CastSession,
    val initPosition: Int,
    val startPosition: Double
)
