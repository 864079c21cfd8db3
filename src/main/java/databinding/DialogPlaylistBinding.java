/*
 * Binds the playlist dialog layout's confirm button and name input to fields. inflate builds the
 * tree, bind casts the root to FrameLayout, and the private constructor finds both views by id,
 * throwing NullPointerException naming any that is not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/dialog_playlist.xml, written by hand (no build plugin generates it here). */
public final class DialogPlaylistBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button confirmButton;

    /**
     * Found by the id name_input. Typed EditText, so the view under that id must be an EditText or
     * a subclass.
     */
    @NonNull
    public final EditText nameInput;

    /**
     * Looks up confirm_button before name_input, so when both are absent the message names
     * confirm_button.
     */
    private DialogPlaylistBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.confirmButton = find(rootView, R.id.confirm_button);
        this.nameInput = find(rootView, R.id.name_input);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the view with no parent. The caller has to place it in a container or window itself.
     */
    @NonNull
    public static DialogPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only casts, so a root that is not a FrameLayout fails with ClassCastException before either
     * lookup runs.
     */
    @NonNull
    public static DialogPlaylistBinding bind(@NonNull View rootView) {
        return new DialogPlaylistBinding((FrameLayout) rootView);
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
