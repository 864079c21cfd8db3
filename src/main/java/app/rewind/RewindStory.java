/*
 * Abstract base carrying one media item, a duration in milliseconds and an enabled flag, all fixed
 * at construction.
 */
package app.rewind;

import com.meldetor.appcompose.api.model.RewindMedia;

public abstract class RewindStory {
    public final RewindMedia media;
    public final int durationMs;
    public final boolean enabled;

    public RewindStory() {
        // Defaults: no media, 6000 ms, disabled.
        this(null, 6000, false);
    }

    public RewindStory(RewindMedia media, int durationMs, boolean enabled) {
        this.media = media;
        this.durationMs = durationMs;
        this.enabled = enabled;
    }
}
