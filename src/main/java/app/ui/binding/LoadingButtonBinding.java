package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Groups a ProgressBar and a MaterialButton under one LinearLayout root. This class only holds the
 * references and changes neither view's state.
 */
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
}
