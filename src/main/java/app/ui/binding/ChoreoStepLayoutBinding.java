/*
 * Binds the choreography step layout under a FrameLayout root. bind finds the image view and three
 * step text views and passes them in. The constructor then resolves five more item_choreo_* views
 * itself through the same find helper. A layout missing any of these nine ids therefore fails
 * during construction with a NullPointerException, whether it was inflated here or passed to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/choreo_step_layout.xml, written by hand (no build plugin generates it here). */
public final class ChoreoStepLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView choreoStepImageView;

    @NonNull
    public final TextView choreoStepTitleTextView;

    @NonNull
    public final TextView choreoStepLevelTextView;

    @NonNull
    public final TextView choreoStepDescriptionTextView;

    @NonNull
    public final TextView itemChoreoName;

    @NonNull
    public final TextView itemChoreoType;

    @NonNull
    public final TextView itemChoreoStartTime;

    @NonNull
    public final ImageView itemChoreoAvatar;

    @NonNull
    public final FrameLayout itemChoreoContainer;

    /**
     * Besides storing its arguments, this constructor searches rootView for five more views.
     * Calling it directly with a root that lacks them throws, even when every argument is a real
     * view.
     */
    public ChoreoStepLayoutBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView choreoStepImageView, @NonNull FrameLayout rootView3, @NonNull TextView choreoStepTitleTextView, @NonNull TextView choreoStepLevelTextView, @NonNull TextView choreoStepDescriptionTextView) {
        this.rootView = rootView;
        this.choreoStepImageView = choreoStepImageView;
        this.choreoStepTitleTextView = choreoStepTitleTextView;
        this.choreoStepLevelTextView = choreoStepLevelTextView;
        this.choreoStepDescriptionTextView = choreoStepDescriptionTextView;
        // These lookups run after the argument fields are set. They read from rootView, so the
        // five item_choreo_* views must sit under the same root.
        this.itemChoreoName = find(rootView, R.id.item_choreo_name);
        this.itemChoreoType = find(rootView, R.id.item_choreo_type);
        this.itemChoreoStartTime = find(rootView, R.id.item_choreo_start_time);
        this.itemChoreoAvatar = find(rootView, R.id.item_choreo_avatar);
        this.itemChoreoContainer = find(rootView, R.id.item_choreo_container);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChoreoStepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChoreoStepLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout root is inflated without attaching, so the returned view is the FrameLayout
        // that bind casts.
        View root = inflater.inflate(R.layout.choreo_step_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChoreoStepLayoutBinding bind(@NonNull View rootView) {
        // The id choreo_step_type_textView fills choreoStepLevelTextView. The root is cast to
        // FrameLayout twice, for the first and third arguments, so a non-FrameLayout root throws
        // before any lookup.
        return new ChoreoStepLayoutBinding((FrameLayout) rootView, find(rootView, R.id.choreo_step_imageView), (FrameLayout) rootView, find(rootView, R.id.choreo_step_title_textView), find(rootView, R.id.choreo_step_type_textView), find(rootView, R.id.choreo_step_description_textView));
    }

    /**
     * Resolves one view by id and checks it. A null result becomes a NullPointerException that
     * names the resource via getResourceName.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
