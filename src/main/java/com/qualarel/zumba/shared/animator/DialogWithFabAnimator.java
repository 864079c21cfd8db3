/*
 * Plays a two-step entrance: the dialog container grows as a circle from its center, then the
 * close button scales in. The button is made transparent first, and the work runs in a posted task
 * so that sizes are read from the laid-out view rather than a fresh one still reporting 0.
 */
package com.qualarel.zumba.shared.animator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

import com.qualarel.zumba.utils.AnimationHelper;

public class DialogWithFabAnimator {

    private final View dialogContainer;
    private final View closeFab;

    public DialogWithFabAnimator(View dialogContainer, View closeFab) {
        this.dialogContainer = dialogContainer;
        this.closeFab = closeFab;
    }

    public void showEnterAnimation() {
        closeFab.setAlpha(0f);
        dialogContainer.post(() -> {
            // The larger side always covers every corner: for 600x400 the radius is 600 from
            // center (300,200), while the farthest corner is only about 361 away.
            float initRadius = Math.max(dialogContainer.getWidth(), dialogContainer.getHeight());
            Animator initialReveal = AnimationHelper.getCircularRevealAnimator(dialogContainer, dialogContainer.getWidth() / 2, dialogContainer.getHeight() / 2, 0f, initRadius);
            Animator fabReveal = AnimationHelper.getScaleAnimator(closeFab, 0L);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playSequentially(initialReveal, fabReveal);
            animatorSet.start();
        });
    }

}
