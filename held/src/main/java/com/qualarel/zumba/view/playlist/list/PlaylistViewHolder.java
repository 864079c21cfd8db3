package com.qualarel.zumba.view.playlist.list;

import a.g.a.c.g.q.h;
import app.core.common.data.DurationFormatter;
import app.core.common.image.ImageLoader;
import app.core.common.ui.playlist.list.PlaylistListItem;
import app.list.adapter.ItemModel;
import app.list.adapter.RecyclerItems;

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

import n1.v.b;

/**
 * Playlist list row with swipe-to-delete, a more button, and a downloaded badge driven by the
 * offline state stream.
 */
public class PlaylistViewHolder extends RecyclerItems.ItemViewHolder {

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
    public b subscription;


    public PlaylistViewHolder(View itemView, ImageLoader imageLoader) {
        super(itemView);
        this.context = itemView.getContext();
        this.imageLoader = imageLoader;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(ItemModel itemModel) {
        final PlaylistListItem item = (PlaylistListItem) itemModel;

        // This must run before subscription is reassigned below. Otherwise the earlier bind's b is
        // dropped without reaching i().
        if (subscription != null) {
            subscription.i();
        }

        final SimplePlaylist playlist = item.playlist;

        // Hidden on every bind of a reused row. Only an offlineStateObservable emission shows it
        // again.
        downloadedIv.setVisibility(View.GONE);

        nameTv.setText(playlist.getName());
        // 0 means no end drawable, which clears a spicy icon left from a previous playlist.
        nameTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, playlist.isSpicy() ? R.drawable.ic_spicy : 0, 0);

        imageLoader.load(playlist.getImage());
        imageLoader.resize(64, 64);
        imageLoader.centerCrop();
        imageLoader.into(imageIv);

        // The first count picks the plural form and the second fills the format. In English, 1
        // uses "one", while 0 and 5 use "other".
        songsCountTv.setText(context.getResources().getQuantityString(R.plurals.playlists_songs,
                playlist.getSongCount(),
                playlist.getSongCount()));

        timeTv.setText(DurationFormatter.format(playlist.getCalculatedDuration()));

        // All four click and state streams go into one b, so later binds and recycle handle them
        // together.
        subscription = new b(
                h.a(container).c(s -> item.listener.a(item.playlist)),
                h.a(moreIv).c(500, TimeUnit.MILLISECONDS).c(s -> item.moreListener.a(item.playlist)),
                h.a(deleteView).b((n1.p.b<Void>) s -> ((SwipeLayout) mainContainer).a(true, true)).c(s -> item.deleteListener.a(item.playlist.getId())),
                item.offlineStateObservable.c(offlineState -> {
                    downloadedIv.setVisibility(offlineState ? View.VISIBLE : View.GONE);
                    // Every offline state emission hides the progress bar, whatever the value.
                    playlistDownloadProgressBar.setVisibility(View.GONE);
                })
        );

    }

    /**
     * Mirrors the start of bind for rows leaving the list.
     */
    @Override
    public void recycle() {
        if(subscription != null) {
            subscription.i();
        }
    }
}
