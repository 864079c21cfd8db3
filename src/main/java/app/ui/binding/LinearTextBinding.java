package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a LinearLayout with title and subtitle texts. The fields are set only by the
 * constructor, and b() returns the root.
 */
public final class LinearTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textSubtitle;

    public LinearTextBinding(@NonNull LinearLayout rootView, @NonNull TextView textTitle,
            @NonNull TextView textSubtitle) {
        this.rootView = rootView;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
