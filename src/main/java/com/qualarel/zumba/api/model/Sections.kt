/*
 * Gson-mapped sections of a response, each optional, holding a title with either videos or music
 * entries.
 */
package com.qualarel.zumba.api.model

import com.google.gson.annotations.SerializedName

import com.meldetor.shared.api.model.Video

data class Sections(@field:SerializedName("live-class") val liveClassSection: LiveClass?,
                    @field:SerializedName("one-on-one") val oneOnOneSection: OneOnOne?,
                    @field:SerializedName("music") val musicSection: Music?) {

    data class LiveClass(val name: String, val videos: List<Video>)
    data class OneOnOne(val name: String, val videos: List<Video>)
    data class Music(val name: String, val music: List<ZinMusic>)
}
