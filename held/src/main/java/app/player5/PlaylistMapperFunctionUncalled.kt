/*
 * Gathers small mapping functions, each switching on caseIndex, casting its one argument to the
 * type that case expects and returning a derived value. Cases that only perform a side effect
 * return Unit. The first function returns null for unknown indexes. The cases stand alone, except
 * case 28, which builds a PlaylistMapperFunction(29) so that playback events are mapped through
 * the else branch of the same function.
 */
package app.player5

import D7.PageRequest
import I6.KeyedStore
import Lf.Rewind2
import Pi.MapObservable
import R6.PagedSongsRepository
import R6.PlaybackEvent
import com.qualarel.zumba.api.model.PlaylistWithSongs
import com.qualarel.zumba.api.model.PlaylistWithVideos
import com.qualarel.zumba.audio.model.Playlist
import com.qualarel.zumba.view.music.playlist.create.CreateMusicPlaylistActivity
import com.meldetor.player.audio.model.PlayerMedia
import com.meldetor.player.audio.model.PlaylistContainerMeta
import app.filter.SelectedFilters
import app.media2.GraphicsValue
import s7.PlaylistEvent
import entity.Organisation
import entity.OrganisationReference
import entity.SocialLink
import app.store3.FetchResult
import app.store3.NamedFetcher
import app.store3.SourcedValue
import okhttp3.ResponseBody
import org.json.JSONObject
import s7.PlaylistEvent
import app.analytics2.TrackAnalyticsBuilder
import java.util.Locale
import java.util.concurrent.TimeUnit
import x0.GraphicsLayerScope
import com.qualarel.zumba.api.cache.DataSource
import app.cache3.SourcedData
import app.audio2.ResultPage
import app.audio2.RxFunctionAdapter

// Cases of PlaylistMapperFunction that nothing in the build constructs (callers build 2, 3, 5, 6, 10, 11, 15,
// 16, 28 and the last case, 29). Moved verbatim; this file stays out of the build.
private fun PlaylistMapperFunctionUncalledCases(caseIndex: Int, obj: Any?): Any? = when (caseIndex) {
		// The response body is only type-checked and then dropped; the result is Unit.
		0 -> {
			obj as ResponseBody
			Unit
		}

		1 -> {
			obj as ResponseBody
			Unit
		}

		4 -> {
			val myOrg = obj as Organisation
			val description = myOrg.description
			// Newlines become HTML line breaks, so "a\nb" gives "a<br />b"; a null description
			// yields an empty string.
			description?.replace("\n", "<br />") ?: ""
		}
		7 -> {
			val result = obj as JSONObject
			// optString gives an empty string instead of throwing when a key is absent, unlike
			// getString in case 8.
			val strOrg = result.optString("name")
			val strOrganisationUrl = result.optString("organisationUrl")
			OrganisationReference(strOrg, strOrganisationUrl)
		}
		8 -> {
			val result = obj as JSONObject
			// getString throws JSONException when either platform or url is missing.
			val platform = result.getString("platform")
			val url = result.getString("url")
			SocialLink(platform, url)
		}
		9 -> {
			val eventTracking = obj as TrackAnalyticsBuilder
			eventTracking.setSource(Rewind2.TRACK_SOURCE)
			Unit
		}
		12 -> {
			val layer = obj as GraphicsLayerScope
			val alpha = 0.0f
			layer.alpha = alpha
			Unit
		}
		13 -> {
			val index = obj as Int
			// Negates the index, so 3 becomes -3.
			val neg = -(index)
			neg
		}
		14 -> {
			val layer = obj as GraphicsLayerScope
			val alpha = 0.0f
			layer.alpha = alpha
			Unit
		}
		17 -> {
			val storeResult = obj as FetchResult
			storeResult is SourcedValue
		}
		18 -> {
			val storeResult = obj as FetchResult
			// Values whose origin is a NamedFetcher are tagged as coming from a request; all
			// others are tagged as coming from the cache.
			if (storeResult.origin() is NamedFetcher) SourcedData(storeResult.value(), DataSource.REQUEST) else SourcedData(storeResult.value(), DataSource.CACHE)
		}
		19 -> {
			val result = obj as SourcedData
			result.data
		}
		20 -> {
			val query = obj as String
			// Cases 20 and 21 are exact complements: an empty query gives true here, and any other
			// query gives true in 21.
			query.length == 0
		}
		21 -> {
			val query = obj as String
			query.length > 0
		}
		22 -> {
			val page = obj as ResultPage
			page.items
		}
		23 -> {
			val query = obj as String
			// Lower-casing uses the default locale, so the result can depend on the device locale,
			// as with the Turkish dotted and dotless i.
			query.lowercase(Locale.getDefault())
		}
		24 -> {
			val repository = obj as PagedSongsRepository
			repository.refreshSubject.emit(Unit)
			Unit
		}
		25 -> {
			val repository = obj as PagedSongsRepository

			val keyedStore = repository.storeHolder.lazyStore.value as KeyedStore
			// The cache is emptied before resetSubject emits, so the reset is signalled only after
			// the old items are gone.
			keyedStore.cache.items.clear()

			repository.resetSubject.emit(Any())
			Unit
		}
		26 -> {
			val filters = obj as SelectedFilters
			filters.activeFilters
		}
		27 -> {
			val page = obj as ResultPage
			page.items
		}
	else -> null
}

// Kinds 15, 16, 28 and the former `else` (29, built only by 28) of PlaylistMapperFunction: nothing builds them
// (callers build 3, 5, 6, 10, 11; 11 is now the `else`). Moved verbatim; needs D7.PageRequest,
// R6.PagedSongsRepository, R6.PlaybackEvent, ObservableMap, app.rx.RxFunctionAdapter.
private fun PlaylistMapperFunctionUncalledKinds(caseIndex: Int, obj: Any?): Any? = when (caseIndex) {
		// Returns the argument unchanged.
		15 -> obj
		16 -> {
			// The key is the page key followed by :25, so page key 4 gives "4:25".
			val pageRequest = obj as PageRequest
			"${pageRequest.pageKey}:25"
		}
		28 -> {
			val repository = obj as PagedSongsRepository
			val changes = repository.changes
			// Each change goes through a case-29 instance, which lands in the else branch below
			// and returns the playback event's value.
			val mapper = PlaylistMapperFunction(29)
			val eventMapper = RxFunctionAdapter(mapper, 12)
			ObservableMap(changes, eventMapper)
		}
		else -> {
			val playbackEvent = obj as PlaybackEvent

			playbackEvent.value
		}
}

// Kinds 10 and else (GraphicsValue / PlaylistEvent): called by nothing live.
private fun PlaylistMapperFunctionUncalledEvents(caseIndex: Int, obj: Any?): Any? = when (caseIndex) {
		10 -> {
			val event = obj as PlaylistEvent
			CreateMusicPlaylistActivity.requestCode
			// True only for events whose type equals 11.
			event.type == 11
		}
		else -> {
			obj as GraphicsValue
			CreateMusicPlaylistActivity.requestCode
			Unit
		}
}
