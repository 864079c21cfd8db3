/*
 * Binds the frame holding the AI badge text so the song sheet can reach that text as a typed
 * field. bind looks up the one child, throws NullPointerException naming the id if it is missing,
 * then casts the root to FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for the AI badge frame of res/layout/bottom_sheet_song.xml (ai_badge_layout), written by hand. */
public final class AiBadgeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView newWithAiBadge;

    public AiBadgeBinding(@NonNull FrameLayout rootView, @NonNull TextView newWithAiBadge) {
        this.rootView = rootView;
        this.newWithAiBadge = newWithAiBadge;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The child check runs before the cast, so a missing badge is reported even when the root is
     * also of the wrong class.
     */
    @NonNull
    public static AiBadgeBinding bind(@NonNull View rootView) {
        TextView badge = rootView.findViewById(R.id.new_with_ai_badge);
        if (badge == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.new_with_ai_badge));
        }
        return new AiBadgeBinding((FrameLayout) rootView, badge);
    }
}
