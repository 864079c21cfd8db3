package app.common

import com.google.common.base.Optional
import io.reactivex.rxjava3.core.Observable

/**
 * The present values of a stream of options, absent ones dropped (the playlist details screen's
 * media of its first song). Called as an extension on the upstream.
 */
fun Observable<*>.mapToPublisher(): Observable<Any> =
    filter { (it as Optional<*>).isPresent }
        .map { (it as Optional<*>).get() }
