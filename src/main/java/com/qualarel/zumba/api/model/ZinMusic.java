/*
 * Represents a single API track. It adds rhythm, categories, flags, related video ids, a
 * choreography video and notes to the shared data kept by BaseApiMusic. It satisfies both
 * MusicItem, through BaseApiMusic, and MediaItem, and answers several MediaItem questions with
 * constants. equals and hashCode apply the parent's fields first and then the fields added here,
 * so both layers must match.
 */
package com.qualarel.zumba.api.model;

import com.qualarel.zumba.shared.MediaItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ZinMusic extends BaseApiMusic implements MediaItem, Serializable {
    public final Rhythm rhythm;
    public final List<MusicCategory> categories;
    public final boolean isSpicy;
    public final boolean isPreRelease;
    public final Boolean hasSollaRo;
    public final List<Long> relatedVideos;
    public final Video choreographyVideo;
    public final String specialNotes;

    public ZinMusic(String id, String name, String usageNotes, int duration,
                    Integer bpm, Rhythm rhythm, Artist artist,
                    List<MusicCategory> categories, long releaseDate,
                    boolean isSpicy, Boolean hasSollaRo, List<Long> relatedVideos,
                    Video choreographyVideo, String specialNotes, List<String> keywords, String image) {
        // Shared fields are passed up to BaseApiMusic; usageNotes becomes the subtitle that
        // getDisplaySubtitle shows.
        super(id, name, usageNotes, artist, specialNotes, duration, bpm, keywords, image, releaseDate);
        this.rhythm = rhythm;
        this.categories = categories;
        this.isSpicy = isSpicy;
        this.hasSollaRo = hasSollaRo;
        this.relatedVideos = relatedVideos;
        this.choreographyVideo = choreographyVideo;
        this.specialNotes = specialNotes;
        // Set to false for every instance this constructor builds, so isPreRelease always returns
        // false.
        this.isPreRelease = false;
    }

    @Override
    public List<MusicCategory> getCategories() {
        // A null categories list yields a new empty list on each call, so additions to it are
        // lost.
        return categories == null ? new ArrayList<>() : categories;
    }

    @Override
    public long getReleaseDateInMs() {
        // Scales the stored release value by 1000 in long arithmetic: a stored 1,500,000,000
        // becomes 1,500,000,000,000.
        return getReleaseDate() * 1000;
    }

    public Rhythm getRhythm() {
        return rhythm;
    }

    @Override
    public boolean isSpicy() {
        return isSpicy;
    }

    @Override
    public boolean isPreRelease() {
        return isPreRelease;
    }

    @Override
    public String getMediaId() {
        // String.valueOf on the String id returns the id itself, or the text "null" when the id is
        // null; getMusicId behaves the same way.
        return String.valueOf(id);
    }

    @Override
    public String getMusicId() {
        return String.valueOf(id);
    }

    @Override
    public String getMusicSource() {
        return "zin-music";
    }

    @Override
    public boolean isAvailableOnThisDevice() {
        // This check and isAccessible both return true for every instance, without consulting any
        // state.
        return true;
    }

    @Override
    public boolean isAccessible() {
        return true;
    }

    @Override
    public Boolean hasSollaRo() {
        // Returned boxed and unchanged, so callers may get null rather than false.
        return hasSollaRo;
    }

    @Override
    public List<Long> getRelatedVideos() {
        return relatedVideos;
    }

    @Override
    public String getId() {
        return super.getId();
    }

    @Override
    public String getName() {
        return super.getName();
    }

    @Override
    public Artist getArtist() {
        return super.getArtist();
    }

    @Override
    public String getSpecialNotes() {
        return specialNotes;
    }

    @Override
    public int hashCode() {
        // Folds the parent's hash into this one, matching equals, which also checks the parent
        // first.
        return Objects.hash(super.hashCode(), rhythm, categories, isSpicy, isPreRelease,
                hasSollaRo, relatedVideos, choreographyVideo, specialNotes);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ZinMusic)) return false;
        // Parent fields are compared before the fields added here, so a mismatch in the shared
        // data ends the check early.
        if (!super.equals(o)) return false;
        ZinMusic zinMusic = (ZinMusic) o;
        return isSpicy == zinMusic.isSpicy &&
                isPreRelease == zinMusic.isPreRelease &&
                Objects.equals(rhythm, zinMusic.rhythm) &&
                Objects.equals(categories, zinMusic.categories) &&
                Objects.equals(hasSollaRo, zinMusic.hasSollaRo) &&
                Objects.equals(relatedVideos, zinMusic.relatedVideos) &&
                Objects.equals(choreographyVideo, zinMusic.choreographyVideo) &&
                Objects.equals(specialNotes, zinMusic.specialNotes);
    }
}
