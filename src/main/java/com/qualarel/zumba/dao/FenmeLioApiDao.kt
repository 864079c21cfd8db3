/*
 * Sends reports of audio and video plays to the backend through ApiService. Each response is
 * wrapped so that failures arrive as ResponseOrError values rather than as stream errors. Both
 * methods build their request the same way and subscribe on the injected network scheduler.
 */
package com.qualarel.zumba.dao

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.zumba.api.ApiService
import com.qualarel.zumba.api.model.AudioPlay
import com.qualarel.zumba.api.model.VideoPlay
import okhttp3.ResponseBody
import rx.Observable
import rx.Scheduler
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FenmeLioApiDao @Inject constructor(
        @param:NetworkScheduler
        val networkScheduler: Scheduler,
        val apiService: ApiService) {

    fun sendAudioPlays(audioPlays: List<AudioPlay>): Observable<ResponseOrError<ResponseBody>> {
        // No observeOn is applied, so the thread that delivers the result is not switched here.
        return this.apiService.reportPlay(audioPlays)
                .compose<ResponseOrError<ResponseBody>>(ResponseOrError.toResponseOrErrorObservable<ResponseBody>())
                .subscribeOn(this.networkScheduler)
    }

    fun sendVideoPlays(videoPlays: List<VideoPlay>): Observable<ResponseOrError<ResponseBody>> {
        return this.apiService.reportVideoPlay(videoPlays)
                .compose<ResponseOrError<ResponseBody>>(ResponseOrError.toResponseOrErrorObservable<ResponseBody>())
                .subscribeOn(this.networkScheduler)
    }
}
