/*
 * Singleton DAO that loads the SollaRo list for a given id from ApiService. Each request runs
 * through the two injected schedulers, is shared through CacheSubject.behaviorRefCount using a
 * cache creator whose key is built from the id, and is finally turned into ResponseOrError values
 * for the caller.
 */
package com.qualarel.zumba.dao;

import com.qualarel.rx.ResponseOrError;
import com.qualarel.rx.dagger.NetworkScheduler;
import com.qualarel.rx.dagger.UiScheduler;
import com.qualarel.rx.subjects.CacheSubject;
import com.qualarel.zumba.api.ApiService;
import com.qualarel.zumba.api.cache.CacheProvider;
import com.qualarel.zumba.api.model.SollaRo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Scheduler;

@Singleton
public class SollaRoDao {

    /**
     * Set only in the constructor and never reassigned, though not declared final.
     */
    private ApiService apiService;
    private CacheProvider cacheProvider;
    private Scheduler networkScheduler;
    private Scheduler uiScheduler;

    @Inject
    public SollaRoDao(ApiService apiService, CacheProvider cacheProvider, @NetworkScheduler Scheduler networkScheduler, @UiScheduler Scheduler uiScheduler) {
        this.apiService = apiService;
        this.cacheProvider = cacheProvider;
        this.networkScheduler = networkScheduler;
        this.uiScheduler = uiScheduler;
    }

    /**
     * Builds a new chain on every call and keeps no reference to it; reuse between calls rests on
     * the cache creator returned for the id's key. Different ids never share a key.
     */
    public Observable<ResponseOrError<List<SollaRo>>> getSollaRoForId(long sollaRoId) {
        // The request is subscribed on networkScheduler and results are observed on uiScheduler.
        // Key example: id 42 gives "choreo_steps42". The TypeToken keeps the generic
        // List<SollaRo> type, which a plain class literal would lose to erasure.
        return apiService.getSollaRo(sollaRoId)
                .subscribeOn(networkScheduler)
                .observeOn(uiScheduler)
                .compose(CacheSubject.behaviorRefCount(cacheProvider.<List<SollaRo>>getCacheCreatorForKey("choreo_steps" + sollaRoId,
                        new TypeToken<List<SollaRo>>() {
                        }.getType())))
                .compose(ResponseOrError.toResponseOrErrorObservable());

    }
}
