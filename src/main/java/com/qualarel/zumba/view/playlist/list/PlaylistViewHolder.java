/*
 * Binds one row of the playlist list: the name with an optional spicy marker, a 64 by 64 cropped
 * cover, a pluralised song count, the total time and a downloaded marker. Taps on the body, the
 * more button and the swipe-revealed delete button become calls on the adapter item. The item's
 * offline-state stream toggles the downloaded marker. All four subscriptions share one
 * CompositeSubscription, which is dropped at the start of the next bind() and when the row is
 * recycled.
 */
package com.qualarel.zumba.view.playlist.list;

import com.jakewharton.rxbinding.view.RxView;
import com.qualarel.zumba.utils.DateTimeUtils;
import app.image.ImageLoader;
import com.jacekmarchwicki.universaladapter.ViewHolderManager;
import javax.annotation.Nonnull;
import rx.functions.Action1;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualarel.zumba.api.model.SimplePlaylist;
import com.daimajia.swipe.SwipeLayout;
import com.meldetor.zinplay.R;

import java.util.concurrent.TimeUnit;

import rx.subscriptions.CompositeSubscription;

public class PlaylistViewHolder extends ViewHolderManager.BaseViewHolder<PlaylistAdapterItem> {

    @BindView(R.id.playlist_item_name_tv)
    public TextView nameTv;

    @BindView(R.id.playlist_item_image_iv)
    public ImageView imageIv;

    @BindView(R.id.playlist_item_more_iv)
    public ImageView moreIv;

    @BindView(R.id.playlist_item_songs_number_tv)
    public TextView songsCountTv;

    @BindView(R.id.playlist_item_time_tv)
    public TextView timeTv;

    @BindView(R.id.item_swipe_layout)
    public View mainContainer;

    @BindView(R.id.playlist_item_body)
    public FrameLayout container;

    @BindView(R.id.playlist_item_remove)
    public ImageView deleteView;

    @BindView(R.id.playlist_item_playlist_downloaded_iv)
    public ImageView downloadedIv;

    @BindView(R.id.playlist_item_playlist_download_progress)
    public ProgressBar playlistDownloadProgressBar;

    public final Context context;
    public final ImageLoader imageLoader;
    public CompositeSubscription subscription;


    public PlaylistViewHolder(View itemView, ImageLoader imageLoader) {
        super(itemView);
        this.context = itemView.getContext();
        this.imageLoader = imageLoader;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(@Nonnull PlaylistAdapterItem itemModel) {
        final PlaylistAdapterItem item = itemModel;

        // Unsubscribing first keeps clicks and offline updates from reaching the item this row
        // showed before.
        if (subscription != null) {
            subscription.unsubscribe();
        }

        final SimplePlaylist playlist = item.getPlaylist();

        // The marker stays hidden until the offline stream reports otherwise, so a reused row does
        // not show the previous playlist's marker.
        downloadedIv.setVisibility(View.GONE);

        nameTv.setText(playlist.getName());
        nameTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, playlist.isSpicy() ? R.drawable.ic_spicy : 0, 0);

        imageLoader.load(playlist.getImage())
                .resize(64, 64)
                .centerCrop()
                .into(imageIv);

        songsCountTv.setText(context.getResources().getQuantityString(R.plurals.playlists_songs,
                playlist.getSongCount(),
                playlist.getSongCount()));

        timeTv.setText(DateTimeUtils.getTrackTime(playlist.calculatedDuration()));

        // The more button lets only the first tap through in each 500 ms window: taps at 0 and 300
        // ms give one onMoreCLicked call, and a tap at 600 ms gives a second. For delete, doOnNext
        // closes the swipe layout before deletePlaylist runs; the cast needs item_swipe_layout to
        // be a SwipeLayout.
        subscription = new CompositeSubscription(
                RxView.clicks(container).subscribe(s -> item.onPlaylistSelected()),
                RxView.clicks(moreIv).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(s -> item.onMoreCLicked()),
                RxView.clicks(deleteView).doOnNext((Action1<Void>) s -> ((SwipeLayout) mainContainer).close(true, true)).subscribe(s -> item.deletePlaylist()),
                item.getPlaylistOfflineChangedObservable().subscribe(offlineState -> {
                    // Every offline-state update also hides the download progress bar, whatever
                    // the state is.
                    downloadedIv.setVisibility(offlineState ? View.VISIBLE : View.GONE);
                    playlistDownloadProgressBar.setVisibility(View.GONE);
                })
        );

    }

    @Override
    public void onViewRecycled() {
        // Ends all four subscriptions when the row leaves the list.
        if(subscription != null) {
            subscription.unsubscribe();
        }
    }
}
