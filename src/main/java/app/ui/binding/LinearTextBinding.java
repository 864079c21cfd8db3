/*
 * Holds a LinearLayout root with a title text and a subtitle text. bind fetches both with
 * findViewById and fails if either is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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

    /** Binds a LinearLayout root holding the title (text_title) and subtitle (text_subtitle) texts. */
    @NonNull
    public static LinearTextBinding bind(@NonNull View rootView) {
        TextView title = rootView.findViewById(com.qualarel.zumba.R.id.text_title);
        TextView subtitle = rootView.findViewById(com.qualarel.zumba.R.id.text_subtitle);
        // Both lookups run before the check. If both are missing, text_title is the one reported;
        // if only the subtitle is missing, the message ends in id/text_subtitle.
        if (title == null || subtitle == null) {
            int id = title == null ? com.qualarel.zumba.R.id.text_title : com.qualarel.zumba.R.id.text_subtitle;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root cast happens last, after both texts are found.
        return new LinearTextBinding((LinearLayout) rootView, title, subtitle);
    }
}
