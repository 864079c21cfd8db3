/*
 * Fills one playlist row with the name and an optional spicy marker, a 48 by 48 cropped cover and
 * a pluralised song count. A tap on the row container is passed back to the adapter item. The
 * views are wired once in the constructor and refilled on every bind().
 */
package com.qualarel.zumba.view.playlist.add;

import app.image.ImageLoader;
import com.jacekmarchwicki.universaladapter.ViewHolderManager;
import javax.annotation.Nonnull;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualarel.zumba.api.model.SimplePlaylist;
import com.meldetor.zinplay.R;

public class PlaylistViewHolder extends ViewHolderManager.BaseViewHolder<PlaylistAdapterItem> {

    public final Context context;
    public ImageLoader imageLoader;

    @BindView(R.id.playlist_item_name_tv)
    public TextView nameTv;

    @BindView(R.id.playlist_item_image_iv)
    public ImageView imageIv;

    @BindView(R.id.playlist_item_songs_number_tv)
    public TextView songsCountTv;

    @BindView(R.id.item_swipe_layout)
    public View container;

    public PlaylistViewHolder(View itemView, ImageLoader imageLoader) {
        super(itemView);
        this.imageLoader = imageLoader;
        context = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(@Nonnull PlaylistAdapterItem itemModel) {
        final PlaylistAdapterItem item = itemModel;
        final SimplePlaylist playlist = item.getPlaylist();

        nameTv.setText(playlist.getName());
        // Passing 0 for the end slot removes the spicy icon, so a reused row does not keep it from
        // an earlier playlist.
        nameTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, playlist.isSpicy() ? R.drawable.ic_spicy : 0, 0);

        imageLoader.load(playlist.getImage())
                .resize(48, 48)
                .centerCrop()
                .placeholder(R.drawable.playlist_placeholder)
                .into(imageIv);

        // The song count is passed twice: once to choose the plural form and once as the value
        // formatted into it.
        songsCountTv.setText(context.getResources().getQuantityString(R.plurals.playlists_songs,
                playlist.getSongCount(),
                playlist.getSongCount()));

        // Each bind replaces the previous listener, so a reused row only selects its current item.
        container.setOnClickListener(view -> item.onPlaylistSelected());
    }
}
