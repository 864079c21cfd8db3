/*
 * Binds the base landing screen layout: a FrameLayout root holding a recycler, a Compose toolbar
 * and three entries (playlists, favourites, media), each with a container, icon, title and
 * subtitle. The binding is built only through bind, which both inflate overloads reach, and the
 * private constructor resolves all fourteen views with find. Because every field is required, a
 * layout lacking any one of those ids makes binding fail at once with a NullPointerException
 * rather than leave a null field.
 */
package com.qualarel.zumba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/fragment_base_landing.xml, written by hand (no build plugin generates it here). */
public final class FragmentBaseLandingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView baseLandingRecycler;

    @NonNull
    public final ComposeView baseLandingToolbar;

    @NonNull
    public final ImageView baseLandingPlaylistsIcon;

    @NonNull
    public final TextView baseLandingPlaylistsTitle;

    @NonNull
    public final ImageView baseLandingFavsIcon;

    @NonNull
    public final TextView baseLandingFavsTitle;

    @NonNull
    public final ImageView baseLandingMediaIcon;

    @NonNull
    public final TextView baseLandingMediaTitle;

    @NonNull
    public final TextView baseLandingPlaylistsSubtitle;

    @NonNull
    public final TextView baseLandingFavsSubtitle;

    @NonNull
    public final TextView baseLandingMediaSubtitle;

    @NonNull
    public final View baseLandingPlaylists;

    @NonNull
    public final View baseLandingFavs;

    @NonNull
    public final View baseLandingMedia;

    /**
     * Private, so bind is the only entry point; lookups run in field order and the first id not
     * found stops construction.
     */
    private FragmentBaseLandingBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.baseLandingRecycler = find(rootView, R.id.base_landing_recycler);
        this.baseLandingToolbar = find(rootView, R.id.base_landing_toolbar);
        this.baseLandingPlaylistsIcon = find(rootView, R.id.base_landing_playlists_icon);
        this.baseLandingPlaylistsTitle = find(rootView, R.id.base_landing_playlists_title);
        this.baseLandingFavsIcon = find(rootView, R.id.base_landing_favs_icon);
        this.baseLandingFavsTitle = find(rootView, R.id.base_landing_favs_title);
        this.baseLandingMediaIcon = find(rootView, R.id.base_landing_media_icon);
        this.baseLandingMediaTitle = find(rootView, R.id.base_landing_media_title);
        this.baseLandingPlaylistsSubtitle = find(rootView, R.id.base_landing_playlists_subtitle);
        this.baseLandingFavsSubtitle = find(rootView, R.id.base_landing_favs_subtitle);
        this.baseLandingMediaSubtitle = find(rootView, R.id.base_landing_media_subtitle);
        // The three entry containers are typed as plain View, so only View methods such as click
        // listeners are available on them without a cast.
        this.baseLandingPlaylists = find(rootView, R.id.base_landing_playlists);
        this.baseLandingFavs = find(rootView, R.id.base_landing_favs);
        this.baseLandingMedia = find(rootView, R.id.base_landing_media);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBaseLandingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBaseLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false gives the root parent-derived layout
        // params without adding it to parent.
        View root = inflater.inflate(R.layout.fragment_base_landing, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBaseLandingBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout or the cast throws ClassCastException.
        return new FragmentBaseLandingBinding((FrameLayout) rootView);
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
