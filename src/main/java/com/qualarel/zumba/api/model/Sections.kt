package com.qualarel.zumba.api.model

import He.b_2

import com.meldetor.shared.api.model.Video
import com.meldetor.shared.api.model.ZinMusic

/**
 * Every section is nullable, so any of the three may be absent and callers must handle null.
 */
data class Sections(@field:b_2("live-class") val liveClassSection: LiveClass?,
                    @field:b_2("one-on-one") val oneOnOneSection: OneOnOne?,
                    @field:b_2("music") val musicSection: Music?) {

    data class LiveClass(val name: String, val videos: List<Video>)
    data class OneOnOne(val name: String, val videos: List<Video>)
    data class Music(val name: String, val music: List<ZinMusic>)
}
