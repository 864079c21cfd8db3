/*
 * Keeps references to a LinearLayout root holding a BreakProgress widget and a TextView label. The
 * constructor stores them, and getRoot returns the LinearLayout for attaching to a window or
 * parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qualarel.zumba.widget.BreakProgress;

public final class BreakBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final BreakProgress breakProgress;

    @NonNull
    public final TextView label;

    public BreakBinding(@NonNull LinearLayout root,
            @NonNull BreakProgress breakProgress,
            @NonNull TextView label) {
        this.root = root;
        this.breakProgress = breakProgress;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
