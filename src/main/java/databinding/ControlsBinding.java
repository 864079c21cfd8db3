/*
 * Binds the controls layout to fields for views with ids primary_control, secondary_control and
 * choreo_challenge_videos_root. These are the same ids and field names
 * ChoreoChallengeVideosBinding uses, but resolved against R.layout.controls. bind only casts the
 * root, and the private constructor performs the lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/controls.xml, written by hand (no build plugin generates it here). */
public final class ControlsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View primaryControl;

    @NonNull
    public final View secondaryControl;

    /**
     * Found by the id choreo_challenge_videos_root, so the controls layout must define that id
     * too. If the root element carries it, this field is the root itself.
     */
    @NonNull
    public final FrameLayout choreoChallengeVideosRoot;

    /**
     * Private, so bind is the only way in. The three lookups happen here, and construction throws
     * NullPointerException naming the first id that is not found.
     */
    private ControlsBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.primaryControl = find(rootView, R.id.primary_control);
        this.secondaryControl = find(rootView, R.id.secondary_control);
        this.choreoChallengeVideosRoot = find(rootView, R.id.choreo_challenge_videos_root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ControlsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.controls with parent only for layout parameters. addView appends the root
     * when attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static ControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.controls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControlsBinding bind(@NonNull View rootView) {
        return new ControlsBinding((FrameLayout) rootView);
    }

    /**
     * Returns the first view with the id, searching root and then its descendants. Otherwise
     * throws NullPointerException with the id's resource name.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
