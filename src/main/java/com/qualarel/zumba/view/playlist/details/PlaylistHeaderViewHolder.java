/*
 * Fills the header of a playlist details screen with the number of songs, the total duration and a
 * switch that keeps the playlist offline. The switch's starting state is read from the offline
 * store by playlist id, and the user's toggles are passed to the header item. The count comes from
 * the item's music list, and the duration comes from the playlist.
 */
package com.qualarel.zumba.view.playlist.details;

import com.qualarel.zumba.utils.DateTimeUtils;
import qualarel.com.zumbacommons.download.interfaces.PlaylistPreferences;
import com.jacekmarchwicki.universaladapter.ViewHolderManager;
import javax.annotation.Nonnull;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualarel.zumba.audio.model.PlaylistItem;
import com.meldetor.zinplay.R;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class PlaylistHeaderViewHolder extends ViewHolderManager.BaseViewHolder<PlaylistHeaderAdapterItem> {

    public CompositeSubscription subscription;

    @BindView(R.id.playlist_details_music_count_tv)
    public TextView songsCount;

    @BindView(R.id.playlist_details_duration_tv)
    public TextView durationTv;


    @BindView(R.id.playlist_details_offline_switch)
    public SwitchCompat offlineSwitch;

    public final PlaylistPreferences offlineStore;

    public PlaylistHeaderViewHolder(View itemView, PlaylistPreferences offlineStore) {
        super(itemView);
        this.offlineStore = offlineStore;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(@Nonnull PlaylistHeaderAdapterItem itemModel) {
        final PlaylistHeaderAdapterItem header = itemModel;

        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = new CompositeSubscription();

        final long id = header.getPlaylist().getId();

        // Removing the listener before setChecked keeps the programmatic change from firing
        // offlineChanged, either for this header or for the one the reused view held before.
        offlineSwitch.setOnCheckedChangeListener(null);
        offlineSwitch.setChecked(offlineStore.isOfflinePlaylist(id));
        offlineSwitch.setOnCheckedChangeListener((switchView, isChecked) ->
                header.offlineChanged(isChecked));

        final List<PlaylistItem> items = header.getMusicList();
        // Without items, the count and duration views are cleared.
        if (items == null) {
            songsCount.setText("");
            durationTv.setText("");
            return;
        }
        // The count is the size of the loaded music list; the duration is the playlist's own
        // calculated value, not a sum over these items.
        songsCount.setText(String.valueOf(items.size()));
        durationTv.setText(DateTimeUtils.getTrackTime(header.getPlaylist().getCalculatedIntDuration()));
    }
}
