/*
 * Binds the header layout: bind checks a view tree for five required ids and wraps the root
 * FrameLayout with the position text and subtitle, which getRoot and the public fields expose.
 */
package app.stats;

import app.util2.UiUtils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HeaderBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Holds the view found under position_text.
     */
    @NonNull
    public final TextView text;

    @NonNull
    public final TextView subtitle;

    public HeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView text,
            @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.text = text;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View root) {
        // A missing required view fails with the resource name of its id.
        int id;
        // Each failed lookup breaks to the single throw below with id still set to the view it
        // looked for; a missing subtitle, for example, leaves id at R.id.subtitle.
        missingId:
        {
            id = R.id.position_text;
            TextView positionText = UiUtils.findDescendantById(root, id);
            if (positionText == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = UiUtils.findDescendantById(root, id);
            if (subtitle == null) {
                break missingId;
            }

            // The cast runs only after the first two lookups pass, so a non-FrameLayout root that
            // lacks position_text reports the missing id, not a ClassCastException.
            FrameLayout rootView = (FrameLayout) root;

            // The last three lookups are presence checks: bind fails without them, yet only the
            // root, position text and subtitle reach the constructor.
            id = R.id.track_title_text;
            TextView trackTitleText = UiUtils.findDescendantById(root, id);
            if (trackTitleText == null) {
                break missingId;
            }

            id = R.id.track_total_time;
            TextView trackTotalTime = UiUtils.findDescendantById(root, id);
            if (trackTotalTime == null) {
                break missingId;
            }

            id = R.id.player_bar_fragment;
            LinearLayout playerBarFragment = UiUtils.findDescendantById(root, id);
            if (playerBarFragment == null) {
                break missingId;
            }

            return new HeaderBinding(rootView, positionText, subtitle);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
