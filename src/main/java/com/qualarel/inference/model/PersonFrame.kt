/*
 * Groups a list of key points under a single float time value.
 */
package com.qualarel.inference.model

data class PersonFrame(
        val time: Float,
        val keypoints: List<KeyPoint>
)
