/*
 * Binds the score_item layout: a LinearLayout root holding a MaterialButton, an inner LinearLayout
 * and a text view. bind finds the three children by ID and passes them to the public constructor.
 * The constructor only stores them, so code that builds a binding directly must supply every view
 * itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.qualarel.zumba.R;

/** View binding for res/layout/score_item.xml, written by hand (no build plugin generates it here). */
public final class ScoreItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView textView;

    public ScoreItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton button, @NonNull LinearLayout container, @NonNull TextView textView) {
        this.rootView = rootView;
        this.button = button;
        this.container = container;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the layout params here. The view is attached below if attachToParent
        // is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.score_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScoreItemBinding bind(@NonNull View rootView) {
        // The IDs map to fields as follows: button_6 to button, container_4 to container, and
        // text_view_5 to textView. Each must exist under the root with the field's type, or find
        // throws NullPointerException or the argument throws ClassCastException.
        return new ScoreItemBinding((LinearLayout) rootView, find(rootView, R.id.button_6), find(rootView, R.id.container_4), find(rootView, R.id.text_view_5));
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
