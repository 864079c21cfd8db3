/*
 * Sets the holder's single count view from the row view when ButterKnife.bind, called in the
 * holder's constructor, creates this class. It nulls that view again on unbind.
 */
package com.qualarel.zumba.view.playlist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldetor.zinplay.R;

public class CreatePlaylistViewHolder_ViewBinding implements Unbinder {
    public CreatePlaylistViewHolder target;

    public CreatePlaylistViewHolder_ViewBinding(CreatePlaylistViewHolder target, View source) {
        this.target = target;

        target.playlistsCountTv = Utils.findRequiredViewAsType(source, R.id.playlists_item_playlists_count_tv, "field 'playlistsCountTv'", TextView.class);
    }

    @Override
    public void unbind() {
        CreatePlaylistViewHolder target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.playlistsCountTv = null;
    }
}
