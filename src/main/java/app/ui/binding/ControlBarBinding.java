/*
 * Holds the views of a control bar row: a LinearLayout root with a play action, a cast route
 * button, and play and stop images. No lookup happens here, because the caller passes each view to
 * the constructor, and getRoot returns rootView whatever the variant.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.qualarel.zumba.cast.view.CustomCastButton;
import androidx.viewbinding.ViewBinding;

public final class ControlBarBinding implements ViewBinding {
    // Layout variant this binding was created for.
    public final int variant;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView playAction;

    @NonNull
    public final CustomCastButton mediaRouteButton;

    @NonNull
    public final AppCompatImageView playButton;

    @NonNull
    public final AppCompatImageView stopButton;

    /**
     * Three AppCompatImageView parameters share a type, so swapping playAction, playButton or
     * stopButton compiles unnoticed.
     */
    public ControlBarBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView playAction,
            @NonNull CustomCastButton mediaRouteButton, @NonNull AppCompatImageView playButton,
            @NonNull AppCompatImageView stopButton, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.playAction = playAction;
        this.mediaRouteButton = mediaRouteButton;
        this.playButton = playButton;
        this.stopButton = stopButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Both branches return rootView, so variant has no effect on the result.
        switch (variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }
}
