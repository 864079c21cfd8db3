/*
 * Looks up the song count, duration and offline switch views in the header layout and assigns them
 * to PlaylistHeaderViewHolder. unbind() clears them.
 */
package com.qualarel.zumba.view.playlist.details;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.meldetor.zinplay.R;

public class PlaylistHeaderViewHolder_ViewBinding implements Unbinder {
  public PlaylistHeaderViewHolder target;

  public PlaylistHeaderViewHolder_ViewBinding(PlaylistHeaderViewHolder target, View source) {
    this.target = target;

    target.songsCount = Utils.findRequiredViewAsType(source, R.id.playlist_details_music_count_tv, "field 'songsCount'", TextView.class);
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.playlist_details_duration_tv, "field 'durationTv'", TextView.class);
    // The layout must hold a SwitchCompat here, because the lookup checks the type as well as the
    // id.
    target.offlineSwitch = Utils.findRequiredViewAsType(source, R.id.playlist_details_offline_switch, "field 'offlineSwitch'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    PlaylistHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a repeated unbind() throw at the check above.
    this.target = null;

    target.songsCount = null;
    target.durationTv = null;
    target.offlineSwitch = null;
  }
}
