/*
 * Builds one shared waveform stream per instance. The API result is mapped and subscribed on the
 * IO scheduler. The stream connects upstream on its first subscription and replays the latest
 * value to later subscribers.
 */
package app.home

import app.api.ContentApiService
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class WaveformLoader(musicId: String, apiService: ContentApiService) {

    val waveform: Observable<Any>

    init {
        val waveformUrl = apiService.getWaveform(musicId)
        val mapper = ResponseMapper(17)
        val mapped = waveformUrl.map { mapper(it) }
        val scheduled = mapped.subscribeOn(Schedulers.io())
        val connectable = scheduled.replay(1)
        this.waveform = connectable.autoConnect()
    }
}
