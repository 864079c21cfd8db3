/*
 * Assigns each view field of a TrackViewHolder by looking up its id in the given item view, and
 * clears them all again on unbind. findRequiredViewAsType throws an exception naming the field
 * when a view is missing or has the wrong type, so the layout must contain every id listed. The
 * binding keeps the holder until unbind, which can run only once.
 */
package com.qualarel.zumba.shared.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.meldetor.zinplay.R;

public class TrackViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as cleared.
     */
    public TrackViewHolder target;

    public TrackViewHolder_ViewBinding(TrackViewHolder target, View source) {
        this.target = target;

        target.nameTv = Utils.findRequiredViewAsType(source, R.id.track_item_name_tv, "field 'nameTv'", TextView.class);
        target.favIv = Utils.findRequiredViewAsType(source, R.id.track_item_is_fav, "field 'favIv'", ImageView.class);
        target.spicyIv = Utils.findRequiredViewAsType(source, R.id.track_item_is_spicy, "field 'spicyIv'", ImageView.class);
        target.preReleaseIv = Utils.findRequiredViewAsType(source, R.id.track_item_is_pre_release, "field 'preReleaseIv'", ImageView.class);
        target.bpmTv = Utils.findRequiredViewAsType(source, R.id.track_item_bpm_tv, "field 'bpmTv'", TextView.class);
        target.moreIv = Utils.findRequiredViewAsType(source, R.id.track_item_more_iv, "field 'moreIv'", ImageView.class);
        target.zinIv = Utils.findRequiredViewAsType(source, R.id.source_iv, "field 'zinIv'", ImageView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.track_item_time_tv, "field 'timeTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.track_item_type_tv, "field 'typeTv'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.track_item_container, "field 'container'", ViewGroup.class);
        // Looked up without a type check because the field is a plain View, so a view of any type
        // with this id is accepted.
        target.addToPlaylistView = Utils.findRequiredView(source, R.id.track_item_add_to_playlist_iv, "field 'addToPlaylistView'");
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.item_swipe_layout, "field 'swipeLayout'", SwipeLayout.class);
        target.playingMusicProgressBar = Utils.findRequiredViewAsType(source, R.id.tack_item_song_progress, "field 'playingMusicProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        TrackViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding no longer holds the holder.
        this.target = null;

        // Nulling each field drops the holder's references to the views, so the holder no longer
        // keeps them alive after unbinding.
        target.nameTv = null;
        target.favIv = null;
        target.spicyIv = null;
        target.preReleaseIv = null;
        target.bpmTv = null;
        target.moreIv = null;
        target.zinIv = null;
        target.timeTv = null;
        target.typeTv = null;
        target.container = null;
        target.addToPlaylistView = null;
        target.swipeLayout = null;
        target.playingMusicProgressBar = null;
    }
}
