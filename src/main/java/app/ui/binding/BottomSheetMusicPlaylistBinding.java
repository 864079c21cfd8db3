/*
 * Binds the music playlist bottom sheet's views, which are the title, action rows and progress
 * frame, to typed fields. inflate inflates the layout and passes the root to bind. bind resolves
 * every id first and passes the views to the public constructor, which only stores them. Java
 * evaluates the arguments left to right, so the first missing id in argument order throws and
 * later lookups do not run. The progress frame and the new-with-AI row are wrapped in their own
 * bindings.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/bottom_sheet_music_playlist.xml, written by hand (no build plugin generates it here). */
public final class BottomSheetMusicPlaylistBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout addSong;

    @NonNull
    public final TextItemBinding newWithAi;

    @NonNull
    public final TextView changePicture;

    @NonNull
    public final TextView createVideoPlaylist;

    @NonNull
    public final TextView crossfade;

    @NonNull
    public final TextView delete;

    @NonNull
    public final TextView duplicate;

    @NonNull
    public final TextView editName;

    @NonNull
    public final TextView rearrange;

    @NonNull
    public final TextView share;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView volume;

    @NonNull
    public final ProgressFrameBinding progress;

    /**
     * Stores the given views without checking them, so a caller constructing directly is
     * responsible for passing views of this layout. The parameter order must match the argument
     * order in bind.
     */
    public BottomSheetMusicPlaylistBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout addSong, @NonNull TextItemBinding newWithAi, @NonNull TextView changePicture, @NonNull TextView createVideoPlaylist, @NonNull TextView crossfade, @NonNull TextView delete, @NonNull TextView duplicate, @NonNull TextView editName, @NonNull TextView rearrange, @NonNull TextView share, @NonNull TextView title, @NonNull TextView volume, @NonNull ProgressFrameBinding progress) {
        this.rootView = rootView;
        this.addSong = addSong;
        this.newWithAi = newWithAi;
        this.changePicture = changePicture;
        this.createVideoPlaylist = createVideoPlaylist;
        this.crossfade = crossfade;
        this.delete = delete;
        this.duplicate = duplicate;
        this.editName = editName;
        this.rearrange = rearrange;
        this.share = share;
        this.title = title;
        this.volume = volume;
        this.progress = progress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetMusicPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetMusicPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for layout params, then attached only on request; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.bottom_sheet_music_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetMusicPlaylistBinding bind(@NonNull View rootView) {
        // The ids here carry suffixes (_2, _3) that differ from the field names, so renaming a
        // field leaves its id unchanged. newWithAi is built directly with TextItemBinding's
        // constructor from the new_with_ai view and 0, not through a bind call. The progress id is
        // wrapped by ProgressFrameBinding.bind, which checks that view's own children.
        return new BottomSheetMusicPlaylistBinding((FrameLayout) rootView, find(rootView, R.id.playlist_bs_add_song), new TextItemBinding(find(rootView, R.id.new_with_ai), find(rootView, R.id.new_with_ai), 0), find(rootView, R.id.playlist_bs_change_picture_2), find(rootView, R.id.playlist_bs_create_video_playlist), find(rootView, R.id.playlist_bs_crossfade), find(rootView, R.id.playlist_bs_delete_2), find(rootView, R.id.playlist_bs_duplicate_2), find(rootView, R.id.playlist_bs_edit_name_2), find(rootView, R.id.playlist_bs_rearrange_2), find(rootView, R.id.playlist_bs_share), find(rootView, R.id.playlist_bs_title_3), find(rootView, R.id.playlist_bs_volume), ProgressFrameBinding.bind(find(rootView, R.id.progress)));
    }

    /**
     * Searches root and its descendants. The cast to T is checked at the receiving constructor
     * parameter, so a view of the wrong class throws ClassCastException while bind builds its
     * argument list.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
