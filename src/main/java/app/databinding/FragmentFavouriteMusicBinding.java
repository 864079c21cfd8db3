/*
 * Binds the favourite music layout's views into typed fields. inflate builds the view tree and
 * hands it to bind, which finds each required view by id, wraps the progress frame in its own
 * binding and passes everything to the constructor. find throws with the resource name when an id
 * is missing, so a binding never holds a null view.
 */
package app.databinding;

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
import app.ui.binding.ProgressFrameBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/fragment_favourite_music.xml, written by hand (no build plugin generates it here). */
public final class FragmentFavouriteMusicBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressFrameBinding progress;

    @NonNull
    public final TextView toolbar;

    @NonNull
    public final Toolbar header;

    @NonNull
    public final RecyclerView items;

    public FragmentFavouriteMusicBinding(@NonNull ProgressFrameBinding progress, @NonNull RelativeLayout rootView, @NonNull TextView toolbar, @NonNull Toolbar header, @NonNull RecyclerView items) {
        this.rootView = rootView;
        this.progress = progress;
        this.toolbar = toolbar;
        this.header = header;
        this.items = items;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFavouriteMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFavouriteMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so the layout's own root comes back, then added by
        // hand; when attachToParent is true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.fragment_favourite_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFavouriteMusicBinding bind(@NonNull View rootView) {
        // Arguments follow the constructor's order: the progress binding first, then the root cast
        // to RelativeLayout; the view with id toolbar_3 goes to toolbar and header_3 goes to
        // header.
        return new FragmentFavouriteMusicBinding(ProgressFrameBinding.bind(find(rootView, R.id.progress)), (RelativeLayout) rootView, find(rootView, R.id.toolbar_3), find(rootView, R.id.header_3), find(rootView, R.id.items_2));
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
