package com.qualarel.zumba.dao

import auth.SessionGate

import caching.CacheCreator

import com.qualarel.zumba.api.model.Featured
import com.google.gson.reflect.TypeToken

import data.AuthDao

import downloads.DownloaderCreator

import java.util.concurrent.TimeUnit

import reactive.Request
import reactive.Stream

import relays.ValueRelay

import requests.RequestCaching

import streams.RequestStream

import sync.SyncResult

import util.Languages

/**
 * cacheCreator is a string prefix for the cache key, not a CacheCreator; the current language is
 * appended to it.
 */
class BaseFeaturedDao(
    authDao: AuthDao,
    @JvmField
    val downloaderCreator: DownloaderCreator,
    @JvmField
    val cacheCreator: String,
    @JvmField
    val featuredObservableFactory: () -> Request<List<Featured>>,
) {
    @JvmField
    val fixedDelay: ValueRelay<CacheCreator> = ValueRelay()

    /**
     * Starts with a language-specific cache. Each CacheCreator pushed into fixedDelay replaces the
     * running request through switchMap. Cached results count as valid for one hour. Wrapped in
     * SessionGate.whileLoggedIn with authDao.
     */
    @JvmField
    val featuredObservable: Stream<SyncResult<Throwable, List<Featured>>> =
        SessionGate.whileLoggedIn(
            authDao,
            fixedDelay
                .startWith(newCacheCreatorForLanguage())
                .switchMap { cache: CacheCreator ->
                    RequestStream(
                        RequestCaching
                            .cachedRequest(featuredObservableFactory(), downloaderCreator, cache, null, true)
                            .validFor(1L, TimeUnit.HOURS),
                    )
                },
        )

    // The cache key depends on the current language
    fun newCacheCreatorForLanguage(): CacheCreator =
        CacheCreator(
            cacheCreator + Languages.current(),
            object : TypeToken<List<Featured>>() {}.type,
        )
}
