/*
 * Assigns each view field of an AddSongViewHolder by id from the item view and nulls them on
 * unbind. Each lookup throws, naming the field, if the layout lacks the id or holds another view
 * type, so the row layout must carry all ten ids. unbind works once; a second call throws.
 */
package com.qualarel.zumba.view.addsongs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldetor.zinplay.R;

public class AddSongViewHolder_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a repeated unbind is detected.
     */
    public AddSongViewHolder target;

    public AddSongViewHolder_ViewBinding(AddSongViewHolder target, View source) {
        this.target = target;

        // nameTv uses the same track_item_name_tv id as TrackViewHolder, while the type, bpm, time
        // and container fields use add-song ids.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.track_item_name_tv, "field 'nameTv'", TextView.class);
        target.favIv = Utils.findRequiredViewAsType(source, R.id.track_item_is_fav, "field 'favIv'", ImageView.class);
        target.spicyIv = Utils.findRequiredViewAsType(source, R.id.track_item_is_spicy, "field 'spicyIv'", ImageView.class);
        target.preReleaseIv = Utils.findRequiredViewAsType(source, R.id.track_item_is_pre_release, "field 'preReleaseIv'", ImageView.class);
        target.addSongSourceIv = Utils.findRequiredViewAsType(source, R.id.source_iv, "field 'addSongSourceIv'", ImageView.class);
        target.bpmTv = Utils.findRequiredViewAsType(source, R.id.add_song_item_bpm_tv, "field 'bpmTv'", TextView.class);
        target.addOrRemoveIv = Utils.findRequiredViewAsType(source, R.id.add_song_item_add_or_remove_iv, "field 'addOrRemoveIv'", ImageView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.add_song_item_time_tv, "field 'timeTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.add_song_item_type_tv, "field 'typeTv'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.add_song_item_container, "field 'container'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        AddSongViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the holder reference first makes any later unbind throw.
        this.target = null;

        // Clearing the fields releases the holder's references to the row's views.
        target.nameTv = null;
        target.favIv = null;
        target.spicyIv = null;
        target.preReleaseIv = null;
        target.addSongSourceIv = null;
        target.bpmTv = null;
        target.addOrRemoveIv = null;
        target.timeTv = null;
        target.typeTv = null;
        target.container = null;
    }
}
