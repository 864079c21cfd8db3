/*
 * Binds the video playlist actions bottom sheet's views, which are its title, the add, picture,
 * delete, duplicate, rename and rearrange rows, and a progress frame, to typed fields. inflate
 * inflates the layout and passes the root to bind. bind resolves all ids and passes the views to
 * the public constructor, which only stores them. Several ids match those in the music playlist
 * sheet (playlist_bs_*_2, playlist_bs_title_3), so each binding must be run against its own
 * inflated root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/bottom_sheet_video_playlist_actions.xml, written by hand (no build plugin generates it here). */
public final class BottomSheetVideoPlaylistActionsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView playlistBsAddVideo;

    @NonNull
    public final TextView playlistBsChangePicture;

    @NonNull
    public final TextView playlistBsDelete;

    @NonNull
    public final TextView playlistBsDuplicate;

    @NonNull
    public final TextView playlistBsEditName;

    @NonNull
    public final TextView playlistBsRearrange;

    @NonNull
    public final TextView playlistBsTitle;

    @NonNull
    public final ProgressFrameBinding insetsView2;

    /**
     * Stores the given views unchecked; the parameter order must match the argument order in bind.
     */
    public BottomSheetVideoPlaylistActionsBinding(@NonNull FrameLayout rootView, @NonNull TextView playlistBsAddVideo, @NonNull TextView playlistBsChangePicture, @NonNull TextView playlistBsDelete, @NonNull TextView playlistBsDuplicate, @NonNull TextView playlistBsEditName, @NonNull TextView playlistBsRearrange, @NonNull TextView playlistBsTitle, @NonNull ProgressFrameBinding insetsView2) {
        this.rootView = rootView;
        this.playlistBsAddVideo = playlistBsAddVideo;
        this.playlistBsChangePicture = playlistBsChangePicture;
        this.playlistBsDelete = playlistBsDelete;
        this.playlistBsDuplicate = playlistBsDuplicate;
        this.playlistBsEditName = playlistBsEditName;
        this.playlistBsRearrange = playlistBsRearrange;
        this.playlistBsTitle = playlistBsTitle;
        this.insetsView2 = insetsView2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetVideoPlaylistActionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetVideoPlaylistActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root takes layout params from parent and is attached only when attachToParent is
        // true, so parent must be non-null then.
        View root = inflater.inflate(R.layout.bottom_sheet_video_playlist_actions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetVideoPlaylistActionsBinding bind(@NonNull View rootView) {
        // insetsView2 is bound from progress_frame_view through ProgressFrameBinding.bind.
        // Arguments are evaluated left to right, so the first missing id in this order throws
        // before the rest are looked up.
        return new BottomSheetVideoPlaylistActionsBinding((FrameLayout) rootView, find(rootView, R.id.playlist_bs_add_video_2), find(rootView, R.id.playlist_bs_change_picture_2), find(rootView, R.id.playlist_bs_delete_2), find(rootView, R.id.playlist_bs_duplicate_2), find(rootView, R.id.playlist_bs_edit_name_2), find(rootView, R.id.playlist_bs_rearrange_2), find(rootView, R.id.playlist_bs_title_3), ProgressFrameBinding.bind(find(rootView, R.id.progress_frame_view)));
    }

    /**
     * Searches root and its descendants and throws NullPointerException naming a missing id. The
     * cast to T is checked at the constructor parameter, so a view of the wrong class throws
     * ClassCastException during bind.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
