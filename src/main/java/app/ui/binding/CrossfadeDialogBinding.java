/*
 * Binds the crossfade dialog: a value label, a SeekBar, a card around the slider, a loading text
 * and a cancel button under a FrameLayout root. Both inflate methods end in bind. bind finds the
 * five children by id and passes them to the constructor in field order. A missing id raises a
 * NullPointerException with the resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/crossfade_dialog.xml, written by hand (no build plugin generates it here). */
public final class CrossfadeDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView textViewCrossfadeValue;

    @NonNull
    public final CardView crossfadeSlider;

    @NonNull
    public final TextView loadingView;

    @NonNull
    public final SeekBar seekBarCrossfade;

    @NonNull
    public final TextView dialogCancelButton;

    /**
     * Stores its arguments without checking them. The guarantee that each field is a real view
     * comes from bind, so direct callers must supply views themselves.
     */
    public CrossfadeDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView textViewCrossfadeValue, @NonNull CardView crossfadeSlider, @NonNull TextView loadingView, @NonNull SeekBar seekBarCrossfade, @NonNull TextView dialogCancelButton) {
        this.rootView = rootView;
        this.textViewCrossfadeValue = textViewCrossfadeValue;
        this.crossfadeSlider = crossfadeSlider;
        this.loadingView = loadingView;
        this.seekBarCrossfade = seekBarCrossfade;
        this.dialogCancelButton = dialogCancelButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CrossfadeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CrossfadeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the FrameLayout root, and attaching is a
        // separate optional step afterwards.
        View root = inflater.inflate(R.layout.crossfade_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CrossfadeDialogBinding bind(@NonNull View rootView) {
        // The value label comes from crossfade_value_text, while the other four ids carry the _2
        // suffix. Each lookup takes its type from the parameter it fills, so crossfade_slider_2
        // must be a CardView and seek_bar_crossfade_2 a SeekBar.
        return new CrossfadeDialogBinding((FrameLayout) rootView, find(rootView, R.id.crossfade_value_text), find(rootView, R.id.crossfade_slider_2), find(rootView, R.id.loading_view_2), find(rootView, R.id.seek_bar_crossfade_2), find(rootView, R.id.dialog_cancel_button_2));
    }

    /**
     * Shared lookup for bind. A null from findViewById turns into a NullPointerException naming
     * the id, which stops construction.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
