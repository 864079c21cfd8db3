package com.qualarel.zumba.view.addsongs;

import app.core.music.view.addsongs.AddSongItem;
import app.core.music.shared.adapter.BaseViewHolder;
import app.core.music.shared.adapter.MusicItemBinder;
import app.adapter.item.ItemModel;

import a.g.a.c.g.q.h;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldetor.zinplay.R;

import n1.v.b;

public class AddSongViewHolder extends BaseViewHolder {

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
    public void bind(ItemModel itemModel) {
        // Throws ClassCastException if the model is not an AddSongItem.
        final AddSongItem addSongItem = (AddSongItem) itemModel;
        if (disposables != null) {
            disposables.i();
        }
        disposables = new b();

        // This row has no more button, so null takes that slot.
        MusicItemBinder.bind(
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
                disposables,
                addSongItem,
                context);

        // The icon is reset to the not-added image before subscribing, so a recycled row does not
        // keep the previous item's icon.
        addOrRemoveIv.setImageDrawable(resources.getDrawable(R.drawable.ic_add_pink));

        // true shows ic_added and false shows ic_add_pink. A tap forwards the item's music to the
        // add-or-remove listener.
        disposables.a(
                addSongItem.addedState
                        .c(aBoolean -> addOrRemoveIv.setImageDrawable(
                                aBoolean ?
                                        resources.getDrawable(R.drawable.ic_added) :
                                        resources.getDrawable(R.drawable.ic_add_pink))),
                h.a(addOrRemoveIv)
                        .c(o -> addSongItem.addOrRemoveListener.invoke(addSongItem.music))

        );
    }
}
