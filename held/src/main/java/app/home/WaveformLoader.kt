package app.home

import app.api.ContentApiService
import operators.MappingObservable
import operators.ObservableWrapper
import app.either.ObservableExtensions
import app.rx.SourceSubscriber

class WaveformLoader(musicId: String, apiService: ContentApiService) {

    val waveform: SourceSubscriber

    init {
        // Steps in order: fetch the waveform, map the response, apply schedulers, then expose it
        // as a connectable source.
        val waveformUrl = apiService.getWaveform(musicId)
        val mapper = RxFunctionAdapter(ResponseMapper(17), 11)
        val mapped = MappingObservable(waveformUrl, mapper, 2)
        val scheduled = ObservableExtensions.applySchedulers(mapped)
        val connectable = ObservableWrapper(scheduled, 2).toConnectable()
        this.waveform = SourceSubscriber(connectable)
    }
}
