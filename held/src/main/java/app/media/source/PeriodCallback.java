/*
 * Period callback that adds onPrepared to the SequenceableLoaderCallback events.
 */
package app.media.source;

public interface PeriodCallback extends SequenceableLoaderCallback {

    void onPrepared(MediaPeriod mediaPeriod);
}
