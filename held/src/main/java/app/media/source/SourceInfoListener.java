package app.media.source;

import common.Timeline;

/**
 * Receives a media source together with its refreshed timeline.
 */
public interface SourceInfoListener {

    void onSourceInfoRefreshed(MediaSource source, Timeline timeline);
}
