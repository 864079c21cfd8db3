/*
 * Looks up the ten views of a playlist list row and assigns them to PlaylistViewHolder. It fails
 * if an id is missing or if a typed lookup finds a different view class. unbind() sets every one
 * of them back to null.
 */
package com.qualarel.zumba.view.playlist.list;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
    target.moreIv = Utils.findRequiredViewAsType(source, R.id.playlist_item_more_iv, "field 'moreIv'", ImageView.class);
    target.songsCountTv = Utils.findRequiredViewAsType(source, R.id.playlist_item_songs_number_tv, "field 'songsCountTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.playlist_item_time_tv, "field 'timeTv'", TextView.class);
    // The swipe layout is looked up as a plain View, so its type is not checked here; the holder
    // casts it to SwipeLayout only when delete is tapped.
    target.mainContainer = Utils.findRequiredView(source, R.id.item_swipe_layout, "field 'mainContainer'");
    // The body must be a FrameLayout; its clicks select the playlist.
    target.container = Utils.findRequiredViewAsType(source, R.id.playlist_item_body, "field 'container'", FrameLayout.class);
    target.deleteView = Utils.findRequiredViewAsType(source, R.id.playlist_item_remove, "field 'deleteView'", ImageView.class);
    target.downloadedIv = Utils.findRequiredViewAsType(source, R.id.playlist_item_playlist_downloaded_iv, "field 'downloadedIv'", ImageView.class);
    target.playlistDownloadProgressBar = Utils.findRequiredViewAsType(source, R.id.playlist_item_playlist_download_progress, "field 'playlistDownloadProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PlaylistViewHolder target = this.target;
    // A second unbind() throws here, because the first one set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.imageIv = null;
    target.moreIv = null;
    target.songsCountTv = null;
    target.timeTv = null;
    target.mainContainer = null;
    target.container = null;
    target.deleteView = null;
    target.downloadedIv = null;
    target.playlistDownloadProgressBar = null;
  }
}
