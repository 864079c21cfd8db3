/*
 * Room entity recording one media play event.
 */
package mediaplay

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class MediaPlay(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val mediaId: String,
    val deviceToken: String,
    val country: String,
    val playTime: Long,
    val type: String
)
