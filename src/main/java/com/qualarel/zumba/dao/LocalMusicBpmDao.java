/*
 * Keeps a cached map from a song's API id to its BPM and fills it from two sources. One source is
 * ID3 BPM frames, read each time the bridge reports a device song list; the other is audio
 * analysis of songs sent through a throttled subject. Both pipelines are subscribed in the
 * constructor and run on the computation scheduler. Each pipeline writes through the
 * CacheProvider-backed caches and then calls cacheUpdated(), which drives the refresh of the
 * public BPM map observable. A second cache records ids whose tags were already read, so a song
 * without a BPM frame is not opened again.
 */
package com.qualarel.zumba.dao;

import androidx.annotation.NonNull;

import com.qualarel.rx.ResponseOrError;
import com.qualarel.rx.dagger.UiScheduler;
import com.qualarel.rx.functions.BothParams;
import com.qualarel.rx.operators.MoreOperators;
import com.qualarel.rx.subjects.CacheSubject;
import com.qualarel.zumba.api.cache.CacheProvider;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.dagger.ComputationScheduler;
import com.qualarel.zumba.id3.MusicFile;
import com.qualarel.zumba.id3.NotFoundException;
import com.qualarel.zumba.id3.Tag;
import com.qualarel.zumba.model.LocalMusic;
import com.qualarel.zumba.superpowered.AudioAnalyzer;
import com.qualarel.zumba.utils.LogHelper;
import com.qualarel.zumba.utils.RxUtils;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.reflect.TypeToken;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Scheduler;
import rx.subjects.PublishSubject;

@Singleton
public class LocalMusicBpmDao {
    private static final String TAG = LocalMusicBpmDao.class.getSimpleName();

    /**
     * Byte offset where analysis starts for long files; twice this value, 204800, is also the
     * sample-count threshold used in getBpm.
     */
    private static final int DEFAULT_FILE_BYTE_OFFSET = 100 * 1024;

    @NonNull
    private final CacheSubject.CacheCreator<Map<String, Float>> bpmCache;
    @NonNull
    private final CacheSubject.CacheCreator<Set<String>> checkedTagsCache;
    @NonNull
    private final Scheduler computationScheduler;
    @NonNull
    private final Scheduler uiScheduler;
    @NonNull
    private final AudioAnalyzer audioAnalyzer;
    /**
     * Source of the song lists that calculateBpmObservable analyzes.
     */
    @NonNull
    private final PublishSubject<List<LocalMusic>> calculateBpmForMusicSubject = PublishSubject.create();
    /**
     * Signal emitted after cache writes; localMusicBpmsMapObservable uses it as its refresh
     * trigger.
     */
    @NonNull
    private final PublishSubject<Object> cacheUpdated = PublishSubject.create();
    @NonNull
    private final LocalMusicDaoBridge localMusicDaoBridge;
    @NonNull
    private final Observable<Map<String, Float>> localMusicBpmsMapObservable;

    @Inject
    public LocalMusicBpmDao(@NonNull CacheProvider cacheProvider,
                              @NonNull @ComputationScheduler Scheduler computationScheduler,
                              @NonNull @UiScheduler Scheduler uiScheduler,
                              @NonNull AudioAnalyzer audioAnalyzer,
                              @NonNull LocalMusicDaoBridge localMusicDaoBridge) {
        // The TypeToken captures the full generic type, Map<String, Float> or Set<String>, which a
        // plain class literal cannot express.
        bpmCache = cacheProvider.getCacheCreatorForKey("bpm_map", new TypeToken<Map<String, Float>>() {}.getType());
        checkedTagsCache = cacheProvider.getCacheCreatorForKey("checked_tags", new TypeToken<Set<String>>() {}.getType());
        this.computationScheduler = computationScheduler;
        this.uiScheduler = uiScheduler;
        this.audioAnalyzer = audioAnalyzer;
        this.localMusicDaoBridge = localMusicDaoBridge;
        // Both pipelines are subscribed here, once per instance, and the returned subscriptions
        // are not kept.
        calculateBpmObservable().subscribe();
        getBpmFromID3TagsObservable().subscribe();

        // fromCallable reads the cache afresh on each subscription, falling back to an empty map,
        // and MoreOperators.refresh is given cacheUpdated as its trigger.
        localMusicBpmsMapObservable = Observable.fromCallable(() -> getBpmMap())
                .compose(MoreOperators.refresh(cacheUpdated));
    }

    /**
     * throttleLast keeps only the latest list of each 2-second window, so lists sent in quick
     * succession collapse into one, and empty lists are dropped. The analysis runs synchronously
     * while Observable.just is built inside switchMap. Results then move to the UI scheduler, and
     * maps with no new entries are filtered out.
     */
    @Nonnull
    private Observable<Map<LocalMusic, Float>> calculateBpmObservable() {
        return calculateBpmForMusicSubject
                .onBackpressureBuffer()
                .observeOn(computationScheduler)
                .throttleLast(2L, TimeUnit.SECONDS, computationScheduler)
                .filter(RxUtils.listNotEmpty())
                .switchMap(localMusic -> Observable.just(ResponseOrError.fromData(calculateBpmOfLocalSongs(localMusic))))
                .subscribeOn(computationScheduler)
                .observeOn(uiScheduler)
                .filter(ResponseOrError::isData)
                .map(ResponseOrError::data)
                .filter(calculateBpm -> !calculateBpm.isEmpty());
    }

    /**
     * Analyzes each song whose id is not yet in the BPM map and returns only the successes; a
     * failing song is logged and skipped, so one bad file does not stop the rest.
     */
    @NonNull
    private Map<LocalMusic, Float> calculateBpmOfLocalSongs(@Nonnull List<LocalMusic> localMusic) {
        Map<LocalMusic, Float> musicWithBpmCalculated = new HashMap<>();

        for (LocalMusic music : localMusic) {
            // The map is re-read for each song because calculateBpmAndUpdateCache writes a new map
            // to the cache after every success, so a repeated id later in the list is seen as
            // already done.
            Map<String, Float> bpmMap = getBpmMap();

            if (!bpmMap.containsKey(music.getApiId())) {
                try {
                    BothParams<LocalMusic, Float> happyResult = calculateBpmAndUpdateCache(music, bpmMap);
                    musicWithBpmCalculated.put(happyResult.param1(), happyResult.param2());
                } catch (Exception exc) {
                    LogHelper.logThrowableAndCrashlytics(TAG, "Cannot calculate bpm for music with id: "
                            + music.getApiId() + " and url: " + music.getStringUri(), exc);
                }
            }
        }

        return musicWithBpmCalculated;
    }

    @Nonnull
    private Observable<Object> getBpmFromID3TagsObservable() {
        // Runs the ID3 scan on the computation scheduler whenever the bridge emits its
        // requested-songs map; the emitted Object only marks that a scan finished.
        return localMusicDaoBridge.getLocalMusicRequestedObservable()
                .observeOn(computationScheduler)
                .map(localMusics -> {
                    // Each read of the device songs looks for the BPM in the ID3 tags of those not checked yet.
                    getBpmFromID3TagsAndUpdateCache(localMusics.values());
                    return new Object();
                })
                .subscribeOn(computationScheduler);
    }

    /**
     * Reads a BPM frame only for ids neither checked before nor already in the map. The id is
     * marked checked whatever the outcome, so files without a usable tag are not reopened on later
     * scans. Only positive values are stored: a frame reading 128 adds 128.0f, while the -1 from a
     * failed read adds nothing.
     */
    private void getBpmFromID3TagsAndUpdateCache(@Nonnull Collection<LocalMusic> localMusicList) {
        Map<String, Float> bpmMap = getBpmMap();
        Set<String> checkedIds = getAlreadyCheckedTags();

        for (LocalMusic localMusic : localMusicList) {
            String apiId = localMusic.getApiId();
            boolean retrieveIt = !checkedIds.contains(apiId) && !bpmMap.containsKey(apiId);

            if (retrieveIt) {
                int bpm = retrieveBpmFromID3Tag(localMusic.getStringUri());
                checkedIds.add(apiId);

                if (bpm > 0) {
                    float bpms = (float) bpm;
                    bpmMap.put(apiId, bpms);
                }
            }
        }

        // Both caches are written once after the loop, even if nothing changed, and the refresh is
        // signalled only after both writes.
        bpmCache.writeToCache(bpmMap);
        checkedTagsCache.writeToCache(checkedIds);
        cacheUpdated();
    }

    /**
     * Returns -1 when the file has no BPM frame or the read throws; the caller stores only values
     * above 0.
     */
    private int retrieveBpmFromID3Tag(@Nonnull String filePath) {
        int bpm = -1;
        try {
            MusicFile musicFile = new MusicFile(filePath);

            if (musicFile.hasFrame(Tag.BPM)) {
                bpm = musicFile.readContent(Tag.BPM).asInt();

                LogHelper.logIfDebug(TAG, "ID3: song with uri " + filePath
                        + " has ID3 tag with bpm: " + bpm);
            }
        } catch (Exception exception) {
            handleID3TagException(filePath, exception);
        }

        return bpm;
    }

    /**
     * A NotFoundException is logged locally with a no-tag message, while any other exception is
     * also sent to crash reporting.
     */
    private void handleID3TagException(String filePath, Exception exception) {
        final String message;
        final boolean shouldNotCrashlytics = exception instanceof NotFoundException;

        if (shouldNotCrashlytics) {
            message = "ID3: song with uri " + filePath + " has no ID3 tag";
            LogHelper.logThrowable(TAG, message, exception);
        } else {
            message = "ID3: song with uri " + filePath + " crashed with error";
            LogHelper.logThrowableAndCrashlytics(TAG, message, exception);
        }
    }

    /**
     * Throws when analysis gives 0 or -1, and the caller logs that failure. On success it copies
     * the given map plus the new entry into an ImmutableMap, writes it to the cache and signals
     * the refresh. The caller passes only ids absent from the map, which matters because
     * ImmutableMap.Builder.build rejects duplicate keys.
     */
    @Nonnull
    private BothParams<LocalMusic, Float> calculateBpmAndUpdateCache(LocalMusic localMusic,
                                                                     Map<String, Float> bpmMap) throws Exception {
        float bpm = getBpm(localMusic);

        if (bpm != 0f && bpm != -1) {
            Map<String, Float> newBpmMap = new ImmutableMap.Builder<String, Float>()
                    .putAll(bpmMap)
                    .put(localMusic.getApiId(), bpm)
                    .build();
            bpmCache.writeToCache(newBpmMap);
            cacheUpdated();
            LogHelper.logIfDebug(TAG, "bpm added to cache: " + bpm);
        } else {
            throw new Exception("Cannot calculate bpm, with result: " + bpm + " for music in path: " + localMusic.getStringUri());
        }

        return BothParams.of(localMusic, bpm);
    }

    /**
     * Derives a sample count as file length divided by 4 and starts at DEFAULT_FILE_BYTE_OFFSET
     * when that count exceeds 204800. For example, a 4,194,304-byte file gives 1,048,576 samples,
     * so analysis starts at byte 102400, while a 500,000-byte file gives 125,000 samples and
     * starts at 0. The full-file sample count is passed on in both cases.
     */
    private float getBpm(@NonNull final LocalMusic localMusic) {
        File localSongFile = new File(localMusic.getStringUri());
        float bpm;

        // Longer files are analyzed starting from a fixed offset
        int startOffsetBytes = 0;
        // The cast binds before the division, so the long length is narrowed to int first.
        int filePCMSamplesCount = (int) localSongFile.length() / 4;

        int maxPCMIntegerSamplesToCalculateBPM = DEFAULT_FILE_BYTE_OFFSET * 2;
        boolean shouldUseOffset = filePCMSamplesCount > maxPCMIntegerSamplesToCalculateBPM;
        if (shouldUseOffset) {
            startOffsetBytes = DEFAULT_FILE_BYTE_OFFSET;
        }

        bpm = audioAnalyzer.offlineAnalyze(localSongFile.getPath(), startOffsetBytes, filePCMSamplesCount);

        LogHelper.logIfDebug(TAG, "calculated bpm is: " + bpm);

        return bpm;
    }

    /**
     * Returns the cached map, or a new empty HashMap when nothing is cached yet; that empty map is
     * not stored until a caller writes it back.
     */
    @Nonnull
    private Map<String, Float> getBpmMap() {
        Map<String, Float> cached = bpmCache.readFromCache();

        if (cached != null) {
            return cached;
        } else {
            return new HashMap<>();
        }
    }

    /**
     * Same fallback as getBpmMap, applied to the set of ids whose ID3 tags were already read.
     */
    @Nonnull
    private Set<String> getAlreadyCheckedTags() {
        Set<String> cached = checkedTagsCache.readFromCache();

        if (cached != null) {
            return cached;
        } else {
            return new HashSet<>();
        }
    }

    @NonNull
    public Observable<Map<String, Float>> getLocalMusicBpmsMapObservable() {
        return localMusicBpmsMapObservable;
    }

    @NonNull
    public Observable<Map<String, Float>> getLocalMusicBpmsMapObservableOnUI() {
        // Same map stream, delivered on the UI scheduler.
        return localMusicBpmsMapObservable.observeOn(uiScheduler);
    }

    /**
     * Emits on the cacheUpdated subject, which refreshes the BPM map stream; called after every
     * cache write in this class and also open to outside callers.
     */
    public void cacheUpdated() {
        cacheUpdated.onNext(new Object());
    }
}
