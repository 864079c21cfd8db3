/*
 * Holds a LinearLayout root and the RecyclerView list inside it. The constructor stores both, and
 * getRoot returns the LinearLayout so callers can attach the whole list screen at once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView list;

    public ListContentBinding(@NonNull LinearLayout root,
            @NonNull RecyclerView list) {
        this.root = root;
        this.list = list;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
