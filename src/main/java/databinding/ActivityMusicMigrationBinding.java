/*
 * Holds the views of the music migration layout. inflate creates the layout, and bind casts its
 * root to FrameLayout, then looks up each child once into a final field. Binding fails at once if
 * the layout does not match: a missing id throws NullPointerException naming the resource, and a
 * root of another type throws ClassCastException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/activity_music_migration.xml, written by hand (no build plugin generates it here). */
public final class ActivityMusicMigrationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView migrationGif;

    @NonNull
    public final TextView migrationTitleTv;

    @NonNull
    public final Button migrationRetryBtn;

    @NonNull
    public final TextView migrationErrorTv;

    @NonNull
    public final ImageView migrationErrorIv;

    /**
     * All lookups run here, so every field is set by the time bind returns.
     */
    private ActivityMusicMigrationBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.migrationGif = find(rootView, R.id.migration_gif);
        this.migrationTitleTv = find(rootView, R.id.migration_title_tv);
        this.migrationRetryBtn = find(rootView, R.id.migration_retry_btn);
        this.migrationErrorTv = find(rootView, R.id.migration_error_tv);
        this.migrationErrorIv = find(rootView, R.id.migration_error_iv);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMusicMigrationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root stands alone and the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMusicMigrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added by hand, so the view passed to bind is the
        // layout root even when a parent is given.
        View root = inflater.inflate(R.layout.activity_music_migration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMusicMigrationBinding bind(@NonNull View rootView) {
        return new ActivityMusicMigrationBinding((FrameLayout) rootView);
    }

    /**
     * The generic return lets each field's type be inferred, so a view of the wrong class fails
     * with ClassCastException at its assignment.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            // getResourceName turns the int id into its readable resource name for the message.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
