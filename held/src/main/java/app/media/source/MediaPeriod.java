/*
 * Contract for one playable period. A caller prepares it with a PeriodCallback and a start
 * position, selects tracks into sample streams, seeks, discards buffer and reads its buffered
 * position, on top of the SequenceableLoader operations.
 */
package app.media.source;

import exoplayer.SeekParameters;
import trackselection.TrackSelection;

public interface MediaPeriod extends SequenceableLoader {

    void prepare(PeriodCallback callback, long positionUs);

    TrackGroupArray getTrackGroups();

    void reevaluateBuffer(long positionUs);

    long readDiscontinuity(long positionUs);

    void discardBuffer();

    long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs);

    long seekToUs(long positionUs, SeekParameters seekParameters);

    long getBufferedPositionUs();
}
