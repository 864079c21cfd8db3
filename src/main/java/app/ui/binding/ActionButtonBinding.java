/*
 * Holds direct references to a row layout's views, a LinearLayout root containing a Button and a
 * TextView label, so callers reach them without repeated lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActionButtonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView label;

    /**
     * Only stores the references it is given and does no lookups or checks of its own.
     */
    public ActionButtonBinding(@NonNull LinearLayout root,
            @NonNull Button actionButton,
            @NonNull TextView label) {
        this.root = root;
        this.actionButton = actionButton;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
