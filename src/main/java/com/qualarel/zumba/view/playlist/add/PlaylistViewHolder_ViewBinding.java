/*
 * Looks up each view the row layout must contain and assigns it to the matching PlaylistViewHolder
 * field. unbind() drops those references again.
 */
package com.qualarel.zumba.view.playlist.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.meldetor.zinplay.R;

public class PlaylistViewHolder_ViewBinding implements Unbinder {
  public PlaylistViewHolder target;

  public PlaylistViewHolder_ViewBinding(PlaylistViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.playlist_item_name_tv, "field 'nameTv'", TextView.class);
    target.imageIv = Utils.findRequiredViewAsType(source, R.id.playlist_item_image_iv, "field 'imageIv'", ImageView.class);
    target.songsCountTv = Utils.findRequiredViewAsType(source, R.id.playlist_item_songs_number_tv, "field 'songsCountTv'", TextView.class);
    // The container only receives clicks, so it is looked up as a plain View without a type check.
    target.container = Utils.findRequiredView(source, R.id.item_swipe_layout, "field 'container'");
  }

  @Override
  public void unbind() {
    PlaylistViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind() call hits the check above and throws instead
    // of running twice.
    this.target = null;

    target.nameTv = null;
    target.imageIv = null;
    target.songsCountTv = null;
    target.container = null;
  }
}
