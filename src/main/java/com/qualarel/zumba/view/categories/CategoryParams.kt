/*
 * Identifies which category to load and whether it comes from video.
 */
package com.qualarel.zumba.view.categories

import java.io.Serializable

data class CategoryParams(val id: Long,
                          val isFromVideo: Boolean = false
) : Serializable
