/*
 * Holds the create-playlist row. It shows the current playlist count and forwards taps on the
 * whole row into the item's createClicks. Views are bound in the constructor, and each bind
 * replaces the previous bind's click subscription.
 */
package com.qualarel.zumba.view.playlist;

import com.jakewharton.rxbinding.view.RxView;
import com.jacekmarchwicki.universaladapter.ViewHolderManager;
import javax.annotation.Nonnull;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldetor.zinplay.R;

import java.util.concurrent.TimeUnit;

import rx.Subscription;

public class CreatePlaylistViewHolder extends ViewHolderManager.BaseViewHolder<CreatePlaylistAdapterItem> {

    @BindView(R.id.playlists_item_playlists_count_tv) public TextView playlistsCountTv;

    public final View rootView;
    public Subscription subscription;

    public CreatePlaylistViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
        // Views are bound here once; bind() assumes playlistsCountTv is already set.
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void bind(@Nonnull CreatePlaylistAdapterItem itemModel) {
        CreatePlaylistAdapterItem item = itemModel;

        // Without this, a rebound row would also send taps to the previous item's createClicks.
        if (subscription != null) {
            subscription.unsubscribe();
        }

        playlistsCountTv.setText(String.valueOf(item.playlistsCount));

        // The single subscription is kept so the next bind or onViewRecycled() can cancel it.
        subscription = RxView.clicks(rootView)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(aVoid -> item.createClicks.onNext(null));
    }

    @Override
    public void onViewRecycled() {
        // The reference is not cleared, so the next bind unsubscribes it again, which RxJava
        // treats as a no-op.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
