package app.volume

import com.meldetor.shared.api.model.Video
import com.qualarel.zumba.api.model.ZinVolumeResponse

/** The volume's videos: live class first, then one-on-one (the order the volume list shows them); none without sections. */
internal val ZinVolumeResponse.videos: List<Video>
    get() = sections?.liveClassSection?.videos.orEmpty() + sections?.oneOnOneSection?.videos.orEmpty()
