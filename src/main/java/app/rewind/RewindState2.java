package app.rewind;

import com.meldetor.appcompose.api.model.RewindMedia;

public abstract class RewindState2 {
    public final RewindMedia media;
    public final int durationMs;
    public final boolean enabled;

    public RewindState2() {
        // Default: no media, durationMs 6000, and disabled.
        this(null, 6000, false);
    }

    public RewindState2(RewindMedia media, int durationMs, boolean enabled) {
        this.media = media;
        this.durationMs = durationMs;
        this.enabled = enabled;
    }
}
