package com.qualarel.zumba.view.music.favourites;

import a.g.a.c.g.q.h;
import a.i.b.a_2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.qualarel.zumba.api.model.AddToFavorites;
import com.qualarel.zumba.common.model.MusicItem;
import com.qualarel.zumba.common.song.SongBinder;
import com.qualarel.zumba.common.song.SongItemViewHolder;
import com.qualarel.zumba.presentation.music.favourites.FavouriteMusicItem;
import com.daimajia.swipe.SwipeLayout;
import com.meldetor.zinplay.R;

import java.util.concurrent.TimeUnit;

import rx.subscriptions.CompositeSubscription;

/**
 * Favourites row; subscriptions are rebuilt on every bind so a recycled holder only reacts to its
 * current item.
 */
public class FavouriteMusicViewHolder extends SongItemViewHolder {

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
    public void a(a_2 itemModel) {
        FavouriteMusicItem musicItem = (FavouriteMusicItem) itemModel;
        // Drops the previous item's subscriptions so progress and click events of an earlier item
        // stop touching these views.
        if (disposables != null) {
            disposables.unsubscribe();
        }
        // A new composite is needed because an unsubscribed CompositeSubscription unsubscribes
        // anything added to it afterwards.
        disposables = new CompositeSubscription();
        // Captured by the lambdas below, so each click and progress update refers to the item
        // bound at this call.
        MusicItem item = musicItem.musicItem;

        SongBinder.bindInfo(nameTv,
                typeTv,
                bpmTv,
                timeTv,
                sourceIv,
                spicyIv,
                preRelease,
                favIv,
                moreIv,
                container,
                disposables,
                musicItem,
                this.context);

        // All three subscriptions join the composite, so the next bind cancels them together.
        disposables.addAll(
                musicItem.progress.subscribe(percentAndTime ->
                        SongBinder.updateProgress(
                                percentAndTime.d,
                                percentAndTime.e,
                                item.getMusicId(),
                                playingMusicProgressBar)),
                h.a(moreIv).c(500L, TimeUnit.MILLISECONDS).subscribe(aVoid1 -> musicItem.moreClicks.a(musicItem.musicItem)),
                h.a(addRemoveFavs).subscribe(aVoid -> {
                    swipeLayout.a(true, true);
                    // Builds the request from the captured item, not from whatever the holder
                    // shows later.
                    musicItem.favoriteClicks.a(AddToFavorites.fromMusicItem(item));
                }));
    }
}
