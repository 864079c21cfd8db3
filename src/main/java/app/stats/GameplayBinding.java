/*
 * Holds the gameplay screen's views in one object: the root FrameLayout, a calibration view, a
 * texture view and a player view, several frames and texts, and four nested bindings for included
 * layouts (two ButtonsBinding, a StatsBinding and an InfoBinding). The constructor only stores the
 * fourteen references, and getRoot returns the root FrameLayout.
 */
package app.stats;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.qualarel.gameplay.widgets.AutoFitTextureView;
import com.qualarel.gameplay.widgets.CalibrationView;

public final class GameplayBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CalibrationView calibrationView;

    /**
     * This is a nested binding rather than a view; reach the included layout's root through
     * controls.getRoot().
     */
    @NonNull
    public final ButtonsBinding controls;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView title;

    @NonNull
    public final AutoFitTextureView textureView;

    @NonNull
    public final ButtonsBinding controlsBar;

    @NonNull
    public final FrameLayout overlay;

    /**
     * stats and info hold type-tagged bindings, and which accessors on them are meaningful depends
     * on the type each was built with.
     */
    @NonNull
    public final StatsBinding stats;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final FrameLayout spinnerContainer;

    @NonNull
    public final InfoBinding info;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final TextView label;

    public GameplayBinding(@NonNull FrameLayout rootView,
        @NonNull CalibrationView calibrationView, @NonNull ButtonsBinding controls,
        @NonNull FrameLayout container, @NonNull TextView title,
        @NonNull AutoFitTextureView textureView, @NonNull ButtonsBinding controlsBar,
        @NonNull FrameLayout overlay, @NonNull StatsBinding stats,
        @NonNull PlayerView playerView, @NonNull FrameLayout spinnerContainer,
        @NonNull InfoBinding info, @NonNull FrameLayout frame, @NonNull TextView label) {
        this.rootView = rootView;
        this.calibrationView = calibrationView;
        this.controls = controls;
        this.container = container;
        this.title = title;
        this.textureView = textureView;
        this.controlsBar = controlsBar;
        this.overlay = overlay;
        this.stats = stats;
        this.playerView = playerView;
        this.spinnerContainer = spinnerContainer;
        this.info = info;
        this.frame = frame;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
