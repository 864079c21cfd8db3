/*
 * Gives typed access to the volume_item_layout views, whose root is a RelativeLayout, including a
 * Material Slider. bind finds the slider, a title text view and an image and hands them to the
 * public constructor, which then finds the remaining title, summary, image, body and logo views
 * from the same root itself. Every lookup goes through find, so construction either sets every
 * field or throws at the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.slider.Slider;
import com.qualarel.zumba.R;

/** View binding for res/layout/volume_item_layout.xml, written by hand (no build plugin generates it here). */
public final class VolumeItemLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as com.google.android.material.slider.Slider, so the view with id volume_slider must
     * be that class or bind throws ClassCastException.
     */
    @NonNull
    public final Slider volumeSlider;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final AppCompatImageView highvolumeImageView;

    @NonNull
    public final TextView title;

    @NonNull
    public final View summary;

    @NonNull
    public final ImageView image;

    @NonNull
    public final View body;

    @NonNull
    public final ImageView zinLogo;

    /**
     * The three view parameters come from bind; the five other fields are looked up from rootView
     * below, so a direct call still needs those ids under rootView.
     */
    public VolumeItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Slider volumeSlider, @NonNull TextView titleTextView, @NonNull AppCompatImageView highvolumeImageView) {
        this.rootView = rootView;
        this.volumeSlider = volumeSlider;
        this.titleTextView = titleTextView;
        this.highvolumeImageView = highvolumeImageView;
        this.title = find(rootView, R.id.title);
        this.summary = find(rootView, R.id.summary);
        this.image = find(rootView, R.id.image);
        this.body = find(rootView, R.id.body);
        this.zinLogo = find(rootView, R.id.zin_logo);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VolumeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VolumeItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand because the inflater would otherwise return parent
        // as the root; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.volume_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VolumeItemLayoutBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the root is not a RelativeLayout; arguments are
        // evaluated left to right, so the first absent id stops bind.
        return new VolumeItemLayoutBinding((RelativeLayout) rootView, find(rootView, R.id.volume_slider), find(rootView, R.id.title_textView), find(rootView, R.id.highvolume_imageView));
    }

    /**
     * T is inferred from the target type, so a class mismatch fails with ClassCastException at the
     * call site, while a missing id fails here with its resource name.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
