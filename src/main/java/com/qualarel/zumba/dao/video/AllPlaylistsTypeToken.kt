/*
 * Gson type token that keeps the generic List<SimpleVideoPlaylist> type for parsing.
 */
package com.qualarel.zumba.dao.video

import com.qualarel.zumba.api.model.SimpleVideoPlaylist
import com.google.gson.reflect.TypeToken

class AllPlaylistsTypeToken : TypeToken<List<SimpleVideoPlaylist>>()
