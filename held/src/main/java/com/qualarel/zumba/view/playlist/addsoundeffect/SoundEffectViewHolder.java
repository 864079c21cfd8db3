package com.qualarel.zumba.view.playlist.addsoundeffect;

import a.g.a.c.g.q.h;
import app.core.common.data.SoundEffect;
import app.core.common.image.ImageLoader;
import app.core.common.ui.playlist.soundeffect.SoundEffectModel;
import app.list.adapter.ItemModel;
import app.list.adapter.RecyclerItems;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldetor.zinplay.R;

import n1.v.b;

/**
 * Sound effect tile for either a real sound or the edit entry. It is highlighted when it matches
 * the latest selection emitted.
 */
public class SoundEffectViewHolder extends RecyclerItems.ItemViewHolder {
    public final Context context;
    public ImageLoader imageLoader;

    @BindView(R.id.item_sound_eff_image)
    public ImageView soundAvatar;

    @BindView(R.id.item_sound_eff_title)
    public TextView soundTitle;

    @BindView(R.id.item_sound_eff_body)
    public View viewBody;

    public b subscription;

    public SoundEffectViewHolder(View itemView, ImageLoader imageLoader) {
        super(itemView);
        this.imageLoader = imageLoader;
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
    }

    @Override
    public void bind(ItemModel itemModel) {
        final SoundEffectModel item = (SoundEffectModel) itemModel;

        // This must run before subscription is reassigned at the end of bind. Otherwise the
        // earlier bind's b is dropped without reaching i().
        if (subscription != null) {
            subscription.i();
        }

        final boolean isEditing = item.state.isEdit();
        final SoundEffect sound = item.state.sound;
        // sound is dereferenced only in the non-edit branch, where the avatar comes from
        // imageLoader instead of a fixed drawable.
        if (isEditing) {
            soundAvatar.setImageDrawable(b1.i.f.a_2.b(context, R.drawable.ic_edit_se));
            soundTitle.setText(R.string.dialog_sound_eff_edit);
        } else {
            imageLoader.load(sound.image);
            imageLoader.resize(48, 48);
            imageLoader.centerInside();
            imageLoader.into(soundAvatar);
            soundTitle.setText(sound.title);
        }

        // isEditing is fixed once per bind. The selection callback below re-reads item.state for
        // matching but uses this value to choose the selected drawable.
        soundAvatar.setBackground(b1.i.f.a_2.b(context, isEditing ? R.drawable.sound_effect_edit_bg : R.drawable.sound_effect_selected_fade));

        subscription = new b(
                item.selections.c(selection -> {
                    // selected when both are the edit entry or both point to the same sound effect
                    final boolean isSelected = (item.state.isEdit() && selection.isEdit())
                            || (item.state.sound != null && selection.sound != null
                                    && item.state.sound.id.equals(selection.sound.id));
                    // The edit entry and real sounds use separate selected backgrounds. Unselected
                    // tiles share one normal background, and the title is black when selected and
                    // white otherwise.
                    final int selector = isEditing ? R.drawable.sound_effect_edit_selected : R.drawable.sound_effect_selected;
                    viewBody.setBackground(isSelected ? itemView.getContext().getResources().getDrawable(selector) : itemView.getContext().getResources().getDrawable(R.drawable.sound_effect_normal));
                    soundTitle.setTextColor(isSelected ? b1.i.f.a_2.a(context, android.R.color.black) : b1.i.f.a_2.a(context, android.R.color.white));
                }),
                h.a(viewBody).c(v -> item.listener.a(item.state)));
    }

    /**
     * Mirrors the start of bind for rows leaving the list.
     */
    @Override
    public void recycle() {
        if(subscription != null) {
            subscription.i();
        }
    }
}
