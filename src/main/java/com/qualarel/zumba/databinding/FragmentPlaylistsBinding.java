/*
 * Binds the playlists layout, a FrameLayout root holding an add-playlist FAB group, toolbars, text
 * views, recycler views, an included progress frame, a no-results view and a create button. bind
 * resolves six views and passes them to the public constructor, which resolves five more through
 * find. The FAB group is stored under three field names that all refer to one object. Any absent
 * id throws a NullPointerException naming it.
 */
package com.qualarel.zumba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.ProgressFrameBinding;
import com.qualarel.zumba.R;
import com.qualarel.zumba.widget.AddPlaylistFabGroup;

/** View binding for res/layout/fragment_playlists.xml, written by hand (no build plugin generates it here). */
public final class FragmentPlaylistsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AddPlaylistFabGroup viewById;

    /** The create-playlist FAB group (the same view as viewById), under the name the playlist screens read. */
    @NonNull
    public final AddPlaylistFabGroup addPlaylistFabGroup;

    /** The same FAB group under the name the video add-to-playlist screen reads. */
    @NonNull
    public final AddPlaylistFabGroup fabGroup;

    @NonNull
    public final TextView viewById2;

    @NonNull
    public final TextView viewById3;

    @NonNull
    public final RecyclerView viewById4;

    @NonNull
    public final Toolbar viewById5;

    @NonNull
    public final ProgressFrameBinding progress;

    @NonNull
    public final View noResults;

    @NonNull
    public final TextView playlistsOfflineText;

    @NonNull
    public final RecyclerView playlistsRecyclerView;

    @NonNull
    public final Toolbar playlistsToolbar;

    @NonNull
    public final Button createPlaylistBtn;

    /**
     * A caller constructing this directly supplies seven arguments but must still pass a root
     * containing no_results, playlists_offline_text, playlists_recycler_view, playlists_toolbar
     * and create_playlist_btn, since those are resolved here.
     */
    public FragmentPlaylistsBinding(@NonNull FrameLayout rootView, @NonNull AddPlaylistFabGroup viewById, @NonNull TextView viewById2, @NonNull TextView viewById3, @NonNull RecyclerView viewById4, @NonNull Toolbar viewById5, @NonNull ProgressFrameBinding progress) {
        this.rootView = rootView;
        this.viewById = viewById;
        // No copies are made: the three fields share one AddPlaylistFabGroup, so a listener or
        // visibility change made through one is seen through all.
        this.addPlaylistFabGroup = viewById;
        this.fabGroup = viewById;
        this.viewById2 = viewById2;
        this.viewById3 = viewById3;
        this.viewById4 = viewById4;
        this.viewById5 = viewById5;
        this.progress = progress;
        this.noResults = find(rootView, R.id.no_results);
        this.playlistsOfflineText = find(rootView, R.id.playlists_offline_text);
        this.playlistsRecyclerView = find(rootView, R.id.playlists_recycler_view);
        this.playlistsToolbar = find(rootView, R.id.playlists_toolbar);
        this.createPlaylistBtn = find(rootView, R.id.create_playlist_btn);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlaylistsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlaylistsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false gives the root parent-derived layout
        // params; attaching happens below only when asked.
        View root = inflater.inflate(R.layout.fragment_playlists, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlaylistsBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right, so with several ids absent the first in this list
        // is reported; the progress include is found before ProgressFrameBinding binds it.
        return new FragmentPlaylistsBinding((FrameLayout) rootView, find(rootView, R.id.playlists_add_fab_group), find(rootView, R.id.missing_id_22), find(rootView, R.id.missing_id_23), find(rootView, R.id.missing_id_24), find(rootView, R.id.playlists_title_toolbar), ProgressFrameBinding.bind(find(rootView, R.id.progress)));
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
