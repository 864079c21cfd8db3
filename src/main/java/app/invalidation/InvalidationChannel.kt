package app.invalidation

import com.qualarel.rx.subjects.CacheSubject
import com.qualarel.zumba.api.model.Featured
import rx.subjects.PublishSubject

/**
 * Where a featured cache is told to load again under a new cache key (LocaleChangeReceiver sends
 * the key of the new locale): each key sent reaches [keys], on which the cache switches to it.
 */
class InvalidationChannel(private val keys: PublishSubject<CacheSubject.CacheCreator<List<Featured>>>) {

    fun send(key: CacheSubject.CacheCreator<List<Featured>>) {
        keys.onNext(key)
    }
}
