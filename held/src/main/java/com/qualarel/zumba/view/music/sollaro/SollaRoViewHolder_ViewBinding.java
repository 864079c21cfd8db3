/*
 * Looks up the holder's five row views by resource id in a source view and stores each one in the
 * holder. Unbind clears them again, and it can run only once per instance.
 */
package com.qualarel.zumba.view.music.sollaro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldetor.zinplay.R;

public class SollaRoViewHolder_ViewBinding implements Unbinder {
    public SollaRoViewHolder target;

    public SollaRoViewHolder_ViewBinding(SollaRoViewHolder target, View source) {
        this.target = target;

        // Required lookups throw when an id is absent or the view has another class, so a layout
        // lacking any of these views fails at construction.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.item_choreo_avatar, "field 'avatar'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.item_choreo_title, "field 'title'", TextView.class);
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.item_choreo_subtitle, "field 'subtitle'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.item_choreo_time, "field 'time'", TextView.class);
        // mainView needs no cast, since its field is a plain View.
        target.mainView = Utils.findRequiredView(source, R.id.item_choreo_body, "field 'mainView'");
    }

    @Override
    public void unbind() {
        SollaRoViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatar = null;
        target.title = null;
        target.subtitle = null;
        target.time = null;
        target.mainView = null;
    }
}
