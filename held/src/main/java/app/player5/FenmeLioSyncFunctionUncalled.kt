/*
 * Builds the reactive steps of a sync of recorded plays, chosen by caseIndex. Case 0 reads the
 * stored records through a coroutine-backed Single, maps them through two transforms and
 * subscribes on the store's scheduler. Cases 1 and 2 upload audio or video plays. The last case
 * zips the audio and video sync streams for a logged-in user and feeds them through mappers that
 * are given a new case-0 instance, while a logged-out user gets an immediate success.
 */
package app.player5

// Only handlers/ActionHandlerUncalled (out of the build) names FenmeLioSyncFunction: the whole file stays out of the build, verbatim.

import Ai.Observable
import Ai.SingleSource
import F4.SuccessResult
import Pi.MapObservable
import Pi.ObservableSingle
import Y5.FenmeLioMapper
import Y6.FenmeLioTransform
import app.either.ObservableExtensions
import app.either.ResultValue
import com.qualarel.zumba.analytics.fenmelio.FenmeLioJobService
import app.db.QueryBlock
import app.audio.FunctionAdapter
import app.dispatch8.CallbackFunction
import ai.telvelio.DispatchingFunction2
import app.playback2.PlaylistMapper
import app.search4.CoroutineRx
import app.defaults.FunctionWrapper
import kotlinx.coroutines.Job

class FenmeLioSyncFunction(val service: FenmeLioJobService, val caseIndex: Int) : Function1<Any?, Any?> {
	override fun invoke(obj: Any?): Any = when (caseIndex) {
		0 -> {
			obj as Unit
			val fVar = service.fenmeLioStore
			val dao = fVar.dao
			val query = FenmeLioMapper(25)
			val database = dao.database
			// rxSingle rejects a context that contains a Job, which is why the Job element is
			// removed from the database's query context.
			val dbSingle = CoroutineRx.rxSingle(
				database.queryContext().minusKey(Job),
				QueryBlock(database, null, query, false, true)
			)
			val obsFenmeLio = ObservableExtensions.asSingle(dbSingle)
			ObservableExtensions.flatMapSingle(
				ObservableExtensions.mapSingle(obsFenmeLio, FenmeLioTransform(1)),
				FenmeLioTransform(2)
			).subscribeOn(fVar.scheduler)
		}
		1 -> {
			val audioPlays = obj as List<*>
			// An empty list skips the upload call and emits a single ResultValue(Unit); case 2
			// does the same for video plays.
			if (audioPlays.isEmpty()) {
				Observable.just(ResultValue(Unit))!!
			} else {
				val d = service.fenmeLioUploader
				val f = d.api
				val listToMap = PlaylistMapperFunction(0)
				ObservableExtensions.mapSuccess(ObservableExtensions.asObservable(f.uploadAudioPlays(audioPlays)), listToMap)
			}
		}
		2 -> {
			val videoPlays = obj as List<*>
			if (videoPlays.isEmpty()) {
				Observable.just(ResultValue(Unit))!!
			} else {
				val d = service.fenmeLioUploader
				val f = d.api
				val listToMap = PlaylistMapperFunction(1)
				ObservableExtensions.mapSuccess(ObservableExtensions.asObservable(f.uploadVideoPlays(videoPlays)), listToMap)
			}
		}
		else -> {
			val isUserLoggedIn = obj as Boolean
			// The logged-out path emits a success at once and never subscribes to either sync
			// stream.
			if (!isUserLoggedIn) {
				SingleSource.just(SuccessResult())
			} else {
				val jobService = service
				val audioPlaysSync = jobService.audioPlaysSync
				val combiner = FunctionWrapper(DispatchingFunction2(7), 5)
				val zipped = Observable.zip(audioPlaysSync, jobService.videoPlaysSync, combiner)
				// The nested instance uses case 0, so the database read is built inside this chain
				// rather than ahead of it.
				val syncFunction = FenmeLioSyncFunction(jobService, 0)
				val mapper = FunctionAdapter(CallbackFunction(syncFunction, 3), 23)
				val flatMapped = MapObservable(zipped, mapper, 1)
				val resultMapper = FunctionWrapper(PlaylistMapper(28), 6)
				val mapped = MapObservable(flatMapped, resultMapper, 2)
				ObservableSingle(mapped)
			}
		}
	}
}
