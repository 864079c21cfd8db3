/*
 * Binds a card item whose CardView root holds a title, a subtitle and a CheckBox. inflate creates
 * the view from the layout resource and hands it to bind. bind resolves the three children by id
 * and throws a NullPointerException if any is missing, so an instance it returns has every field
 * set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/item_checkable_card.xml, written by hand (no build plugin generates it here). */
public final class CheckableCardItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView subtitle;

    public CheckableCardItemBinding(@NonNull CardView rootView, @NonNull TextView title, @NonNull CheckBox checkBox, @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.title = title;
        this.checkBox = checkBox;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckableCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckableCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the card itself. When attachToParent is
        // set, the card is added to parent afterwards, which requires a non-null parent in that
        // case.
        View root = inflater.inflate(R.layout.item_checkable_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckableCardItemBinding bind(@NonNull View rootView) {
        // Arguments follow the constructor order: cardTitle becomes title, checkBox becomes
        // checkBox, and cardSubtitle becomes subtitle. Each find call takes its expected type from
        // the parameter it fills.
        return new CheckableCardItemBinding((CardView) rootView, find(rootView, R.id.cardTitle), find(rootView, R.id.checkBox), find(rootView, R.id.cardSubtitle));
    }

    /**
     * Generic lookup shared by bind. A null result becomes a NullPointerException carrying the
     * resource name, so callers never receive an empty field.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
