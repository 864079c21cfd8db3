/*
 * Fills the view fields of a BaseTipFragment from a source view when constructed, and nulls them
 * again when a() runs. Each field gets the result of a_2.a, which is passed the source view, a
 * layout id and a label that names the field.
 */
package com.qualarel.zumba.view.tips.tip;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import c1.c.a_2;

import com.google.android.exoplayer2.ui.PlayerView;
import com.meldetor.zinplay.R;

public class BaseTipFragment_ViewBinding implements Unbinder {
  public BaseTipFragment target;

  public BaseTipFragment_ViewBinding(BaseTipFragment target, View source) {
    this.target = target;

    target.exoPlayerViewOverlaps = a_2.a(source, R.id.item_video_view_overlaps, "field 'exoPlayerViewOverlaps'", PlayerView.class);
    target.exoPlayerView = a_2.a(source, R.id.item_video_view, "field 'exoPlayerView'", PlayerView.class);
    target.imageView = a_2.a(source, R.id.item_image_view, "field 'imageView'", ImageView.class);
    target.title = a_2.a(source, R.id.item_tips_title, "field 'title'", TextView.class);
    target.subtitle = a_2.a(source, R.id.item_tips_subtitle, "field 'subtitle'", TextView.class);
    target.videoViewOverlapsContainer = a_2.a(source, R.id.video_view_overlaps_container, "field 'videoViewOverlapsContainer'", FrameLayout.class);
    target.videoViewContainer = a_2.a(source, R.id.video_view_container, "field 'videoViewContainer'", FrameLayout.class);
    // overlay is the only field looked up without a class argument.
    target.overlay = a_2.a(source, R.id.item_tips_overlay, "field 'overlay'");
  }

  @Override
  public void a() {
    BaseTipFragment target = this.target;
    // a() may run only once. The first call clears target, so a second call throws
    // IllegalStateException rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before its fields are cleared, so afterwards this binding holds no
    // reference to the fragment.
    this.target = null;

    target.exoPlayerViewOverlaps = null;
    target.exoPlayerView = null;
    target.imageView = null;
    target.title = null;
    target.subtitle = null;
    target.videoViewOverlapsContainer = null;
    target.videoViewContainer = null;
    target.overlay = null;
  }
}
