/*
 * Gives typed access to the five views of the migration layout: an icon, title, subtitle, close
 * image and action button under a RelativeLayout root. inflate creates the layout, optionally adds
 * it to a parent, then delegates to bind. bind looks up each child by ID and passes them to the
 * constructor, which only stores the references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.qualarel.zumba.R;

/** View binding for res/layout/activity_migration.xml, written by hand (no build plugin generates it here). */
public final class MusicMigrationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView migrationIcon;

    @NonNull
    public final TextView migrationTitle;

    @NonNull
    public final AppCompatImageView migrationClose;

    @NonNull
    public final MaterialButton migrationAction;

    @NonNull
    public final TextView migrationSubtitle;

    public MusicMigrationBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView migrationIcon, @NonNull TextView migrationTitle, @NonNull AppCompatImageView migrationClose, @NonNull MaterialButton migrationAction, @NonNull TextView migrationSubtitle) {
        this.rootView = rootView;
        this.migrationIcon = migrationIcon;
        this.migrationTitle = migrationTitle;
        this.migrationClose = migrationClose;
        this.migrationAction = migrationAction;
        this.migrationSubtitle = migrationSubtitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MusicMigrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MusicMigrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards keeps the return value
        // as the layout root itself. The parent supplies layout params and must be non-null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_migration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MusicMigrationBinding bind(@NonNull View rootView) {
        // Lookups run in argument order, so the first missing ID is the one reported, starting
        // with migration_icon.
        return new MusicMigrationBinding((RelativeLayout) rootView, find(rootView, R.id.migration_icon), find(rootView, R.id.migration_title), find(rootView, R.id.migration_close), find(rootView, R.id.migration_action), find(rootView, R.id.migration_subtitle));
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        // Reports the ID by its resource name, in package:id/name form, instead of the raw
        // integer.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
