/*
 * Binds one track row in a list: TrackViewHolderHelper fills the text and icon views, and Rx
 * subscriptions keep the progress bar updated and forward taps on the more and add-to-playlist
 * views to the adapter item. Each bind replaces the previous subscriptions, so a recycled row
 * stops reacting to its old item. TrackViewHolder_ViewBinding assigns the view fields by id.
 */
package com.qualarel.zumba.shared.viewholder;

import com.qualarel.zumba.view.music.allsongs.TrackAdapterItem;
import com.jakewharton.rxbinding.view.RxView;
import rx.subscriptions.CompositeSubscription;
import com.qualarel.zumba.shared.interfaces.MusicItem;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.daimajia.swipe.SwipeLayout;
import com.meldetor.zinplay.R;

public class TrackViewHolder extends BaseRxViewHolder<TrackAdapterItem> {

    @BindView(R.id.track_item_name_tv)
    public TextView nameTv;
    @BindView(R.id.track_item_type_tv)
    public TextView typeTv;
    @BindView(R.id.track_item_bpm_tv)
    public TextView bpmTv;
    @BindView(R.id.track_item_time_tv)
    public TextView timeTv;

    @BindView(R.id.track_item_is_fav)
    public ImageView favIv;
    @BindView(R.id.track_item_is_spicy)
    public ImageView spicyIv;
    @BindView(R.id.track_item_is_pre_release)
    public ImageView preReleaseIv;
    @BindView(R.id.track_item_more_iv)
    public ImageView moreIv;
    @BindView(R.id.source_iv)
    public ImageView zinIv;
    @BindView(R.id.track_item_container)
    public ViewGroup container;
    @BindView(R.id.item_swipe_layout)
    public SwipeLayout swipeLayout;
    @BindView(R.id.track_item_add_to_playlist_iv)
    public View addToPlaylistView;

    @BindView(R.id.tack_item_song_progress)
    public ProgressBar playingMusicProgressBar;

    public TrackViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(final TrackAdapterItem item) {
        // Cancelling the previous item's streams first stops a recycled holder from updating its
        // views for a stale item; a new CompositeSubscription is needed because an unsubscribed
        // one unsubscribes anything added to it afterwards.
        if (compositeSubscription != null) {
            compositeSubscription.unsubscribe();
        }
        compositeSubscription = new CompositeSubscription();
        final MusicItem music = item.getMusic();

        // The same CompositeSubscription is passed in, so anything the helper adds to it is
        // cleared with the rest on the next bind.
        TrackViewHolderHelper.bindData(
                nameTv,
                typeTv,
                bpmTv,
                timeTv,
                zinIv,
                spicyIv,
                preReleaseIv,
                favIv,
                moreIv,
                container,
                compositeSubscription,
                item,
                context);

        compositeSubscription.addAll(
                item.getProgressAndCurrentlyPlayingSongIdObservable().subscribe(songState -> {
                    // The observable emits a pair named for progress and the currently playing
                    // song id; both values go to the helper together with this row's music id.
                    TrackViewHolderHelper.setMusicProgress(songState.getFirst(), songState.getSecond(), music.getMusicId(), playingMusicProgressBar);
                }),
                RxView.clicks(moreIv).subscribe(o -> item.showOptions()),
                RxView.clicks(addToPlaylistView).subscribe(o -> {
                    // Closes the swiped-open row, with both flags true, before the item handles
                    // the action.
                    swipeLayout.close(true, true);
                    item.swipeAction(music);
                })
        );
    }
}
