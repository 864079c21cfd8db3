/*
 * Subclasses Gson's TypeToken to capture the VideoPlayerQueue type.
 */
package com.qualarel.zumba.view.video.utils

import com.qualarel.zumba.view.video.VideoPlayerQueue
import com.google.gson.reflect.TypeToken

class VideoPlayerQueueTypeToken : TypeToken<VideoPlayerQueue>()
