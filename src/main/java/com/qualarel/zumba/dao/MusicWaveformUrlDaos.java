/*
 * Maps a track URL to a cached, shared observable of its waveform URL. getWaveformUrl looks the
 * URL up in a Guava LoadingCache whose loader creates a MusicWaveformUrlDao for that URL. That
 * inner object builds one request chain against ApiService in its constructor and replays the
 * chain's last result, so repeat calls for the same URL share one request. The inner class reads
 * the outer apiService and networkScheduler fields, so it exists only inside a
 * MusicWaveformUrlDaos.
 */
package com.qualarel.zumba.dao;

import com.qualarel.rx.ResponseOrError;
import com.qualarel.rx.dagger.NetworkScheduler;
import com.qualarel.zumba.api.ApiService;
import com.qualarel.zumba.api.model.WaveformUrl;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Scheduler;

@Singleton
public class MusicWaveformUrlDaos {
    @Nonnull
    private final ApiService apiService;
    @Nonnull
    private final Scheduler networkScheduler;
    @Nonnull
    private final LoadingCache<String, MusicWaveformUrlDao> urlsCache;


    @Inject
    public MusicWaveformUrlDaos(@Nonnull final ApiService apiService,
                                @Nonnull @NetworkScheduler final Scheduler networkScheduler) {
        this.apiService = apiService;
        this.networkScheduler = networkScheduler;
        // The cache is built with no size or expiry limit, so every distinct URL keeps its entry
        // for the life of this object.
        this.urlsCache = CacheBuilder.newBuilder()
                .build(new CacheLoader<String, MusicWaveformUrlDao>() {
                    @Override
                    public MusicWaveformUrlDao load(@Nonnull String url) throws Exception {
                        return new MusicWaveformUrlDao(url);
                    }
                });
    }

    @Nonnull
    public Observable<ResponseOrError<String>> getWaveformUrl(@Nonnull String url) {
        // getUnchecked creates the entry on first use. Calling twice with "a" returns the same
        // observable, while "b" gets its own. A null key is rejected by the Guava cache.
        return urlsCache.getUnchecked(url).getWaveformUrl();
    }

    class MusicWaveformUrlDao {
        @Nonnull
        private final Observable<ResponseOrError<String>> waveformUrl;

        public MusicWaveformUrlDao(@Nonnull String url) {
            this.waveformUrl = apiService.getWaveformUrl(url)
                    .subscribeOn(networkScheduler)
                    .map(WaveformUrl::getUrl)
                    .retry(1)
                    .compose(ResponseOrError.toResponseOrErrorObservable())
                    .replay(1)
                    .autoConnect();
        }

        @Nonnull
        public Observable<ResponseOrError<String>> getWaveformUrl() {
            return waveformUrl;
        }

    }
}
