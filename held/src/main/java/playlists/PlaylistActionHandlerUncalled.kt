/*
 * Holds four branches of a selector switch. Branches 3 and 5 build persisted stores through
 * createSot, each with a Gson TypeToken for the stored type, a MappingFunction, and a
 * PlaylistActionHandler key factory of kind 7 or 6. Branches 6 and 7 build keys that include the
 * user id, and branch 7 also includes the playlist id.
 */
package playlists

import app.analytics2.AnalyticsEvent
import trim.MappingFunction
import app.sot.createSot
import app.store.StoreScope
import util.StringUtils
import app.text.TextUtils
import com.qualarel.zumba.api.model.PlaylistWithVideos
import com.qualarel.zumba.api.model.SimpleVideoPlaylist
import com.qualarel.zumba.api.model.SimplifiedPlaylistWithVideos
import com.google.gson.reflect.TypeToken

// Cases of PlaylistActionHandler that no caller selects (the persisted-store builders and their keys), moved verbatim.
        3 -> {
            val scope = input as StoreScope
            val keyFactory = PlaylistActionHandler(dao, 7)
            val mapper = MappingFunction(14)
            // The anonymous TypeToken subclass keeps the generic type at runtime, which erasure
            // would otherwise drop.
            val type = object : TypeToken<PlaylistWithVideos>() {}.type
            createSot(scope.persister, null, type, mapper, keyFactory, null)
        }
        5 -> {
            val scope = input as StoreScope
            val keyFactory = PlaylistActionHandler(dao, 6)
            val mapper = MappingFunction(11)
            val type = object : TypeToken<List<SimplifiedPlaylistWithVideos>>() {}.type
            createSot(scope.persister, null, type, mapper, keyFactory, null)
        }
        6 -> {
            // The !! throws NullPointerException when no user id is stored, so these keys can only
            // be built for a known user.
            val userId = dao.userPreferences.userId!!
            StringUtils.join("video_playlists", userId)
        }
        7 -> {
            // input must be a Long here, or the cast throws ClassCastException.
            val playlistId = (input as Long).toString()
            val userId = dao.userPreferences.userId!!
            TextUtils.join("video_playlist", playlistId, userId)
        }
