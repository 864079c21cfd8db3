/*
 * Binds the favourite videos screen: a RelativeLayout root with a toolbar, a title text, a
 * RecyclerView and a nested progress frame. bind wraps the progress view in a ProgressFrameBinding
 * and passes it ahead of the root, followed by the other three children. The constructor performs
 * no lookups. It stores each argument and assigns three of them to a second field as well.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/fragment_favourite_video.xml, written by hand (no build plugin generates it here). */
public final class FragmentFavouriteVideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressFrameBinding progress;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    /** The same views under the names the favourite videos screen reads. */
    @NonNull
    public final RecyclerView videoFavRecyclerView;

    @NonNull
    public final Toolbar videoFavToolbar;

    /**
     * Assigned from the same argument as progress, so both names reach one ProgressFrameBinding
     * instance.
     */
    @NonNull
    public final ProgressFrameBinding progressLayout;

    /**
     * Unlike the other bindings in this package, the progress frame comes before the root in the
     * parameter list, and bind follows that order.
     */
    public FragmentFavouriteVideoBinding(@NonNull ProgressFrameBinding progress, @NonNull RelativeLayout rootView, @NonNull TextView titleView, @NonNull Toolbar toolbar, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.progress = progress;
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.videoFavRecyclerView = recyclerView;
        this.videoFavToolbar = toolbar;
        this.progressLayout = progress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFavouriteVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFavouriteVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the RelativeLayout root. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_favourite_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFavouriteVideoBinding bind(@NonNull View rootView) {
        // ProgressFrameBinding.bind is the first argument, so a missing progress id fails before
        // the root is cast to RelativeLayout.
        return new FragmentFavouriteVideoBinding(ProgressFrameBinding.bind(find(rootView, R.id.progress)), (RelativeLayout) rootView, find(rootView, R.id.title_view), find(rootView, R.id.toolbar), find(rootView, R.id.recycler_view));
    }

    /**
     * Looks up a required view and turns a null result into a NullPointerException naming the
     * missing resource.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
