/*
 * Reads the device's audio files from MediaStore and turns each row into a LocalMusic. Its API id
 * joins the device id and the MediaStore row id, and its BPM comes from the map that
 * LocalMusicBpmDao supplies. Each query runs inside an Observable that pairs it with a device id
 * from the preferences and the first BPM map, walks the cursor and then closes it. Songs are also
 * keyed by a SHA-1 of artist, title, album and whole seconds, and that keyed map lives in a shared
 * cache. The URI scans write back to that cache, and the playlist lookup reads it to skip queries.
 * A signal on the update subject empties the cache, but only while something subscribes to
 * updateLocalSongsCacheObservable.
 */
package com.qualarel.zumba.dao;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.qualarel.rx.dagger.NetworkScheduler;
import com.qualarel.rx.dagger.UiScheduler;
import com.qualarel.rx.functions.BothParams;
import com.qualarel.rx.functions.Functions2;
import com.qualarel.rx.subjects.CacheSubject;
import com.qualarel.zumba.annotations.GenericTypes;
import com.qualarel.zumba.api.cache.CacheProvider;
import com.qualarel.zumba.api.model.Artist;
import com.qualarel.zumba.api.model.PlaylistSong;
import com.qualarel.zumba.dagger.modules.Dagger;
import com.qualarel.zumba.model.LocalMusic;
import com.qualarel.zumba.preferences.AppPreferences;
import com.qualarel.zumba.shared.interfaces.MusicItem;
import com.qualarel.zumba.utils.LogHelper;
import com.qualarel.zumba.utils.PermissionHelper;
import com.qualarel.zumba.utils.TextsHelper;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.reflect.TypeToken;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

import okio.ByteString;

import rx.Observable;
import rx.Scheduler;
import rx.subjects.PublishSubject;

@Singleton
public class LocalMusicDao {

    /**
     * Columns read for each song; localMusicFromCursor and calculateHash look them up by name, so
     * any column they use must be listed here.
     */
    private static final String[] PROJECTION_SONG = {
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.DATE_ADDED
    };
    /**
     * Joins the device id and the MediaStore _ID into an API id, e.g. device "dev1" and row 42
     * give "dev1$LOCAL_ID$42"; getLocalIdFromApiId splits on its first occurrence.
     */
    private final static String ID_SEPARATOR = "$LOCAL_ID$";
    private final Scheduler uiScheduler;
    private final Scheduler ioScheduler;
    /**
     * Captured once in the constructor; each query uses a single value from it, through take(1) or
     * withLatestFrom.
     */
    private final Observable<String> deviceIdObservable;
    /**
     * Carries update signals only; a PublishSubject keeps no past signal, so one sent before
     * anyone subscribes to updateLocalSongsCacheObservable clears nothing.
     */
    private final PublishSubject<Object> fetchNewSongsSubject = PublishSubject.create();
    private final Context context;
    /**
     * Shared cache of songs keyed by calculateHash under "local_songs_map"; a null read means
     * nothing was stored yet, which getMusicMapFromCursor treats differently from an empty map.
     */
    private final CacheSubject.CacheCreator<Map<String, LocalMusic>> localMusicCache;
    private final AppPreferences appPreferences;
    private final LocalMusicBpmDao localMusicBpmDao;
    private LocalMusicDaoBridge localMusicDaoBridge;

    @Inject
    public LocalMusicDao(@Dagger.ForApplication Context context, final LocalMusicBpmDao localMusicBpmDao, LocalMusicDaoBridge localMusicDaoBridge, final AppPreferences appPreferences, CacheProvider cacheProvider, @UiScheduler Scheduler uiScheduler, @NetworkScheduler Scheduler ioScheduler) {
        this.context = context;
        this.localMusicBpmDao = localMusicBpmDao;
        this.localMusicDaoBridge = localMusicDaoBridge;
        this.appPreferences = appPreferences;
        // The anonymous TypeToken subclass passes the full generic Map<String, LocalMusic> type to
        // the cache rather than the raw Map type.
        this.localMusicCache = cacheProvider.getCacheCreatorForKey("local_songs_map", new TypeToken<Map<String, LocalMusic>>(){}.getType());
        this.uiScheduler = uiScheduler;
        this.ioScheduler = ioScheduler;
        deviceIdObservable = appPreferences.getDeviceIdObservable();
    }

    public Context getContext() {
        return context;
    }

    public Scheduler getIoScheduler() {
        return ioScheduler;
    }

    public Scheduler getUiScheduler() {
        return uiScheduler;
    }

    @Nonnull
    public Observable<List<? extends MusicItem>> localMusicObservable() {
        // Observable.using opens the cursor on subscription, builds the song map and closes the
        // cursor through disposeResources once the stream ends or is unsubscribed; the bridge sees
        // the whole map before it is flattened into an immutable list of its values.
        return Observable.using(this::fetchLocalMusic,
                (Cursor cursor) -> bpmMapToLocalMusicMap(cursor),
                this::disposeResources)
                .doOnNext(localMusicDaoBridge::localMusicRequested)
                .map(localMusicMap -> ImmutableList.copyOf(localMusicMap.values()));
    }

    private Observable<Map<String, LocalMusic>> bpmMapToLocalMusicMap(Cursor cursor) {
        // A query that returned null fails here with IllegalStateException, which Observable.using
        // delivers as an error, so such a cursor never reaches the null branch in
        // getMusicMapFromCursor.
        Preconditions.checkState(cursor != null && !cursor.isClosed());
        return bpmMapWithDeviceIdObservable()
                .map(bothParams -> getMusicMapFromCursor(cursor, bothParams.param1(), bothParams.param2()));
    }

    @Nonnull
    private Observable<BothParams<Map<String, Float>, String>> bpmMapWithDeviceIdObservable() {
        // Only the first BPM map is used; withLatestFrom drops it if deviceIdObservable has not
        // emitted yet, and the stream then completes with no map at all.
        return localMusicBpmDao.getLocalMusicBpmsMapObservable()
                .take(1)
                .withLatestFrom(deviceIdObservable, Functions2.bothParams());
    }

    public void updateLocalSongsCache() {
        // Pushes a signal only; the cache is cleared by the doOnNext in
        // updateLocalSongsCacheObservable, so nothing happens unless that observable is
        // subscribed.
        fetchNewSongsSubject.onNext(new Object());
    }

    public Observable<Object> updateLocalSongsCacheObservable() {
        return fetchNewSongsSubject
                .doOnNext(object -> {
                    // Writes an empty map, not null: urisForSongsFromPlaylistObservable then
                    // rescans every song, while getMusicMapFromCursor, which writes only on null,
                    // leaves the empty map until a URI scan fills it.
                    localMusicCache.writeToCache(new HashMap<>());
                });
    }

    @Nullable
    private Cursor fetchLocalMusic() {
        // The audio permission that the screens ask for: READ_MEDIA_AUDIO from API 33, READ_EXTERNAL_STORAGE before.
        PermissionHelper.assertPermissionGranted(context, Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_AUDIO" : Manifest.permission.READ_EXTERNAL_STORAGE);
        // Only rows flagged is_music = 1, sorted by title; a null cursor is let through here and
        // rejected in bpmMapToLocalMusicMap.
        return context.getContentResolver()
                .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, PROJECTION_SONG,
                        "is_music =? ", new String[]{"1"}, MediaStore.Audio.Media.TITLE + " ASC");
    }

    private void disposeResources(@Nullable Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    @Nonnull
    public Observable<Map<String, LocalMusic>> localMusicForIdsObservable(@Nonnull final List<String> ids) {
        // The audio permission that the screens ask for: READ_MEDIA_AUDIO from API 33, READ_EXTERNAL_STORAGE before.
        PermissionHelper.assertPermissionGranted(context, Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_AUDIO" : Manifest.permission.READ_EXTERNAL_STORAGE);
        // The permission check above runs when this method is called, not on subscription; an
        // empty id list then gives an empty map without any query.
        if (ids.size() == 0) {
            return Observable.just(new HashMap<>());
        }

        // Copied to an array because extractLocalIds filters it into the query's selection
        // arguments.
        final String[] idsArray = ids.toArray(new String[ids.size()]);

        // Only the first device id is used; the cursor is opened and closed per subscription, as
        // in localMusicObservable.
        return deviceIdObservable
                .take(1)
                .flatMap(deviceId ->
                        Observable.using(() -> fetchLocalMusicByIds(idsArray, deviceId),
                                (Cursor cursor) -> bpmMapToLocalMusicMap(cursor),
                                this::disposeResources)
                );
    }

    private Cursor fetchLocalMusicByIds(String[] idsArray, String deviceId) {
        // Ids from another device or without the separator are dropped, so fewer rows than ids may
        // be asked for; the placeholder count follows the filtered array, so each ? gets exactly
        // one argument.
        String[] localIds = extractLocalIds(idsArray, deviceId);
        String selection = MediaStore.Audio.Media._ID + " IN(" + questionMarksParametersHolder(localIds.length) + ")";
        return context.getContentResolver()
                .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        PROJECTION_SONG,
                        selection,
                        localIds,
                        MediaStore.Audio.Media.TITLE + " ASC");
    }

    @GenericTypes(first = "musicApiId", second = "musicUri")
    public Observable<Map<String, String>> urisForMusicItemsObservable(@Nonnull List<MusicItem> ids) {
        // Without read permission the result is an empty map rather than an error.
        if (!PermissionHelper.hasReadStoragePermission(context)) {
            return Observable.just(new HashMap<>());
        }
        List<LocalMusic> localMusics = new ArrayList<>();
        for (MusicItem musicItem : ids) {
            // Only items reporting isLocalMusic are kept; the cast assumes such items are
            // LocalMusic instances.
            if (musicItem.isLocalMusic()) {
                localMusics.add((LocalMusic) musicItem);
            }
        }
        return urisForSongsByMusicIdObservable(localMusics);
    }

    @GenericTypes(first = "musicApiId", second = "musicUri")
    public Observable<Map<String, String>> urisForPlaylistSongsObservable(@Nonnull List<PlaylistSong> ids) {
        // A null list is handled like missing permission and gives an empty map.
        if (!PermissionHelper.hasReadStoragePermission(context) || ids == null ) {
            return Observable.just(new HashMap<>());
        }
        List<LocalMusic> musicList = new ArrayList<>();
        for (PlaylistSong item : ids) {
            if (item.getMusic().isLocalMusic()) {
                // Each playlist entry holds the API model of local music, converted here to the
                // device LocalMusic model that the cache lookup below works with.
                musicList.add(LocalMusicMapperKt.toDeviceLocalMusic((com.qualarel.zumba.api.model.LocalMusic) item.getMusic()));
            }
        }

        return urisForSongsFromPlaylistObservable(musicList);
    }

    private Observable<Map<String, String>> urisForSongsFromPlaylistObservable(List<LocalMusic> musicList) {
        if (musicList.isEmpty()) {
            return Observable.just(new HashMap<>());
        } else {
            // Observable.just evaluates readFromCache when this method is called, on the caller's
            // thread, not on ioScheduler; a null result is still emitted and handled below.
            return Observable.just(localMusicCache.readFromCache())
                    .flatMap(cachedSongs -> {
                        // With no cache at all, one scan of every audio row builds the URIs and
                        // also fills the cache.
                        if (cachedSongs == null || cachedSongs.isEmpty() ) {
                            return urisForAllSongsObservable();
                        } else {
                            Map<String, String> newCachedSongs = new HashMap<>();
                            List<LocalMusic> listToFetchFromTheServer = new ArrayList<>();
                            // Songs whose hashed identity is in the cache take its stored URI, and
                            // the rest are queried from MediaStore by music id; e.g. three songs
                            // with two cached run one query with a single ?.
                            for (LocalMusic item : musicList) {
                                String calculatedHash = item.getHashedIdentity();
                                LocalMusic localMusic = cachedSongs.get(calculatedHash);
                                if ( calculatedHash != null && localMusic != null) {
                                    newCachedSongs.put(calculatedHash, localMusic.getStringUri());
                                } else {
                                    listToFetchFromTheServer.add(item);
                                }
                            }
                            // zip waits for both maps, and query entries replace cached ones under
                            // the same key; cached hits are keyed by hash, while the queried map
                            // holds each song under both its hash and its music id.
                            return Observable.zip(Observable.just(newCachedSongs), urisForSongsByMusicIdObservable(listToFetchFromTheServer), (newMap, mapFromServer) -> {
                                Map<String, String> result = new HashMap<>(newMap);
                                result.putAll(mapFromServer);
                                return result;
                            });
                        }
                    })
                    .subscribeOn(ioScheduler)
                    .observeOn(uiScheduler);
        }
    }

    @Nonnull
    @GenericTypes(first = "musicApiId", second = "musicUri")
    private Observable<Map<String, String>> urisForAllSongsObservable() {
        return deviceIdObservable
                .take(1)
                .flatMap(deviceId -> {
                    // No selection here, so every audio row is read, including rows not flagged as
                    // music and .wma files.
                    final Cursor cursor = context.getContentResolver()
                            .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                    PROJECTION_SONG,
                                    null,
                                    null,
                                    MediaStore.Audio.Media.TITLE + " ASC");

                    return localMusicBpmDao.getLocalMusicBpmsMapObservable()
                            .take(1)
                            .map(bpmsMap -> getUrisMapFromCursor(cursor, deviceId, bpmsMap))
                            .doOnTerminate(() -> {
                                if (cursor != null) {
                                    cursor.close();
                                }
                            });

                });
    }

    @Nonnull
    @GenericTypes(first = "musicApiId", second = "musicUri")
    private Observable<Map<String, String>> urisForSongsByMusicIdObservable(@Nonnull List<LocalMusic> ids) {
        PermissionHelper.assertPermissionGranted(context, Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_AUDIO" : Manifest.permission.READ_EXTERNAL_STORAGE);
        // An empty list, e.g. when every playlist song was found in the cache, returns at once
        // without a query.
        if (ids.isEmpty()) {
            return Observable.just(new HashMap<>());
        }

        return deviceIdObservable
                .take(1)
                .flatMap(deviceId -> {
                    String selection = MediaStore.Audio.Media._ID + " IN (" + questionMarksParametersHolder(ids.size()) + ")";
                    // One argument per song, matching the placeholders: "dev1$LOCAL_ID$42" binds
                    // "42", while an id not from this device is bound unchanged.
                    String[] selectionArgs = createSelectionArgsFromMusic(ids, deviceId);
                    final Cursor cursor = context.getContentResolver()
                            .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                    PROJECTION_SONG, selection, selectionArgs, MediaStore.Audio.Media.TITLE + " ASC");


                    return localMusicBpmDao.getLocalMusicBpmsMapObservable()
                            .take(1)
                            .map(bpmsMap -> getUrisMapFromCursor(cursor, deviceId, bpmsMap))
                            .doOnTerminate(() -> {
                                if (cursor != null) {
                                    cursor.close();
                                }
                            });


                });
    }

    private String[] createSelectionArgsFromMusic(List<LocalMusic> ids, @Nonnull String deviceId) {
        final String selectionArgs[] = new String[ids.size()];
        for (int i = 0; i < ids.size(); i++) {
            Optional<String> localId = getLocalIdFromApiId(ids.get(i).getMusicId(), deviceId);
            if (localId.isPresent()) {
                selectionArgs[i] = localId.get();
            } else {
                selectionArgs[i] = ids.get(i).getMusicId();
            }
        }
        return selectionArgs;
    }

    @NonNull
    private <T> String questionMarksParametersHolder(int size) {
        // Builds the comma list for an IN clause: 3 gives "?,?,?" and 0 gives an empty string.
        StringBuilder inStringBuilder = new StringBuilder();
        String separator = "";
        for (int i=0; i<size;++i) {
            inStringBuilder.append(separator);
            separator = ",";
            inStringBuilder.append("?");
        }
        return inStringBuilder.toString();
    }

    @Nonnull
    private Map<String, LocalMusic> getMusicMapFromCursor(@Nullable Cursor cursor, Map<String, Float> bpmMap, @Nonnull String deviceId) {
        if (cursor == null) {
            return new HashMap<>();
        }
        final Map<String, LocalMusic> musicItems = new HashMap<>();
        // Rows are keyed by hash, so songs with equal artist, title, album and whole-second
        // duration collapse into one entry, and the last row in title order wins.
        while (cursor.moveToNext()) {
            String fileName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
            String hash = calculateHash(cursor);
            // .wma files are skipped, though their hash is still computed.
            if (isSupportedFormat(fileName)) {
                LocalMusic localMusic = localMusicFromCursor(cursor, bpmMap, deviceId);
                musicItems.put(hash, localMusic);
            }
        }
        Map<String, LocalMusic> localMusicMap = localMusicCache.readFromCache();
        // Only the first scan seeds the cache; an existing map, even an empty one, is not
        // overwritten here.
        if (localMusicMap == null) {
            localMusicCache.writeToCache(musicItems);
        }
        return musicItems;
    }

    /**
     * Suffixes matched case-sensitively against the display name.
     */
    private static final String UNSUPPORTED_FORMATS[] = {".wma"};

    private boolean isSupportedFormat(@Nullable String fileName) {
        for (String unsupportedFormat : UNSUPPORTED_FORMATS) {
            if (fileName != null && fileName.endsWith(unsupportedFormat)) {
                return false;
            }
        }
        return true;
    }

    @Nonnull
    private Map<String, String> getUrisMapFromCursor(@Nullable Cursor cursor, @Nonnull String deviceId, @Nonnull Map<String, Float> bpmsMap) {
        if (cursor == null) {
            return new HashMap<>();
        }
        final Map<String, String> urisMap = new HashMap<>();
        Map<String, LocalMusic> cachedSongs;
        // A missing cache starts a new map; otherwise scanned songs are merged into the cached
        // one, so the cache only grows and keeps entries for files no longer returned.
        if (localMusicCache.readFromCache() != null) {
            cachedSongs = localMusicCache.readFromCache();
        } else {
            cachedSongs = new HashMap<>();
        }

        while (cursor.moveToNext()) {
            String hash = calculateHash(cursor);
            LocalMusic localMusic = localMusicFromCursor(cursor, bpmsMap, deviceId);
            // Each URI is stored under the song's hash and its API id, so callers can look it up
            // by either key.
            urisMap.put(hash, localMusic.getStringUri());
            urisMap.put(localMusic.getMusicId(), localMusic.getStringUri());
            cachedSongs.put(hash, localMusic);
        }
        localMusicCache.writeToCache(cachedSongs);
        return urisMap;
    }

    @Nonnull
    private LocalMusic localMusicFromCursor(@Nonnull Cursor cursor, Map<String, Float> bpmMap, @Nonnull String deviceId) {
        long localId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
        String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
        String apiId = localToApiId(localId, deviceId);
        int bpm = 0;
        // BPM is looked up by API id and truncated to int, e.g. 127.9 becomes 127; a song missing
        // from the map gets 0.
        if (bpmMap.get(apiId) != null) {
            bpm = (int) (float) bpmMap.get(apiId);
        }

        final String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
        final String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
        final String musicTitle = TextsHelper.getLocalMusicTitle(title, artist);
        final String album = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));
        // Album comes before artist; null values are left out.
        List<String> categories = Lists.newArrayList();
        if (album != null) {
            categories.add(album);
        }
        if (artist != null) {
            categories.add(artist);
        }
        // The long millisecond duration is cast to int before dividing, so 215432 ms gives 215
        // seconds.
        return new LocalMusic(
                apiId,
                musicTitle,
                new Artist(0L, artist),
                "android-local-music",
                (int) cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)) / 1000,
                bpm,
                cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED)),
                categories,
                filePath,
                null,
                album,
                calculateHash(cursor)
        );
    }

    private String calculateHash(Cursor cursor) {
        // Joins artist, title, album and whole seconds with semicolons, e.g. "A;T;;215" for a song
        // with no real album; empty or "<unknown>" values become empty strings.
        final String calculatedHash = stringFromCursorOrEmpty(cursor, MediaStore.Audio.Media.ARTIST) +
                ";" +
                stringFromCursorOrEmpty(cursor, MediaStore.Audio.Media.TITLE) +
                ";" +
                realAlbumOrEmpty(cursor) +
                ";" +
                cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)) / 1000;
        // The key is the SHA-1 of those bytes, written as 40 hex characters.
        return ByteString.of(ByteBuffer.wrap(calculatedHash.getBytes())).sha1().hex();
    }

    private String stringFromCursorOrEmpty(Cursor cursor, String string) {
        String parameter = cursor.getString(cursor.getColumnIndex(string));
        if (TextUtils.isEmpty(parameter) || "<unknown>".equals(parameter)) {
            parameter = "";
        }
        return parameter;
    }

    private String realAlbumOrEmpty(Cursor cursor) {
        String album = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));
        String albumData = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));

        // An album equal to the parent folder name counts as missing: DATA
        // "/sdcard/Music/Mix/a.mp3" with album "Mix" gives "". An empty DATA also drops the album.
        if (TextUtils.isEmpty(album) || "<unknown>".equals(album) || hasNoAlbum(album, albumData)) {
            album = "";
        }
        return album;
    }

    private boolean hasNoAlbum(String album, String albumData) {
        return TextUtils.isEmpty(album) || TextUtils.isEmpty(albumData) || getDirectoryNameForUri(albumData).equals(album);
    }

    @Nonnull
    private String getDirectoryNameForUri(@Nonnull String albumData) {
        File file = new File(albumData);
        String albumDirectoryName = "";
        // A bare file name has no parent and gives "", which never equals the non-empty album
        // compared in hasNoAlbum.
        if (file.getParentFile() != null) {
            albumDirectoryName = file.getParentFile().getName();
        }
        return albumDirectoryName;
    }

    @Nonnull
    private String localToApiId(long localId, @Nonnull String deviceId) {
        return deviceId + ID_SEPARATOR + localId;
    }

    @Nonnull
    private String[] extractLocalIds(@Nonnull String[] ids, @Nonnull String deviceId) {
        List<String> localIds = new ArrayList<>();

        // Ids that do not split are dropped, so the result can be shorter than the input.
        for (String id : ids) {
            Optional<String> localId = getLocalIdFromApiId(id, deviceId);
            if (localId.isPresent()) {
                localIds.add(localId.get());
                LogHelper.logIfDebug("LocalMusicDao", "extracted it: " +  localId.get());
            }
        }

        return localIds.toArray(new String[localIds.size()]);
    }

    @Nonnull
    private static Optional<String> getLocalIdFromApiId(@Nonnull String id, @Nonnull String deviceId) {
        // Both tests are substring checks, so the device id may appear anywhere in the id; the
        // text after the first separator is returned, e.g. "dev1$LOCAL_ID$42" gives "42".
        if (id.contains(ID_SEPARATOR) && id.contains(deviceId)) {
            return Optional.of(id.substring(id.indexOf(ID_SEPARATOR) + ID_SEPARATOR.length(), id.length()));
        }
        return Optional.absent();
    }

    public boolean isFromThisDevice(@Nonnull String musicId) {
        // Plain substring check; checkNotNull throws NullPointerException when no device id is
        // stored.
        return musicId.contains(Preconditions.checkNotNull(appPreferences.getDeviceId()));
    }

    public static boolean isFromThisDevice(@Nonnull String deviceId, @Nonnull String musicId) {
        return musicId.contains(Preconditions.checkNotNull(deviceId));
    }

    /**
     * Stops at the first id from this device; an empty list gives false without checking the
     * device id.
     */
    public static boolean isAnySongFromThisDevice(@Nonnull List<String> musicId, AppPreferences preferences) {
        String deviceId = preferences.getDeviceId();
        for (String musicIdItem : musicId) {
            if (isFromThisDevice(deviceId, musicIdItem)) {
                return true;
            }
        }
        return false;
    }
}
