/*
 * Assigns the eighteen view fields shared by playlist song rows by looking each one up by resource
 * id in the row's view, and nulls them all on unbind. Any layout bound through it must contain
 * every one of these ids, including the drag handle, or construction throws.
 */
package com.qualarel.zumba.view.playlist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualarel.zumba.widget.BlockableSwipeLayout;
import com.meldetor.zinplay.R;

public class BasePlaylistSongViewHolder_ViewBinding implements Unbinder {
    /**
     * Raw type, so an instance of any subclass can be passed whatever its item type.
     */
    public BasePlaylistSongViewHolder target;

    public BasePlaylistSongViewHolder_ViewBinding(BasePlaylistSongViewHolder target, View source) {
        this.target = target;

        // Each lookup is required and typed: a missing id or a view of another class throws,
        // naming the field from the string argument.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.track_item_name_tv, "field 'nameTv'", TextView.class);
        target.favIv = Utils.findRequiredViewAsType(source, R.id.track_item_is_fav, "field 'favIv'", ImageView.class);
        target.spicyIv = Utils.findRequiredViewAsType(source, R.id.track_item_is_spicy, "field 'spicyIv'", ImageView.class);
        target.preReleaseIv = Utils.findRequiredViewAsType(source, R.id.track_item_is_pre_release, "field 'preReleaseIv'", ImageView.class);
        target.bpmTv = Utils.findRequiredViewAsType(source, R.id.track_item_bpm_tv, "field 'bpmTv'", TextView.class);
        target.moreTv = Utils.findRequiredViewAsType(source, R.id.track_item_more_iv, "field 'moreTv'", ImageView.class);
        target.draggingView = Utils.findRequiredViewAsType(source, R.id.playlist_item_dragging_view, "field 'draggingView'", ImageView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.track_item_time_tv, "field 'timeTv'", TextView.class);
        // subtitleTv is read from the track_item_type_tv id, so the field name and the id name
        // differ here.
        target.subtitleTv = Utils.findRequiredViewAsType(source, R.id.track_item_type_tv, "field 'subtitleTv'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.item_playlist_song_container, "field 'container'", FrameLayout.class);
        target.playingMusicPlaybackProgressBar = Utils.findRequiredViewAsType(source, R.id.item_playlist_song_progress, "field 'playingMusicPlaybackProgressBar'", ProgressBar.class);
        // Looked up untyped because the field is a plain View; the holder only sets its visibility
        // and alpha.
        target.scissorsIv = Utils.findRequiredView(source, R.id.track_item_scissors_iv, "field 'scissorsIv'");
        target.downloadProgressBar = Utils.findRequiredViewAsType(source, R.id.playlist_item_download_progress, "field 'downloadProgressBar'", ProgressBar.class);
        target.downloadedIv = Utils.findRequiredViewAsType(source, R.id.playlist_item_downloaded_iv, "field 'downloadedIv'", ImageView.class);
        // Cast to BlockableSwipeLayout, so the layout must use that class or a subclass for this
        // id.
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.item_swipe_layout, "field 'swipeLayout'", BlockableSwipeLayout.class);
        target.zinIv = Utils.findRequiredViewAsType(source, R.id.source_iv, "field 'zinIv'", ImageView.class);
        target.breakIndicator = Utils.findRequiredViewAsType(source, R.id.item_playlist_break, "field 'breakIndicator'", ImageView.class);
        target.effectsContainer = Utils.findRequiredViewAsType(source, R.id.item_playlist_sound_effects_container, "field 'effectsContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        BasePlaylistSongViewHolder target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the holder keeps no references to the row's views, and a bind would then
        // dereference null fields.
        target.nameTv = null;
        target.favIv = null;
        target.spicyIv = null;
        target.preReleaseIv = null;
        target.bpmTv = null;
        target.moreTv = null;
        target.draggingView = null;
        target.timeTv = null;
        target.subtitleTv = null;
        target.container = null;
        target.playingMusicPlaybackProgressBar = null;
        target.scissorsIv = null;
        target.downloadProgressBar = null;
        target.downloadedIv = null;
        target.swipeLayout = null;
        target.zinIv = null;
        target.breakIndicator = null;
        target.effectsContainer = null;
    }
}
