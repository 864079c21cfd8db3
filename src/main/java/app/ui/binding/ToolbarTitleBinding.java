/*
 * Inflates the activity_tip layout without a parent and keeps its LinearLayout root, plus a title
 * TextView and a Toolbar found by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.qualarel.zumba.R;

public final class ToolbarTitleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    public ToolbarTitleBinding(@NonNull LinearLayout root,
            @NonNull TextView title,
            @NonNull Toolbar toolbar) {
        this.root = root;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /** Inflates res/layout/activity_tip.xml (its tip container is looked up by the screen). */
    @NonNull
    public static ToolbarTitleBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_tip, null, false);
        // The two lookups go straight into the constructor. findViewById's generic return type is
        // inferred from the TextView and Toolbar parameters, so a view of another type under
        // either id throws ClassCastException.
        return new ToolbarTitleBinding((LinearLayout) root, root.findViewById(R.id.tipTitle), root.findViewById(R.id.tipToolbar));
    }
}
