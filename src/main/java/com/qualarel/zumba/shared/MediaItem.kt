/*
 * Anything that exposes a string mediaId to identify it.
 */
package com.qualarel.zumba.shared

interface MediaItem {
    val mediaId: String
}
