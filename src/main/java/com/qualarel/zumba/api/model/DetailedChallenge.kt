/*
 * Holds one challenge's details: its identifier, name, media and keypoint URLs, an optional
 * duration, a threshold and a frame rate.
 */
package com.qualarel.zumba.api.model

data class DetailedChallenge(val id: String,
                             val name: String,
                             val mobileUrl: String,
                             val thumbnailUrl: String,
                             val duration: Float?,
                             val threshold: Long,
                             val keypointsUrl: String,
                             val fps: Float)
