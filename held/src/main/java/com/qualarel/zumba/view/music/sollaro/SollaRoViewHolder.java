/*
 * Holds the views of one SollaRoItem row and receives that row's model through an overridden
 * callback, which casts it to SollaRoItem.
 */
package com.qualarel.zumba.view.music.sollaro;

import a.i.b.a_2;
import a.i.b.c;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.qualarel.zumba.presentation.music.sollaro.SollaRoItem;
import com.meldetor.zinplay.R;

/**
 * Row holder whose view fields are filled by SollaRoViewHolder_ViewBinding.
 */
public class SollaRoViewHolder extends c.a_2 {

    /**
     * These fields are public and non-final because the binding class writes them from outside and
     * nulls them again on unbind. They read null until binding has run.
     */
    @BindView(R.id.item_choreo_avatar) public ImageView avatar;
    @BindView(R.id.item_choreo_title) public TextView title;
    @BindView(R.id.item_choreo_subtitle) public TextView subtitle;
    @BindView(R.id.item_choreo_time) public TextView time;
    @BindView(R.id.item_choreo_body) public View mainView;

    protected SollaRoViewHolder() {
        super(null);
    }

    @Override
    public void a(a_2 itemModel) {
        SollaRoItem item = (SollaRoItem) itemModel;
        if (item != null) {
            throw null;
        }
        throw null;
    }
}
