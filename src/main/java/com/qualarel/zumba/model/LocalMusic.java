/*
 * Represents a song stored on the device as the shared base music type, adding a URI string and a
 * hash identity that Gson serializes under "hash". Copy methods return new instances with one
 * value replaced, since the fields are final. Attributes with no local data return empty, null or
 * false. Equality extends the base class check with the URI, and createSongBpm builds the record
 * used for BPM handling.
 */
package com.qualarel.zumba.model;

import com.qualarel.zumba.bpm.LocalSongWithBpm;
import com.qualarel.zumba.bpm.LocalSongMeta;

import com.google.gson.annotations.SerializedName;

import android.text.TextUtils;

import com.qualarel.zumba.api.model.Artist;
import com.qualarel.zumba.api.model.BaseApiMusic;
import com.qualarel.zumba.api.model.MusicCategory;
import com.qualarel.zumba.api.model.Rhythm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LocalMusic extends BaseApiMusic {

    public final String uri;

    @SerializedName("hash")
    public final String localHashIdentity;

    public LocalMusic(String id, String name, Artist artist, String source, int duration, Integer bpm, long releaseDate,
                      List<String> keywords, String uri, String image, String subtitle, String hashIdentity) {
        super(id, name, subtitle, artist, source, duration, bpm, keywords, image, releaseDate);
        this.uri = uri;
        localHashIdentity = hashIdentity;
    }

    public LocalMusic withUpdatedBpm(Float bpm) {
        // Truncates the float BPM, and null becomes 0; e.g. 127.9 becomes 127.
        return new LocalMusic(id, name, artist, source, duration, bpm == null ? 0 : bpm.intValue(), releaseDate, keywords, uri, image, subtitle, localHashIdentity);
    }

    public LocalMusic withUpdatedUri(String newUri) {
        return new LocalMusic(id, name, artist, source, duration, bpm, releaseDate, keywords, newUri, image, subtitle, localHashIdentity);
    }

    @Override
    public long getReleaseDateInMs() {
        // Treats releaseDate as seconds; e.g. 1,500,000,000 becomes 1,500,000,000,000 ms.
        return releaseDate * 1000;
    }

    @Override
    public String getMusicSource() {
        return source;
    }

    @Override
    public boolean isAvailableOnThisDevice() {
        // Availability depends only on a non-empty name, not on the URI; isAccessible checks the
        // URI separately.
        return !TextUtils.isEmpty(name);
    }

    @Override
    public boolean isAccessible() {
        return uri != null;
    }

    public String getStringUri(){
        return uri;
    }

    public String getApiId() {
        return id;
    }

    @Override
    public List<MusicCategory> getCategories() {
        // Returns a new empty list on each call, so callers can change it without affecting this
        // object.
        return new ArrayList<>();
    }

    @Override
    public List<Long> getRelatedVideos() {
        // Returns null rather than an empty list, so callers have to check for null.
        return null;
    }

    @Override
    public Boolean hasSollaRo() {
        return null;
    }

    @Override
    public String getName() {
        // Uses the base class display title rather than the raw name field.
        return super.getDisplayTitle();
    }

    public Rhythm getRhythm() {
        return null;
    }

    @Override
    public String getMediaId() {
        return id;
    }

    public String getHashedIdentity() {
        return localHashIdentity;
    }

    @Override
    public String getSpecialNotes() {
        return null;
    }

    @Override
    public String getMusicId() {
        return id;
    }

    @Override
    public boolean isPreRelease() {
        return false;
    }

    @Override
    public boolean isSpicy() {
        return false;
    }

    @Override
    public String toString() {
        return "LocalMusic{" +
                "uri='" + uri + '\'' +
                ", name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", localHashIdentity='" + localHashIdentity + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LocalMusic)) return false;
        // Base class fields must match first; the URI is the only extra field compared, so the
        // hash identity does not affect equality.
        if (!super.equals(o)) return false;
        LocalMusic that = (LocalMusic) o;
        return Objects.equals(uri, that.uri);
    }

    @Override
    public int hashCode() {
        // Combines the same values equals uses, so equal objects get equal hashes.
        return Objects.hash(super.hashCode(), uri);
    }

    public LocalSongWithBpm createSongBpm() {

        // Keyed by the song id; the metadata carries name, URI and duration, with an empty string
        // and null filling the other slots.
        return new LocalSongWithBpm(id, new LocalSongMeta(name, "", uri, duration), null);
    }
}
