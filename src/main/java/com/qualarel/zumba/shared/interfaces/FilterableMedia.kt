/*
 * Declares the name, release time, keywords, rhythm and bpm that each media item exposes.
 */
package com.qualarel.zumba.shared.interfaces

import com.qualarel.zumba.api.model.Rhythm

interface FilterableMedia {
    val name: String
    val releaseDateInMs: Long
    val keywords: List<String>?
    val rhythm: Rhythm?
    val bpm: Int
}
