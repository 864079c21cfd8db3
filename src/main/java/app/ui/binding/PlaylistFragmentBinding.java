/*
 * Wraps the playlist fragment layout: a FrameLayout root with a single RecyclerView. The private
 * constructor resolves recycler_view itself, so instances come only from bind or inflate. Either
 * fails with a NullPointerException if that ID is missing under the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/playlist_fragment.xml, written by hand (no build plugin generates it here). */
public final class PlaylistFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private PlaylistFragmentBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // The generic assignment checks the type, so a view of another class under recycler_view
        // throws ClassCastException.
        this.recyclerView = find(rootView, R.id.recycler_view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.playlist_fragment, parent, false);
        if (attachToParent) {
            // Adding the root after inflation keeps the returned view as the layout root rather
            // than the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaylistFragmentBinding bind(@NonNull View rootView) {
        return new PlaylistFragmentBinding((FrameLayout) rootView);
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
