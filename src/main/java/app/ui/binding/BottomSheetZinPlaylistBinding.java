/*
 * Gives typed access to the views of the playlist bottom sheet, whose root is a FrameLayout. Both
 * inflate methods build the view hierarchy and then call bind, so every entry point runs the same
 * lookups. bind resolves each required child by id and throws a NullPointerException naming the
 * resource if one is absent. It also wraps the nested progress view in its own
 * ProgressFrameBinding.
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

/** View binding for res/layout/bottom_sheet_zin_playlist.xml, written by hand (no build plugin generates it here). */
public final class BottomSheetZinPlaylistBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressFrameBinding progress;

    @NonNull
    public final TextView playlistName;

    @NonNull
    public final TextView createVideoPlaylist;

    /**
     * The constructor fills this field from the same argument as createVideoPlaylist, so both
     * names refer to one TextView.
     */
    @NonNull
    public final TextView zinPlaylistCreateVideoPlaylist;

    public BottomSheetZinPlaylistBinding(@NonNull FrameLayout rootView, @NonNull ProgressFrameBinding progress, @NonNull TextView playlistName, @NonNull TextView createVideoPlaylist) {
        this.rootView = rootView;
        this.progress = progress;
        this.playlistName = playlistName;
        this.createVideoPlaylist = createVideoPlaylist;
        this.zinPlaylistCreateVideoPlaylist = createVideoPlaylist;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetZinPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetZinPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot makes the inflater return the layout's own root rather
        // than parent, while parent still supplies layout params. Attaching happens in the next
        // step, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.bottom_sheet_zin_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetZinPlaylistBinding bind(@NonNull View rootView) {
        // The root is cast to FrameLayout, so binding a view of any other type throws
        // ClassCastException. The id zin_playlist_bs_name fills playlistName, and
        // zin_playlist_bs_create_video_playlist fills both create fields.
        return new BottomSheetZinPlaylistBinding((FrameLayout) rootView, ProgressFrameBinding.bind(find(rootView, R.id.progress)), find(rootView, R.id.zin_playlist_bs_name), find(rootView, R.id.zin_playlist_bs_create_video_playlist));
    }

    /**
     * The result type T is inferred from where the call's value is used, so a view of the wrong
     * class fails with a ClassCastException there. getResourceName turns the int id back into its
     * readable name for the message.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
