/*
 * Finds the avatar, title and body views in the sound effect row and assigns them to the
 * SoundEffectViewHolder. unbind() clears them.
 */
package com.qualarel.zumba.view.playlist.addsoundeffect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.meldetor.zinplay.R;

public class SoundEffectViewHolder_ViewBinding implements Unbinder {
  public SoundEffectViewHolder target;

  public SoundEffectViewHolder_ViewBinding(SoundEffectViewHolder target, View source) {
    this.target = target;

    target.soundAvatar = Utils.findRequiredViewAsType(source, R.id.item_sound_eff_image, "field 'soundAvatar'", ImageView.class);
    target.soundTitle = Utils.findRequiredViewAsType(source, R.id.item_sound_eff_title, "field 'soundTitle'", TextView.class);
    // The body only takes clicks and backgrounds, so a plain View lookup is enough.
    target.viewBody = Utils.findRequiredView(source, R.id.item_sound_eff_body, "field 'viewBody'");
  }

  @Override
  public void unbind() {
    SoundEffectViewHolder target = this.target;
    // A second unbind() fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.soundAvatar = null;
    target.soundTitle = null;
    target.viewBody = null;
  }
}
