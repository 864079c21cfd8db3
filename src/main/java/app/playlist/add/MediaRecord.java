/*
 * A concrete playlist item that adds nothing to BasePlaylistItem; its constructor passes all nine
 * arguments, including the click observer, straight to the superclass.
 */
package app.playlist.add;

import io.reactivex.rxjava3.core.Observer;

import app.playlists2.BasePlaylistItem;

public final class MediaRecord extends BasePlaylistItem {
    public MediaRecord(long j, String str, String str2, boolean z, int i, int i2, long j2, Object obj, Observer<Object> buttonClickObserver) {
        super(j, str, str2, z, i, i2, j2, obj, buttonClickObserver);
    }
}
