/*
 * Sends a click to one of two click streams on the fragment's presenter, chosen by the index fixed
 * at construction: index 0 emits Unit.a to primaryClicks, and any other index emits it to
 * secondaryClicks.
 */
package app.home2;

import app.subjects.Subject;
import app.wrapper.Handler2;

import android.view.View;

import kotlin.Unit;

public final class PlaylistClickListener implements View.OnClickListener {
    public final int index;
    public final HomeFragment playlists;

    public PlaylistClickListener(HomeFragment playlists, int index) {
        this.index = index;
        this.playlists = playlists;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment homeFragment = this.playlists;
        switch (this.index) {
            case 0:
                Handler2 handler2 = HomeFragment.ADAPTER_FACTORY;
                ((Subject) homeFragment.getPresenter().primaryClicks).emit(Unit.a);
                break;
            // Any index other than 0, including negative values, goes to the secondary stream.
            default:
                Handler2 handler22 = HomeFragment.ADAPTER_FACTORY;
                ((Subject) homeFragment.getPresenter().secondaryClicks).emit(Unit.a);
                break;
        }
    }
}
