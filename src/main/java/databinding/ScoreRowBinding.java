/*
 * Binds the score_row layout and exposes only its LinearLayout root, with no child views. inflate
 * builds the tree and hands the root to bind, which casts it and calls the public constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/score_row.xml, written by hand (no build plugin generates it here). */
public final class ScoreRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public ScoreRowBinding(@NonNull LinearLayout rootView, int unused2) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScoreRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScoreRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params for parent.
        // addView then attaches it only on request, and a null parent throws at that point.
        View root = inflater.inflate(R.layout.score_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScoreRowBinding bind(@NonNull View rootView) {
        // A root of another class than LinearLayout throws ClassCastException here.
        return new ScoreRowBinding((LinearLayout) rootView, 0);
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
