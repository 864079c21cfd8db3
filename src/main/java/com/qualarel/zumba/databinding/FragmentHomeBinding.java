/*
 * Binds the home screen layout, giving typed access to its swipe-refresh container, app bar, three
 * playlist sections (featured, music and video, each a header plus a RecyclerView), two tooltips,
 * the add-playlist FAB group, a settings view and the setVisibilityOrHide view. Both inflate
 * overloads create the root and pass it to bind, and the private constructor resolves all thirteen
 * views through find. Any absent id stops binding with a NullPointerException carrying that id's
 * resource name.
 */
package com.qualarel.zumba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;
import com.qualarel.zumba.widget.HomeSectionHeader;
import com.qualarel.zumba.widget.AddPlaylistFabGroup;
import com.google.android.material.appbar.AppBarLayout;
import app.home2.HomeTooltip;

/** View binding for res/layout/fragment_home.xml, written by hand (no build plugin generates it here). */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SwipeRefreshLayout homeSwipeRefresh;

    @NonNull
    public final HomeSectionHeader homeFeaturedPlaylistsHeader;

    @NonNull
    public final RecyclerView homeFeaturedPlaylist;

    @NonNull
    public final HomeSectionHeader homeMusicPlaylistsHeader;

    @NonNull
    public final HomeSectionHeader homeVideoPlaylistsHeader;

    @NonNull
    public final View setVisibilityOrHide;

    @NonNull
    public final AddPlaylistFabGroup homeAddPlaylistFab;

    @NonNull
    public final AppBarLayout homeAppBar;

    @NonNull
    public final RecyclerView homeMusicPlaylist;

    @NonNull
    public final RecyclerView homeVideoPlaylist;

    @NonNull
    public final HomeTooltip forYouTooltip;

    @NonNull
    public final HomeTooltip tooltipMyPlaylists;

    @NonNull
    public final View homeSettings;

    /**
     * Private, so bind is the only way in; fields are filled in declaration order, so with several
     * ids absent the first in this order is the one reported.
     */
    private FragmentHomeBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.homeSwipeRefresh = find(rootView, R.id.home_swipe_refresh);
        this.homeFeaturedPlaylistsHeader = find(rootView, R.id.home_featured_playlists_header);
        this.homeFeaturedPlaylist = find(rootView, R.id.home_featured_playlist);
        this.homeMusicPlaylistsHeader = find(rootView, R.id.home_music_playlists_header);
        this.homeVideoPlaylistsHeader = find(rootView, R.id.home_video_playlists_header);
        // Typed as plain View, so only View methods are available on it without a cast.
        this.setVisibilityOrHide = find(rootView, R.id.set_visibility_or_hide);
        this.homeAddPlaylistFab = find(rootView, R.id.home_add_playlist_fab);
        this.homeAppBar = find(rootView, R.id.home_app_bar);
        this.homeMusicPlaylist = find(rootView, R.id.home_music_playlist);
        this.homeVideoPlaylist = find(rootView, R.id.home_video_playlist);
        // find infers its type from the field, so a view of another class under this id fails with
        // ClassCastException at this assignment.
        this.forYouTooltip = find(rootView, R.id.for_you_tooltip);
        this.tooltipMyPlaylists = find(rootView, R.id.tooltip_my_playlists);
        this.homeSettings = find(rootView, R.id.home_settings);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false gives the root parent-derived layout
        // params; attaching happens below only when asked.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout or the cast throws ClassCastException.
        return new FragmentHomeBinding((FrameLayout) rootView);
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
