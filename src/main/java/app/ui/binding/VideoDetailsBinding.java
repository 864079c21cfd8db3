/*
 * Gives typed access to the video_details layout, whose root is a FrameLayout: a RecyclerView of
 * tags and three text views. The private constructor finds all four views from the root, so bind
 * only casts and constructs, and both inflate overloads end in bind. An absent id throws a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/video_details.xml, written by hand (no build plugin generates it here). */
public final class VideoDetailsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as RecyclerView, so the view with id video_details_tags must be one or the constructor
     * throws ClassCastException.
     */
    @NonNull
    public final RecyclerView videoDetailsTags;

    @NonNull
    public final TextView videoDetailsName;

    @NonNull
    public final TextView videoDetailsDescription;

    @NonNull
    public final TextView detailsText;

    /**
     * Private, so instances come only through bind or inflate; lookups run in field order and stop
     * at the first absent id.
     */
    private VideoDetailsBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.videoDetailsTags = find(rootView, R.id.video_details_tags);
        this.videoDetailsName = find(rootView, R.id.video_details_name);
        this.videoDetailsDescription = find(rootView, R.id.video_details_description);
        this.detailsText = find(rootView, R.id.details_text);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand so root is the inflated view; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.video_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoDetailsBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the root is not a FrameLayout; all id checks
        // happen in the constructor.
        return new VideoDetailsBinding((FrameLayout) rootView);
    }

    /**
     * Returns the view under root with that id or throws naming the id, so no field is ever left
     * null.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
