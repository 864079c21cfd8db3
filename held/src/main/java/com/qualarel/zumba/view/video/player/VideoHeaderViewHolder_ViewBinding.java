/*
 * Sets the four view fields of a VideoHeaderViewHolder from a source view when constructed, and
 * nulls them in a(), which may run only once.
 */
package com.qualarel.zumba.view.video.player;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c1.c.a_2;

import com.meldetor.zinplay.R;

public class VideoHeaderViewHolder_ViewBinding implements Unbinder {
  public VideoHeaderViewHolder target;

  public VideoHeaderViewHolder_ViewBinding(VideoHeaderViewHolder target, View source) {
    this.target = target;

    target.name = a_2.a(source, R.id.video_player_item_name, "field 'name'", TextView.class);
    target.description = a_2.a(source, R.id.video_player_item_description, "field 'description'", TextView.class);
    target.relatedVideosTitle = a_2.a(source, R.id.video_player_item_title, "field 'relatedVideosTitle'", TextView.class);
    target.recyclerView = a_2.a(source, R.id.video_player_item_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void a() {
    VideoHeaderViewHolder target = this.target;
    // A second a() finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.description = null;
    target.relatedVideosTitle = null;
    target.recyclerView = null;
  }
}
