/*
 * Holds a feedback layout's root and its text input, looked up once when bound, so callers read
 * feedbackInput instead of calling findViewById. All inflate paths end in bind.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/feedback.xml, written by hand (no build plugin generates it here). */
public final class FeedbackBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EditText feedbackInput;

    /**
     * A missing feedback_input throws here, so construction either finds the input or fails.
     */
    private FeedbackBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.feedbackInput = find(rootView, R.id.feedback_input);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the root; the parent, when given, only supplies
        // layout params.
        View root = inflater.inflate(R.layout.feedback, parent, false);
        // Attaching needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackBinding bind(@NonNull View rootView) {
        // Any root other than FrameLayout fails the cast.
        return new FeedbackBinding((FrameLayout) rootView);
    }

    private static <T extends View> T find(View root, int id) {
        // findViewById searches the root and all its descendants.
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
