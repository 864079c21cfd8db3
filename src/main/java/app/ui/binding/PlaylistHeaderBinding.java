/*
 * Provides the playlist header views under a LinearLayout root: name and description text, two
 * switches, and song count and duration text. bind resolves three children and the constructor
 * resolves three more, so the binding exists only when all six IDs are present. switchCompat and
 * playlistDetailsOfflineSwitch come from different IDs, playlist_header_switch and
 * playlist_details_offline_switch, so they are two separate switches.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/playlist_header.xml, written by hand (no build plugin generates it here). */
public final class PlaylistHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final SwitchCompat switchCompat;

    @NonNull
    public final SwitchCompat playlistDetailsOfflineSwitch;

    @NonNull
    public final TextView playlistDetailsSongCount;

    @NonNull
    public final TextView playlistDetailsDuration;

    public PlaylistHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionTextView, @NonNull TextView nameTextView, @NonNull SwitchCompat switchCompat) {
        this.rootView = rootView;
        this.descriptionTextView = descriptionTextView;
        this.nameTextView = nameTextView;
        this.switchCompat = switchCompat;
        // These lookups run in the constructor, so direct construction also needs the three
        // playlist_details IDs under rootView.
        this.playlistDetailsOfflineSwitch = find(rootView, R.id.playlist_details_offline_switch);
        this.playlistDetailsSongCount = find(rootView, R.id.playlist_details_song_count);
        this.playlistDetailsDuration = find(rootView, R.id.playlist_details_duration);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaylistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlaylistHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With the one-argument inflate, the parent is null and attachToParent is false, so the
        // root is returned detached.
        View root = inflater.inflate(R.layout.playlist_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaylistHeaderBinding bind(@NonNull View rootView) {
        // descriptionTextView is filled from playlist_header_description and nameTextView from
        // playlist_header_name. Both are TextViews, so the argument order must stay aligned with
        // the constructor's parameters.
        return new PlaylistHeaderBinding((LinearLayout) rootView, find(rootView, R.id.playlist_header_description), find(rootView, R.id.playlist_header_name), find(rootView, R.id.playlist_header_switch));
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
