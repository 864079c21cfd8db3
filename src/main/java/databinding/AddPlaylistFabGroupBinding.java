/*
 * Binds the playlist FAB group: the primary button, a scrim, and the music, video and AI buttons
 * inside a FrameLayout root. Either inflate overload creates the layout and passes its root to
 * bind, which looks up each child once. The two-argument overload always attaches the root to the
 * given parent. A missing id throws NullPointerException naming the resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/add_playlist_fab_group.xml, written by hand (no build plugin generates it here). */
public final class AddPlaylistFabGroupBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button fabGroupPrimaryButton;

    /**
     * A plain View, so any view class carrying this id binds.
     */
    @NonNull
    public final View fabGroupScrim;

    @NonNull
    public final Button fabGroupMusicButton;

    @NonNull
    public final Button fabGroupVideoButton;

    @NonNull
    public final Button fabGroupAiButton;

    /**
     * The lookups run in field order, and the first missing id stops construction.
     */
    private AddPlaylistFabGroupBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.fabGroupPrimaryButton = find(rootView, R.id.fab_group_primary_button);
        this.fabGroupScrim = find(rootView, R.id.fab_group_scrim);
        this.fabGroupMusicButton = find(rootView, R.id.fab_group_music_button);
        this.fabGroupVideoButton = find(rootView, R.id.fab_group_video_button);
        this.fabGroupAiButton = find(rootView, R.id.fab_group_ai_button);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddPlaylistFabGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddPlaylistFabGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the group's root rather than parent; it is
        // added to parent afterwards only when attachToParent is set.
        View root = inflater.inflate(R.layout.add_playlist_fab_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Inflates the layout into parent (the group view that owns it) and binds the added root. */
    @NonNull
    public static AddPlaylistFabGroupBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing true adds the root to parent before binding, so the caller receives a binding
        // whose root is already a child of parent.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static AddPlaylistFabGroupBinding bind(@NonNull View rootView) {
        return new AddPlaylistFabGroupBinding((FrameLayout) rootView);
    }

    private static <T extends View> T find(View root, int id) {
        // T is inferred from the field being assigned, so a view of a different class fails there
        // with ClassCastException.
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
