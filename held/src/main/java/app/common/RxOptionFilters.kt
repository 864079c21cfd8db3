package app.common

import app.mappers.TransformHelper
import app.metronome.MusicItemMappers
import app.rxops.ChainedObservable
import Pi.MapObservable
import io.reactivex.rxjava3.core.Observable

fun mapToPublisher(
    upstream: Observable<*>
): MapObservable<*> {
    val terminalInfo = MusicItemMappers.Mapper(10)
    val transform = TransformHelper(terminalInfo, 6)
    val subscriber2 = ChainedObservable(upstream, transform, 0)
    val deliveryAction = MusicItemMappers.Mapper(11)
    val scheduler = TransformHelper(deliveryAction, 7)
    return MapObservable(subscriber2, scheduler, 2)
}

