/*
 * Lets adapter items expose the media they show as a FilterableMedia, as BaseTrackAdapterItem does
 * with its track.
 */
package com.qualarel.zumba.shared.adapteritems;

import com.qualarel.zumba.shared.interfaces.FilterableMedia;

public interface MediaAdapterItem {
    FilterableMedia getMediaItem();
}
