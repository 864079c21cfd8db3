/*
 * Binds one row in the add-songs list: TrackViewHolderHelper fills the shared text and icon views,
 * an Rx subscription swaps the add/remove icon as the item's added state changes, and taps on that
 * icon go to the item. Subscriptions are rebuilt on every bind, so a recycled row drops those of
 * its previous item.
 */
package com.qualarel.zumba.view.addsongs;

import com.qualarel.zumba.shared.viewholder.BaseRxViewHolder;
import com.qualarel.zumba.shared.viewholder.TrackViewHolderHelper;

import com.jakewharton.rxbinding.view.RxView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldetor.zinplay.R;

import rx.subscriptions.CompositeSubscription;

public class AddSongViewHolder extends BaseRxViewHolder<AddSongAdapterItem> {

    @BindView(R.id.track_item_name_tv)
    public TextView nameTv;
    @BindView(R.id.add_song_item_type_tv)
    public TextView typeTv;
    @BindView(R.id.add_song_item_bpm_tv)
    public TextView bpmTv;
    @BindView(R.id.add_song_item_time_tv)
    public TextView timeTv;

    @BindView(R.id.track_item_is_fav)
    public ImageView favIv;
    @BindView(R.id.track_item_is_spicy)
    public ImageView spicyIv;
    @BindView(R.id.track_item_is_pre_release)
    public ImageView preReleaseIv;
    @BindView(R.id.source_iv)
    public ImageView addSongSourceIv;
    @BindView(R.id.add_song_item_add_or_remove_iv)
    public ImageView addOrRemoveIv;
    @BindView(R.id.add_song_item_container)
    public ViewGroup container;


    public AddSongViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(AddSongAdapterItem itemModel) {
        final AddSongAdapterItem addSongItem = itemModel;
        // Old subscriptions are cancelled before new ones are made, and a fresh
        // CompositeSubscription is needed because the unsubscribed one would cancel anything added
        // to it.
        if (compositeSubscription != null) {
            compositeSubscription.unsubscribe();
        }
        compositeSubscription = new CompositeSubscription();

        // Passes null in the slot where TrackViewHolder passes its more-options view, since this
        // row has none.
        TrackViewHolderHelper.bindData(
                nameTv,
                typeTv,
                bpmTv,
                timeTv,
                addSongSourceIv,
                spicyIv,
                preReleaseIv,
                favIv,
                null,
                container,
                compositeSubscription,
                addSongItem,
                context);

        // Sets the not-added icon first, so a recycled row does not keep the previous item's icon
        // before the observable emits.
        addOrRemoveIv.setImageDrawable(resources.getDrawable(R.drawable.ic_add_pink));

        // Each added-state emission picks ic_added for true and ic_add_pink for false; clicks call
        // onSongAddedOrRemoved on the item.
        compositeSubscription.addAll(
                addSongItem.getIsAddedObservable()
                        .subscribe(aBoolean -> addOrRemoveIv.setImageDrawable(
                                aBoolean ?
                                        resources.getDrawable(R.drawable.ic_added) :
                                        resources.getDrawable(R.drawable.ic_add_pink))),
                RxView.clicks(addOrRemoveIv)
                        .subscribe(o -> addSongItem.onSongAddedOrRemoved())

        );
    }
}
