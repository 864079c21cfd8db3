/*
 * Holds the immutable metadata shared by API music tracks and adapts it to the MusicItem contract,
 * turning nullable fields into values ready for display. Getters return the stored fields, with
 * defaults for a null bpm or null keywords, and getDisplaySubtitle joins the artist name with the
 * subtitle. equals and hashCode cover the same ten fields, so two instances with matching data
 * compare equal and hash alike.
 */
package com.qualarel.zumba.api.model;

import com.qualarel.zumba.shared.interfaces.MusicItem;


import android.content.Context;
import android.text.TextUtils;

import com.meldetor.zinplay.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class BaseApiMusic extends MusicItem {
    public final String id;
    public final String name;
    public final String subtitle;
    public final Artist artist;
    public final String source;
    public final Integer bpm;
    public final List<String> keywords;
    public final String image;
    public final int duration;
    public final long releaseDate;

    public BaseApiMusic(String id, String name, String subtitle, Artist artist, String source, int duration, Integer bpm, List<String> keywords, String image, long releaseDate) {
        this.id = id;
        this.name = name;
        this.subtitle = subtitle;
        this.artist = artist;
        this.source = source;
        this.duration = duration;
        this.bpm = bpm;
        this.keywords = keywords;
        this.image = image;
        this.releaseDate = releaseDate;
    }

    @Override
    public Artist getArtist() {
        return artist;
    }

    @Override
    public int getBpm() {
        // A null bpm is reported as 0, so callers always get a plain int.
        return bpm == null ? 0 : bpm;
    }

    @Override
    public String getDisplaySubtitle(Context context) {
        // With no artist, the name comes from the unknown_artist string resource, which is why
        // this method needs a Context.
        String artistStr = artist == null ? context.getString(R.string.unknown_artist) : artist.getName();
        // A non-empty subtitle is appended after a pipe: artist "A" and subtitle "B" give "A | B".
        // A null or empty subtitle returns the artist text alone.
        return !TextUtils.isEmpty(subtitle) ? TextUtils.concat(artistStr, " | ", subtitle).toString() : artistStr;
    }

    @Override
    public String getDisplayTitle() {
        return name;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public long getDurationMs() {
        // Converts stored seconds to milliseconds: a duration of 215 gives 215000.
        return duration * 1000;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public List<String> getKeywords() {
        // When keywords is null, each call returns a new empty list, so items added to it are not
        // kept.
        return keywords == null ? new ArrayList<String>() : keywords;
    }

    @Override
    public String getName() {
        return name;
    }

    public long getReleaseDate() {
        return releaseDate;
    }

    @Override
    public String getSource() {
        return source;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, which keeps the two methods consistent.
        return Objects.hash(id, name, subtitle, artist, source, bpm, keywords, image, duration, releaseDate);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaseApiMusic)) return false;
        BaseApiMusic that = (BaseApiMusic) o;
        return duration == that.duration &&
                releaseDate == that.releaseDate &&
                Objects.equals(id, that.id) &&
                Objects.equals(name, that.name) &&
                Objects.equals(subtitle, that.subtitle) &&
                Objects.equals(artist, that.artist) &&
                Objects.equals(source, that.source) &&
                Objects.equals(bpm, that.bpm) &&
                Objects.equals(keywords, that.keywords) &&
                Objects.equals(image, that.image);
    }
}
