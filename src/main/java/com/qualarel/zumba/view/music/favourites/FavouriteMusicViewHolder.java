/*
 * Binds one favourite-track row. Shared helper code fills the track's text and icons, and Rx
 * subscriptions drive the playback progress bar, the options button and the swipe-revealed
 * favourite toggle. Every bind cancels the previous bind's subscriptions before making new ones,
 * so a recycled row reacts only to its current item.
 */
package com.qualarel.zumba.view.music.favourites;

import com.jakewharton.rxbinding.view.RxView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.qualarel.zumba.api.model.AddToFavorites;
import com.qualarel.zumba.shared.interfaces.MusicItem;
import com.qualarel.zumba.shared.viewholder.TrackViewHolderHelper;
import com.qualarel.zumba.shared.viewholder.BaseRxViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.meldetor.zinplay.R;

import java.util.concurrent.TimeUnit;

import rx.subscriptions.CompositeSubscription;

public class FavouriteMusicViewHolder extends BaseRxViewHolder<FavouriteMusicAdapterItem> {

    @BindView(R.id.track_item_name_tv) public TextView nameTv;
    @BindView(R.id.track_item_is_fav) public ImageView favIv;
    @BindView(R.id.track_item_is_spicy) public ImageView spicyIv;
    @BindView(R.id.track_item_is_pre_release) public ImageView preRelease;
    @BindView(R.id.track_item_bpm_tv) public TextView bpmTv;

    @BindView(R.id.track_item_time_tv) public TextView timeTv;
    @BindView(R.id.track_item_type_tv) public TextView typeTv;
    @BindView(R.id.source_iv) public ImageView sourceIv;
    @BindView(R.id.track_item_more_iv) public ImageView moreIv;

    @BindView(R.id.track_item_container) public ViewGroup container;

    @BindView(R.id.track_item_add_remove_fav) public ImageView addRemoveFavs;
    @BindView(R.id.item_swipe_layout) public SwipeLayout swipeLayout;
    @BindView(R.id.tack_item_song_progress) public ProgressBar playingMusicProgressBar;

    public FavouriteMusicViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(FavouriteMusicAdapterItem itemModel) {
        FavouriteMusicAdapterItem musicItem = itemModel;
        // Cancelling the old set stops a recycled row from updating or handling clicks for its
        // previous item. A new CompositeSubscription is needed because an unsubscribed one
        // immediately unsubscribes anything added to it later.
        if (compositeSubscription != null) {
            compositeSubscription.unsubscribe();
        }
        compositeSubscription = new CompositeSubscription();
        MusicItem item = musicItem.getMusic();

        // The same composite is handed to the helper, so anything the helper subscribes to it is
        // cancelled with the rest on the next bind.
        TrackViewHolderHelper.bindData(nameTv,
                typeTv,
                bpmTv,
                timeTv,
                sourceIv,
                spicyIv,
                preRelease,
                favIv,
                moreIv,
                container,
                compositeSubscription,
                musicItem,
                this.context);

        // The progress callback compares against the music id of the item captured at bind time.
        // The more button passes only the first tap in each 500 ms window, so a quick double tap
        // opens the options once.
        compositeSubscription.addAll(
                musicItem.getProgressAndCurrentlyPlayingSongIdObservable().subscribe(percentAndTime ->
                        TrackViewHolderHelper.setMusicProgress(
                                percentAndTime.getFirst(),
                                percentAndTime.getSecond(),
                                item.getMusicId(),
                                playingMusicProgressBar)),
                RxView.clicks(moreIv).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(aVoid1 -> musicItem.showOptions()),
                RxView.clicks(addRemoveFavs).subscribe(aVoid -> {
                    // The swipe layout closes, with animation, before the item acts on the track,
                    // so the row returns to its resting position first.
                    swipeLayout.close(true, true);
                    musicItem.swipeAction(item);
                }));
    }
}
