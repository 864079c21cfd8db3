package com.qualarel.zumba.shared.viewholder;

import app.core.music.view.library.tracks.TrackItem;
import app.core.music.shared.adapter.BaseViewHolder;
import app.core.music.shared.adapter.MusicItemBinder;
import app.core.music.shared.model.Music;

import a.g.a.c.g.q.h;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.daimajia.swipe.SwipeLayout;
import com.meldetor.zinplay.R;

import n1.v.b;

public class TrackViewHolder extends BaseViewHolder<TrackItem> {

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
    public void bind(final TrackItem item) {
        // disposables is null only before the first bind. On a rebind the existing set is handled
        // first and then replaced, so this item's subscriptions go into a set of their own.
        if (disposables != null) {
            disposables.i();
        }
        disposables = new b();
        final Music music = item.music;

        // moreIv is passed here, while AddSongViewHolder passes null in the same slot.
        MusicItemBinder.bind(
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
                disposables,
                item,
                context);

        disposables.a(
                item.playingProgress.c(songState -> {
                    MusicItemBinder.updateProgress(songState.getFirst(), songState.getSecond(), music.getMusicId(), playingMusicProgressBar);
                }),
                h.a(moreIv).c(o -> item.moreListener.invoke(item.music)),
                h.a(addToPlaylistView).c(o -> {
                    // The swipe layout is acted on before the add-to-playlist request is
                    // forwarded.
                    swipeLayout.a(true, true);
                    item.addToPlaylistListener.invoke(music);
                })
        );
    }
}
