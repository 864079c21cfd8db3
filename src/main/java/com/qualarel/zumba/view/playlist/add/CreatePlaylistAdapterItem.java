/*
 * A list row for creating a new playlist. A click pushes null into the observer it holds, which
 * the presenter exposes through getCreatePlaylistObservable.
 */
package com.qualarel.zumba.view.playlist.add;

import com.qualarel.zumba.shared.adapteritems.BaseNoIdAdapterItem;
import com.google.common.base.Objects;
import com.jacekmarchwicki.universaladapter.BaseAdapterItem;

import javax.annotation.Nonnull;

import rx.Observer;

public class CreatePlaylistAdapterItem extends BaseNoIdAdapterItem {

    private final Observer<Object> createPlaylistObserver;

    CreatePlaylistAdapterItem(Observer<Object> createPlaylistObserver) {
        this.createPlaylistObserver = createPlaylistObserver;
    }

    @Override
    public boolean matches(@Nonnull BaseAdapterItem baseAdapterItem) {
        return baseAdapterItem instanceof CreatePlaylistAdapterItem;
    }

    /**
     * Equality compares only the observer, so two create rows built for the same presenter count
     * as the same content.
     */
    @Override
    public boolean same(@Nonnull BaseAdapterItem baseAdapterItem) {
        return baseAdapterItem.equals(this);
    }

    public void onCreatePlaylistClicked() {
        // Null is the only value sent. Subscribers to the create stream must treat each emission
        // as a bare click signal and ignore the payload.
        createPlaylistObserver.onNext(null);

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CreatePlaylistAdapterItem)) return false;
        CreatePlaylistAdapterItem that = (CreatePlaylistAdapterItem) o;
        return Objects.equal(createPlaylistObserver, that.createPlaylistObserver);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(createPlaylistObserver);
    }
}
