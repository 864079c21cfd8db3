/*
 * Gson type token describing PlaylistWithVideosResponse for Gson's type-token-based parsing calls.
 */
package com.qualarel.zumba.dao.video

import com.qualarel.zumba.api.model.PlaylistWithVideosResponse
import com.google.gson.reflect.TypeToken

class VideoPlaylistTypeToken : TypeToken<PlaylistWithVideosResponse>()
