/*
 * Fills each of the thirteen view fields of a favourite-track row by looking up its resource id in
 * the row's view, and sets each back to null on unbind. The holder's bind code reads these fields,
 * so this construction must happen before any bind, and no bind may follow unbind.
 */
package com.qualarel.zumba.view.music.favourites;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.meldetor.zinplay.R;

public class FavouriteMusicViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled. Once it is set to null, it also marks this binding as
     * already unbound.
     */
    public FavouriteMusicViewHolder target;

    public FavouriteMusicViewHolder_ViewBinding(FavouriteMusicViewHolder target, View source) {
        this.target = target;

        // Each lookup is required and typed: a missing id or a view of another class makes
        // ButterKnife throw, naming the field from the string argument.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.track_item_name_tv, "field 'nameTv'", TextView.class);
        target.favIv = Utils.findRequiredViewAsType(source, R.id.track_item_is_fav, "field 'favIv'", ImageView.class);
        target.spicyIv = Utils.findRequiredViewAsType(source, R.id.track_item_is_spicy, "field 'spicyIv'", ImageView.class);
        target.preRelease = Utils.findRequiredViewAsType(source, R.id.track_item_is_pre_release, "field 'preRelease'", ImageView.class);
        target.bpmTv = Utils.findRequiredViewAsType(source, R.id.track_item_bpm_tv, "field 'bpmTv'", TextView.class);
        target.moreIv = Utils.findRequiredViewAsType(source, R.id.track_item_more_iv, "field 'moreIv'", ImageView.class);
        target.sourceIv = Utils.findRequiredViewAsType(source, R.id.source_iv, "field 'sourceIv'", ImageView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.track_item_time_tv, "field 'timeTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.track_item_type_tv, "field 'typeTv'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.track_item_container, "field 'container'", ViewGroup.class);
        target.addRemoveFavs = Utils.findRequiredViewAsType(source, R.id.track_item_add_remove_fav, "field 'addRemoveFavs'", ImageView.class);
        // Cast to SwipeLayout, so the layout must use that class or a subclass for this id.
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.item_swipe_layout, "field 'swipeLayout'", SwipeLayout.class);
        target.playingMusicProgressBar = Utils.findRequiredViewAsType(source, R.id.tack_item_song_progress, "field 'playingMusicProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        FavouriteMusicViewHolder target = this.target;
        // Calling unbind twice throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views, and any later bind
        // would then dereference null views.
        target.nameTv = null;
        target.favIv = null;
        target.spicyIv = null;
        target.preRelease = null;
        target.bpmTv = null;
        target.moreIv = null;
        target.sourceIv = null;
        target.timeTv = null;
        target.typeTv = null;
        target.container = null;
        target.addRemoveFavs = null;
        target.swipeLayout = null;
        target.playingMusicProgressBar = null;
    }
}
