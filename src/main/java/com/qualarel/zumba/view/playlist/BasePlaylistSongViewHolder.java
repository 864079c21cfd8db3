/*
 * Base holder for one playlist song row. Each bind first cancels the previous bind's
 * subscriptions. It then fills the text and icons through SongBinder, shows trim and break
 * markers, and places a marker view for each sound effect at its relative time along the row. It
 * also scales the shown bpm by the song's speed and subscribes to the item's favourite, download,
 * availability, playback-progress and now-playing streams. Subclasses fix the item type and can
 * override blockClicksWhenGrayedOut.
 */
package com.qualarel.zumba.view.playlist;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.qualarel.zumba.api.model.PlaylistSongOption;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.audio.model.PlaylistItemKtKt;
import com.meldetor.shared.interfaces.MusicItem;
import com.qualarel.zumba.common.song.SongBinder;
import com.qualarel.zumba.shared.viewholder.BaseRxViewHolder;
import javax.annotation.Nonnull;
import com.qualarel.zumba.widget.BlockableSwipeLayout;
import com.meldetor.zinplay.R;

import rx.subscriptions.CompositeSubscription;

public abstract class BasePlaylistSongViewHolder<T extends BasePlaylistMusicAdapterItem> extends BaseRxViewHolder<T> {

    @BindView(R.id.track_item_name_tv) public TextView nameTv;
    @BindView(R.id.track_item_is_fav) public ImageView favIv;
    @BindView(R.id.track_item_is_spicy) public ImageView spicyIv;
    @BindView(R.id.track_item_is_pre_release) public ImageView preReleaseIv;
    @BindView(R.id.track_item_bpm_tv) public TextView bpmTv;
    @BindView(R.id.track_item_more_iv) public ImageView moreTv;
    @BindView(R.id.playlist_item_dragging_view) public ImageView draggingView;

    @BindView(R.id.track_item_time_tv) public TextView timeTv;
    @BindView(R.id.track_item_type_tv) public TextView subtitleTv;

    @BindView(R.id.item_playlist_song_container) public FrameLayout container;
    @BindView(R.id.item_playlist_song_progress) public ProgressBar playingMusicPlaybackProgressBar;

    @BindView(R.id.track_item_scissors_iv) public View scissorsIv;
    @BindView(R.id.playlist_item_download_progress) public ProgressBar downloadProgressBar;
    @BindView(R.id.playlist_item_downloaded_iv) public ImageView downloadedIv;
    @BindView(R.id.item_swipe_layout) public BlockableSwipeLayout swipeLayout;
    @BindView(R.id.source_iv) public ImageView zinIv;
    @BindView(R.id.item_playlist_break) public ImageView breakIndicator;
    @BindView(R.id.item_playlist_sound_effects_container) public FrameLayout effectsContainer;

    /**
     * Song of the current bind. The progress and status subscriptions read its id when a value
     * arrives, not at bind time.
     */
    public PlaylistItem playlistItem;

    /**
     * Trimmed span length, end minus start. It is set only when the song has a trim option;
     * otherwise it keeps the value from an earlier bind and goes unused.
     */
    public int trimLength;
    public final int trackWidth;

    public BasePlaylistSongViewHolder(View itemView) {
        super(itemView);
        // Effect markers are scaled against the full display width in pixels, read once here
        // rather than from the container's measured width.
        this.trackWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Whether rows of songs that cannot be played ignore taps; screens that still need them (such
     * as reordering) return false.
     */
    public boolean blockClicksWhenGrayedOut() {
        return true;
    }

    @Override
    public void bind(@Nonnull T item) {

        // Cancelling the old subscriptions stops a recycled row from reacting to its previous
        // item. A new CompositeSubscription is needed because an unsubscribed one immediately
        // unsubscribes anything added afterwards.
        if (compositeSubscription != null) {
            compositeSubscription.unsubscribe();
        }
        compositeSubscription = new CompositeSubscription();

        playlistItem = item.getPlaylistSong();
        MusicItem musicItem = playlistItem.getMusicItem();

        spicyIv.setImageDrawable(musicItem.isSpicy() ? context.getDrawable(R.drawable.ic_spicy) : null);
        // The duration passed here is the playlist item's trimmed, speed-adjusted one, not the
        // music item's original length.
        SongBinder.bindInfo(
                nameTv,
                subtitleTv,
                bpmTv,
                timeTv,
                spicyIv,
                preReleaseIv,
                zinIv,
                moreTv,
                context,
                musicItem,
                playlistItem.getTrimmedDurationWithSpeed()
        );

        PlaylistSongOption trimOption = PlaylistItemKtKt.getTrimOption(playlistItem);
        // GONE rather than INVISIBLE, so a row without the option gives up that space.
        scissorsIv.setVisibility(trimOption != null ? View.VISIBLE : View.GONE);

        PlaylistSongOption breakOption = PlaylistItemKtKt.getBreakOption(playlistItem);
        breakIndicator.setVisibility(breakOption != null ? View.VISIBLE : View.GONE);

        // Add sound effects to view
        effectsContainer.removeAllViews();
        // The untrimmed length is the denominator for effect positions when no trim applies.
        int originalSongDuration = musicItem.getDuration();
        if (playlistItem.getOptions() != null) {
            int start = 0;
            int end = 0;
            // Without a trim, start and end stay 0 and are never read; only the trimmed branch
            // compares effects against them.
            if (trimOption != null) {
                start = trimOption.getStart();
                end = trimOption.getTrimEndValue();
                trimLength = end - start;
            }
            for (PlaylistSongOption option : playlistItem.getOptions()) {
                /*---Sound Effects---*/
                if (option.isSoundEffect()) {
                    // Add sound effect to screen
                    View view = LayoutInflater.from(context)
                            .inflate(R.layout.sound_effect_view, effectsContainer, false);
                    int effectStart = option.getStart();
                    float viewPositionX;
                    if (trimOption != null) {
                        // Only effects inside the trim, ends included, get a marker; the rest are
                        // skipped before addView. Example: trackWidth 1080, trim 30000 to 90000,
                        // effect at 45000 gives (45000 - 30000) / 60000 = 0.25, so x = 270. If
                        // start equals end, 0 / 0 gives NaN, and the int cast turns that into 0.
                        if (effectStart >= start && effectStart <= end) {
                            // Sound effect is positioned between the start and end of trim
                            double value = (double)(effectStart - start) / trimLength;
                            viewPositionX = (int) (trackWidth * value);
                            effectsContainer.addView(view);
                        } else {
                            continue;
                        }
                    } else {
                        // Without a trim, the position is the effect's share of the whole song.
                        // Example: an effect at 50000 in a 200000 song gives 0.25, so x = 270 on a
                        // 1080-pixel width.
                        float percent = ((float) effectStart / originalSongDuration);
                        viewPositionX = trackWidth * percent;
                        effectsContainer.addView(view);
                    }
                    // The X offset is applied after addView and is measured from the container's
                    // left edge.
                    view.setX(viewPositionX);
                }
            }
        }

        // Update song bpm value with speed option
        float bpm = playlistItem.getMusicItem().getBpm();
        PlaylistItem holderItem = playlistItem;
        // Speed scaling applies only to songs available on this device; otherwise the bpm text is
        // cleared. Example: bpm 128 with a factor of 1.1 gives 140.8, which the int cast truncates
        // to 140.
        if (musicItem.isAvailableOnThisDevice()) {
            int speedBpmValue = (int) (bpm * PlaylistItemKtKt.getSpeedSongValue(holderItem));
            bpmTv.setText(context.getResources().getString(R.string.bpm, speedBpmValue));
        } else {
            bpmTv.setText(null);
        }

        compositeSubscription.addAll(
                item.isFavoriteObservable().subscribe(isFavourite ->
                        favIv.setImageDrawable(
                                isFavourite ? context.getDrawable(R.drawable.ic_fav_small) : null)),
                item.getDownloadProgress().subscribe(downloadPercent -> {
                    // Progress arrives as a fraction, so 0.42 shows as 42 on the bar. The bar
                    // hides at 0 or below. The downloaded icon is hidden only strictly between 0
                    // and 1, so at 1 the bar stays until the offline stream reports the song
                    // downloaded.
                    downloadProgressBar.setVisibility(downloadPercent > 0 ?
                            View.VISIBLE : View.GONE);
                    downloadProgressBar.setProgress((int) (downloadPercent * 100));
                    if (downloadPercent > 0 && downloadPercent < 1) {
                        downloadedIv.setVisibility(View.GONE);
                    }
                }),
                item.isSongAvailableOffline().subscribe(isDownloaded -> {
                    downloadedIv.setVisibility(isDownloaded ? View.VISIBLE : View.GONE);
                    // A downloaded song hides the bar, though a later positive progress value
                    // shows it again.
                    if (isDownloaded) {
                        downloadProgressBar.setVisibility(View.GONE);
                    }
                }),
                item.getCanBePlayed().subscribe(isAvailable -> {
                    // Unplayable rows dim their text and most icons to 30% opacity and switch
                    // background. The pre-release, source, download and more views keep full
                    // opacity.
                    float alpha = isAvailable ? 1.0f : 0.3f;
                    int bg = isAvailable ? R.color.bg_black : R.color.playlist_detail_offline_bg;
                    timeTv.setAlpha(alpha);
                    nameTv.setAlpha(alpha);
                    subtitleTv.setAlpha(alpha);
                    bpmTv.setAlpha(alpha);
                    scissorsIv.setAlpha(alpha);
                    spicyIv.setAlpha(alpha);
                    favIv.setAlpha(alpha);
                    breakIndicator.setAlpha(alpha);
                    container.setBackgroundColor(ContextCompat.getColor(context, bg));
                    // Grayed-out rows take no taps unless the subclass keeps them clickable.
                    container.setClickable(isAvailable || !blockClicksWhenGrayedOut());
                    // The more button and the drag handle never show together. The handle's
                    // visibility is read only when availability emits, so later changes to it show
                    // up here only at the next emission.
                    if (draggingView.getVisibility() != View.VISIBLE) {
                        moreTv.setVisibility(View.VISIBLE);
                    } else {
                        moreTv.setVisibility(View.INVISIBLE);
                    }
                }),
                item.getProgressAndCurrentlyPlayingSongIdObservable().subscribe(percentAndTime ->
                        SongBinder.updateProgress(
                                percentAndTime.getFirst(),
                                percentAndTime.getSecond(),
                                playlistItem.getId(),
                                playingMusicPlaybackProgressBar)),
                item.getCurrentPlayingTrackObservable().subscribe(status ->
                        SongBinder.bindStatus(
                                playlistItem.getId(),
                                status,
                                context,
                                nameTv,
                                subtitleTv,
                                bpmTv,
                                timeTv))
        );
    }
}
