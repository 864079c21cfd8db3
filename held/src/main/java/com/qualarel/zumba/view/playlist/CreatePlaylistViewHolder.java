package com.qualarel.zumba.view.playlist;

import a.g.a.c.g.q.h;
import a.i.b.a_2;
import a.i.b.c;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualarel.zumba.presentation.playlist.CreatePlaylistModel;
import com.meldetor.zinplay.R;

import java.util.concurrent.TimeUnit;

import rx.Subscription;

public class CreatePlaylistViewHolder extends c.a_2 {

    @BindView(R.id.playlists_item_playlists_count_tv) public TextView playlistsCountTv;

    public final View rootView;
    public Subscription subscription;

    public CreatePlaylistViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
        // Views are bound here once; a() assumes playlistsCountTv is already set.
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void a(a_2 itemModel) {
        CreatePlaylistModel item = (CreatePlaylistModel) itemModel;

        // A recycled holder must not fire createClicks for the item it showed before.
        if (subscription != null) {
            subscription.unsubscribe();
        }

        playlistsCountTv.setText(String.valueOf(item.playlistsCount));

        // The single subscription is kept so the next bind or p() can cancel it.
        subscription = h.a(rootView)
                .c(1L, TimeUnit.SECONDS)
                .subscribe(aVoid -> item.createClicks.a(null));
    }

    @Override
    public void p() {
        // Null until the first bind, so the check is needed.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
