/*
 * Room entity for the media_plays table, where each row records one play of a media item: the
 * item, the device token, the country, the play time and whether it was audio or video.
 */
package com.qualarel.zumba.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = MediaPlay.TABLE_NAME)
data class MediaPlay(
        @PrimaryKey(autoGenerate = true) val id: Long = 0,
        @ColumnInfo(name = "media_id") val mediaId: String,
        @ColumnInfo(name = "device_token") val deviceToken: String,
        val country: String,
        @ColumnInfo(name = "play_time") val playTime: Long,
        @ColumnInfo(name = "type") val type: String
) {
    companion object {
        const val TABLE_NAME = "media_plays"
        const val TYPE_AUDIO = "audio"
        const val TYPE_VIDEO = "video"
    }
}
