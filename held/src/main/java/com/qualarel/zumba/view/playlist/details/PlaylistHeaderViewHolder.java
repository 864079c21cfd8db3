package com.qualarel.zumba.view.playlist.details;

import app.core.common.data.DurationFormatter;
import app.core.common.offline.OfflineStore;
import app.core.common.ui.playlist.details.PlaylistHeaderItem;
import app.core.common.view.holder.SubscriptionViewHolder;
import app.list.adapter.ItemModel;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualarel.zumba.audio.model.PlaylistItem;
import com.meldetor.zinplay.R;

import java.util.List;

import n1.v.b;

/**
 * Header of the playlist details screen, showing the song count, total duration and offline toggle
 * for the playlist id.
 */
public class PlaylistHeaderViewHolder extends SubscriptionViewHolder {

    @BindView(R.id.playlist_details_music_count_tv)
    public TextView songsCount;

    @BindView(R.id.playlist_details_duration_tv)
    public TextView durationTv;


    @BindView(R.id.playlist_details_offline_switch)
    public SwitchCompat offlineSwitch;

    public final OfflineStore offlineStore;

    public PlaylistHeaderViewHolder(View itemView, OfflineStore offlineStore) {
        super(itemView);
        this.offlineStore = offlineStore;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(ItemModel itemModel) {
        final PlaylistHeaderItem header = (PlaylistHeaderItem) itemModel;

        if (subscription != null) {
            subscription.i();
        }
        subscription = new b();

        final long id = header.playlist.getId();

        offlineSwitch.setChecked(offlineStore.isOfflinePlaylist(id));
        // The listener is attached after setChecked, so applying the stored offline state does not
        // call this header's listener.
        offlineSwitch.setOnCheckedChangeListener((switchView, isChecked) ->
                header.listener.a(isChecked));

        final List<PlaylistItem> items = header.items;
        // Without items, the count and duration views keep whatever text they showed before.
        if (items == null) return;
        // The count shown is the number of loaded items.
        songsCount.setText(String.valueOf(items.size()));
        durationTv.setText(DurationFormatter.format(header.playlist.getCalculatedDuration()));
    }
}
