/*
 * Binds a screen with a LinearLayout root, a ProgressBar and a retry MaterialButton. inflate looks
 * up both views before checking either, then fails with one NullPointerException that names the
 * first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualarel.zumba.R;

import com.google.android.material.button.MaterialButton;

public final class LoadingButtonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final MaterialButton button;

    public LoadingButtonBinding(@NonNull LinearLayout root,
            @NonNull ProgressBar progress,
            @NonNull MaterialButton button) {
        this.root = root;
        this.progress = progress;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /** Inflates the maintenance screen (activity_maintenance) and binds its views. */
    @NonNull
    public static LoadingButtonBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_maintenance, null, false);
        // findChildViewById searches only below rootView, so these ids must be on descendants of
        // the inflated root.
        ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
        MaterialButton retry = ViewBindings.findChildViewById(rootView, R.id.retry);
        if (progress == null || retry == null) {
            // If both are absent, the progress id is reported. For example, progress null and
            // retry null gives the progress name, while progress present and retry null gives the
            // retry name.
            int missingId = progress == null ? R.id.progress : R.id.retry;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missingId));
        }
        return new LoadingButtonBinding((LinearLayout) rootView, progress, retry);
    }
}
