/*
 * Abstract base for a playable music entry: subclasses supply identity, metadata and access flags,
 * while the shared code here classifies an entry by comparing its source string against fixed
 * values and builds a short debug text. Each source predicate checks a different literal, so at
 * most one of them is true for a given source, and isLocalMusic groups three of them.
 */
package com.qualarel.zumba.shared.interfaces;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import qualarel.com.zumbacommons.audio.model.MusicMeta;

import com.qualarel.zumba.api.model.Artist;
import com.qualarel.zumba.api.model.MusicCategory;
import com.qualarel.zumba.shared.MediaItem;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Base class to be extended to provide support for filtering and a minimum set of display properties
 */
public abstract class MusicItem implements FilterableMedia, Serializable, MediaItem, MusicMeta {
    @NonNull
    public abstract String getMusicSource();

    @NonNull
    public abstract String getMusicId();

    public abstract int getDuration();

    @Nullable
    public abstract List<Long> getRelatedVideos();

    @Nullable
    public abstract String getImage();

    @Nonnull
    public abstract Artist getArtist();

    public abstract boolean isSpicy();

    public abstract boolean isAccessible();

    public abstract boolean isPreRelease();

    public abstract boolean isAvailableOnThisDevice();

    @Nullable
    public abstract String getDisplayTitle();

    @Nullable
    public abstract Boolean hasSollaRo();

    public abstract String getDisplaySubtitle(@Nonnull Context context);

    public abstract long getDurationMs();

    public abstract long getReleaseDateInMs();

    @Nullable
    public abstract String getSpecialNotes();

    /**
     * Null and empty lists both give false; the getter is called twice, so it needs to return the
     * same list on both calls.
     */
    public boolean hasRelatedVideo() {
        return getRelatedVideos() != null && !getRelatedVideos().isEmpty();
    }

    public abstract @Nullable List<MusicCategory> getCategories();

    public boolean isZinSong() {
        // The literal is the receiver of equals, so a null source yields false instead of
        // throwing.
        return "zin-music".equals(getMusicSource());
    }

    public boolean isSpotifyMusic() {
        return "spotify".equals(getMusicSource());
    }

    public boolean isAndroidLocalMusic() {
        return "android-local-music".equals(getMusicSource());
    }

    public boolean isIOSLocalMusic() {
        return "ios-local-music".equals(getMusicSource());
    }

    public boolean isIOSCloudMusic() {
        return "ios-cloud-music".equals(getMusicSource());
    }

    public boolean isAppleMusic() {
        return "apple-music".equals(getMusicSource());
    }

    public boolean isLocalMusic() {
        // True for Android local, iOS local and iOS cloud sources; zin-music, Spotify and Apple
        // Music count as not local.
        return isAndroidLocalMusic() || isIOSLocalMusic() || isIOSCloudMusic();
    }

    @Override
    public String toString() {
        // A null name, artist or title prints as "null" through string concatenation rather than
        // failing.
        return "{" +
                "name=" + getName() +
                ", artist=" + getArtist() +
                ", title=" + getDisplayTitle() +
                ",}";
    }
}
