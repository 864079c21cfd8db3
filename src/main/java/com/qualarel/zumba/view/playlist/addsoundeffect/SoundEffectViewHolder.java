/*
 * Shows one entry in a sound effect picker. The entry is either the edit option, with a fixed icon
 * and title, or a sound effect with its thumbnail and title. bind() subscribes to the item's
 * stream of the current selection and restyles the row whenever it changes. It also forwards taps
 * on the row body to the item. Both subscriptions live in one CompositeSubscription, which is
 * dropped on the next bind() and on recycling, so a reused row only reacts to its current item.
 */
package com.qualarel.zumba.view.playlist.addsoundeffect;

import com.jakewharton.rxbinding.view.RxView;
import com.qualarel.zumba.utils.SoundEffect;
import app.image.ImageLoader;
import androidx.core.content.ContextCompat;
import com.jacekmarchwicki.universaladapter.ViewHolderManager;
import javax.annotation.Nonnull;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldetor.zinplay.R;

import rx.subscriptions.CompositeSubscription;

public class SoundEffectViewHolder extends ViewHolderManager.BaseViewHolder<SoundEffectAdapterItem> {
    public final Context context;
    public ImageLoader imageLoader;

    @BindView(R.id.item_sound_eff_image)
    public ImageView soundAvatar;

    @BindView(R.id.item_sound_eff_title)
    public TextView soundTitle;

    @BindView(R.id.item_sound_eff_body)
    public View viewBody;

    public CompositeSubscription subscription;

    public SoundEffectViewHolder(View itemView, ImageLoader imageLoader) {
        super(itemView);
        this.imageLoader = imageLoader;
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
    }

    @Override
    public void bind(@Nonnull SoundEffectAdapterItem itemModel) {
        final SoundEffectAdapterItem item = itemModel;

        // Drops the previous item's subscriptions before new ones are made; otherwise selection
        // changes and taps would still reach the old item.
        if (subscription != null) {
            subscription.unsubscribe();
        }

        final boolean isEditing = item.getSoundEffectOption().isEditOption();
        final SoundEffect sound = item.getSoundEffectOption().getSoundEffect();
        if (isEditing) {
            soundAvatar.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_edit_se));
            soundTitle.setText(R.string.dialog_sound_eff_edit);
        } else {
            imageLoader.load(sound.getThumbnailUrl())
                    .resize(48, 48)
                    .centerInside()
                    .into(soundAvatar);
            soundTitle.setText(sound.getTitle());
        }

        // The avatar background depends only on whether this is the edit entry, not on the current
        // selection.
        soundAvatar.setBackground(ContextCompat.getDrawable(context, isEditing ? R.drawable.sound_effect_edit_bg : R.drawable.sound_effect_selected_fade));

        subscription = new CompositeSubscription(
                item.getSelectedSoundEffectObservable().subscribe(selection -> {
                    // selected when both are the edit entry or both point to the same sound effect
                    final boolean isSelected = item.getSoundEffectOption().isSameAs(selection);
                    final int selector = isEditing ? R.drawable.sound_effect_edit_selected : R.drawable.sound_effect_selected;
                    // A selected row uses the edit highlight or the normal one, depending on the
                    // entry type, and an unselected row falls back to the plain background; the
                    // title turns black when selected and white otherwise.
                    viewBody.setBackground(isSelected ? itemView.getContext().getResources().getDrawable(selector) : itemView.getContext().getResources().getDrawable(R.drawable.sound_effect_normal));
                    soundTitle.setTextColor(isSelected ? ContextCompat.getColor(context, android.R.color.black) : ContextCompat.getColor(context, android.R.color.white));
                }),
                RxView.clicks(viewBody).subscribe(v -> item.selectedSoundEffect()));
    }

    @Override
    public void onViewRecycled() {
        // Ends both the selection and the click subscriptions when the row leaves the list.
        if(subscription != null) {
            subscription.unsubscribe();
        }
    }
}
