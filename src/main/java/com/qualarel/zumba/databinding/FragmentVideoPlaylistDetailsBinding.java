/*
 * Binds a layout whose root is a CoordinatorLayout to fields for its app bar, collapsing toolbar,
 * two image views, a text view, a RecyclerView, a FrameLayout and the binding of an included
 * progress frame. bind looks up eight children by id and passes them to the constructor in a fixed
 * order. The constructor stores each one, then stores four of them a second time under other field
 * names, so either name reaches the same object.
 */
package com.qualarel.zumba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.ProgressFrameBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qualarel.zumba.R;

/** View binding for res/layout/fragment_video_playlist_details.xml, written by hand (no build plugin generates it here). */
public final class FragmentVideoPlaylistDetailsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatImageView playlistCover;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatImageView playlistDetailsPlayStop;

    @NonNull
    public final RecyclerView playlistDetailsList;

    @NonNull
    public final TextView playlistDetailsName;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ProgressFrameBinding progressFrameBinding;

    @NonNull
    public final CollapsingToolbarLayout playlistDetailsCollapsingToolbar;

    @NonNull
    public final AppBarLayout playlistsDetailsAppbarLayout;

    @NonNull
    public final FrameLayout playlistDetailsContainer;

    @NonNull
    public final ProgressFrameBinding progressFrame;

    /**
     * The arguments are positional and several share a type, so their order must match the find
     * calls in bind; swapping the two AppCompatImageView arguments would still compile and bind
     * the cover and the play/stop view to each other's fields.
     */
    public FragmentVideoPlaylistDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppCompatImageView playlistCover, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FrameLayout container, @NonNull AppCompatImageView playlistDetailsPlayStop, @NonNull RecyclerView playlistDetailsList, @NonNull TextView playlistDetailsName, @NonNull AppBarLayout appBarLayout, @NonNull ProgressFrameBinding progressFrameBinding) {
        this.rootView = rootView;
        this.playlistCover = playlistCover;
        this.collapsingToolbar = collapsingToolbar;
        this.container = container;
        this.playlistDetailsPlayStop = playlistDetailsPlayStop;
        this.playlistDetailsList = playlistDetailsList;
        this.playlistDetailsName = playlistDetailsName;
        this.appBarLayout = appBarLayout;
        this.progressFrameBinding = progressFrameBinding;
        // These four fields alias collapsingToolbar, appBarLayout, container and
        // progressFrameBinding; they hold no separate views, so a listener set through one name is
        // seen through the other.
        this.playlistDetailsCollapsingToolbar = collapsingToolbar;
        this.playlistsDetailsAppbarLayout = appBarLayout;
        this.playlistDetailsContainer = container;
        this.progressFrame = progressFrameBinding;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideoPlaylistDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoPlaylistDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params to the root; with attachToParent true it must not
        // be null, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_video_playlist_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideoPlaylistDetailsBinding bind(@NonNull View rootView) {
        // Field names and ids differ here: playlist_details_collapsing_toolbar goes to
        // collapsingToolbar, playlist_details_container to container,
        // playlists_details_appbar_layout to appBarLayout and progress_frame to
        // progressFrameBinding. Arguments are evaluated left to right, so the first missing id is
        // the one reported.
        return new FragmentVideoPlaylistDetailsBinding((CoordinatorLayout) rootView, find(rootView, R.id.playlist_cover), find(rootView, R.id.playlist_details_collapsing_toolbar), find(rootView, R.id.playlist_details_container), find(rootView, R.id.playlist_details_play_stop), find(rootView, R.id.playlist_details_list), find(rootView, R.id.playlist_details_name), find(rootView, R.id.playlists_details_appbar_layout), ProgressFrameBinding.bind(find(rootView, R.id.progress_frame)));
    }

    /**
     * getResourceName turns the numeric id back into its package:type/name form, so the exception
     * names the missing child rather than a bare integer.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
