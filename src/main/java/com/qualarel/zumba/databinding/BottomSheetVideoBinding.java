/*
 * Binds the video bottom sheet: bind casts the root to FrameLayout, and the private constructor
 * looks up every child by id. The ratings, progress and stats sections are found as plain views
 * and wrapped in their own bindings. Every lookup runs inside the constructor, so construction
 * fails on the first missing id and no partly filled binding is ever returned. inflate only
 * creates the tree and then calls bind.
 */
package com.qualarel.zumba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.ProgressFrameBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/bottom_sheet_video.xml, written by hand (no build plugin generates it here). */
public final class BottomSheetVideoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View videoBsRelatedSong;

    @NonNull
    public final View videoBsChoreoNotes;

    @NonNull
    public final TextView videoBsTitle;

    @NonNull
    public final View showIf;

    @NonNull
    public final app.stats.ResultBinding ratingsContainer;

    @NonNull
    public final ProgressFrameBinding progressLayout;

    @NonNull
    public final TextView videoBsFavUnfav;

    @NonNull
    public final View videoBsAddToPlaylist;

    @NonNull
    public final View videoBsPushVideo;

    @NonNull
    public final View videoBsAddSongToPlaylist;

    @NonNull
    public final TextView videoBsToggle;

    @NonNull
    public final View videoBsRemove;

    @NonNull
    public final View videoBsReplace;

    /** The title block of the sheet (title, tooltip and rating views). */
    @NonNull
    public final VideoSheetStatsBinding statsBinding;

    /**
     * The order of the lookups decides only which missing id gets reported. The first absent one
     * throws, and the object never reaches a caller.
     */
    private BottomSheetVideoBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.videoBsRelatedSong = find(rootView, R.id.video_bs_related_song);
        this.videoBsChoreoNotes = find(rootView, R.id.video_bs_choreo_notes);
        this.videoBsTitle = find(rootView, R.id.video_bs_title);
        this.showIf = find(rootView, R.id.show_if);
        // This step only finds the ratings_container view, and any further requirements on its
        // children are left to app.stats.ResultBinding.bind.
        this.ratingsContainer = app.stats.ResultBinding.bind(find(rootView, R.id.ratings_container));
        // The progress_layout view is found as a plain View and wrapped by
        // ProgressFrameBinding.bind, in the same way as the ratings section above.
        this.progressLayout = ProgressFrameBinding.bind(find(rootView, R.id.progress_layout));
        this.videoBsFavUnfav = find(rootView, R.id.video_bs_fav_unfav);
        this.videoBsAddToPlaylist = find(rootView, R.id.video_bs_add_to_playlist);
        this.videoBsPushVideo = find(rootView, R.id.video_bs_push_video);
        this.videoBsAddSongToPlaylist = find(rootView, R.id.video_bs_add_song_to_playlist);
        this.videoBsToggle = find(rootView, R.id.video_bs_toggle);
        this.videoBsRemove = find(rootView, R.id.video_bs_remove);
        this.videoBsReplace = find(rootView, R.id.video_bs_replace);
        // The stats_binding view goes to VideoSheetStatsBinding.bind, so the title block's own
        // lookups run last, after every direct child of the sheet has been found.
        this.statsBinding = VideoSheetStatsBinding.bind(find(rootView, R.id.stats_binding));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attachToRoot false keeps the root's layout_
        // attributes, and then attaching is done by hand. When attachToParent is true, parent must
        // be non-null.
        View root = inflater.inflate(R.layout.bottom_sheet_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetVideoBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the layout root is not a FrameLayout.
        return new BottomSheetVideoBinding((FrameLayout) rootView);
    }

    /**
     * getResourceName turns the id into its package:type/name form for the message, e.g.
     * com.qualarel.zumba:id/video_bs_title, so the failure names the view that was not found.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
