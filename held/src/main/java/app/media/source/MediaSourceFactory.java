/*
 * Builds a MediaSource from a MediaItem, and gives factories set up with or without an
 * AztecEncoder.
 */
package app.media.source;

import common.MediaItem;
import drm.AztecEncoder;

public interface MediaSourceFactory {

    MediaSourceFactory withDrm(AztecEncoder encoder);

    MediaSourceFactory withoutDrm();

    MediaSource createMediaSource(MediaItem mediaItem);
}
