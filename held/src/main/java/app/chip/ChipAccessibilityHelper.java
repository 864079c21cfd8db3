/*
 * Presents a chip to accessibility services as two virtual views: id 0 is the chip body and id 1
 * is its close icon. A touch point maps to id 1 only inside the rectangle from Chip.a while
 * chip.d() holds. Id 1 is listed only when a close icon is visible and a listener sits in chip.v.
 * A click on id 0 goes to performClick, and a click on id 1 goes to that listener. The
 * node-filling methods describe each view, and focus on id 1 is written back into chip.B.
 */
package app.chip;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

// Virtual view 0 is the chip itself, virtual view 1 its close icon.
public final class ChipAccessibilityHelper extends W1.a_2 {
    public final Chip chip;

    /**
     * The superclass gets the second argument, while every method here works on the first, which
     * is kept in chip.
     */
    public ChipAccessibilityHelper(Chip view, Chip chip) {
        super(chip);
        this.chip = view;
    }

    @Override
    public final int n(float x, float y) {
        Chip chip = this.chip;
        // Returns 1 only when chip.d() is true and (x, y) lies inside Chip.a(chip); any other
        // point falls back to 0, the chip body.
        return (!chip.d() || !Chip.a(chip).contains(x, y)) ? 0 : 1;
    }

    @Override
    public final void o(ArrayList ints) {
        // Id 0 is added unconditionally, so the list is never empty.
        ints.add(0);
        Chip chip = this.chip;
        if (chip.d()) {
            SpecialVariant chipDrawable = chip.e;
            // Id 1 needs a non-null drawable, a visible close icon and a listener in chip.v, so a
            // close icon without a listener is not exposed.
            if (chipDrawable != null && chipDrawable.closeIconVisible && chip.v != null) {
                ints.add(1);
            }
        }
    }

    @Override
    public final boolean s(int virtualViewId, int action, Bundle arguments) {
        boolean playSoundEffect;
        // 16 is AccessibilityNodeInfo.ACTION_CLICK
        if (action != 16) {
            // Any action other than a click is reported as not handled.
            return false;
        }
        Chip chip = this.chip;
        if (virtualViewId == 0) {
            return chip.performClick();
        }
        if (virtualViewId != 1) {
            return false;
        }
        // The sound plays before the listener check, so a click on id 1 is heard even when chip.v
        // is null and the method returns false.
        chip.playSoundEffect(0);
        View.OnClickListener onClickListener = chip.v;
        if (onClickListener != null) {
            onClickListener.onClick(chip);
            playSoundEffect = true;
        } else {
            playSoundEffect = false;
        }
        // Runs whenever chip.H is set, whatever the listener outcome.
        if (chip.H) {
            chip.G.x(1, 1);
        }
        return playSoundEffect;
    }

    @Override
    public final void u(int virtualViewId, N1.f_2 accessibilityNodeInfoCompat) {
        CharSequence str;
        if (virtualViewId == 1) {
            Chip chip = this.chip;
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                accessibilityNodeInfoCompat.m(closeIconContentDescription);
            } else {
                CharSequence text = chip.getText();
                Context context = chip.getContext();
                // Null or empty text becomes "" so the format argument is never null; trim strips
                // any leading or trailing whitespace from the formatted result.
                if (TextUtils.isEmpty(text)) {
                    str = "";
                } else {
                    str = text;
                }
                // string resource formatted with the chip text
                int i = 2131886694;
                accessibilityNodeInfoCompat.m(context.getString(i, str).trim());
            }
            accessibilityNodeInfoCompat.a.setBoundsInParent(Chip.b(chip));
            accessibilityNodeInfoCompat.b(N1.e_2.g);
            accessibilityNodeInfoCompat.a.setEnabled(chip.isEnabled());
            return;
        }
        // Any id other than 1, including 0, gets an empty description and the bounds held in
        // Chip.L.
        accessibilityNodeInfoCompat.m("");
        accessibilityNodeInfoCompat.a.setBoundsInParent(Chip.L);
    }

    @Override
    public final void t(N1.f_2 accessibilityNodeInfoCompat) {
        Chip chip = this.chip;
        SpecialVariant chipDrawable = chip.e;
        // A null drawable reads as not checkable.
        accessibilityNodeInfoCompat.a.setCheckable(chipDrawable != null && chipDrawable.checkable);
        accessibilityNodeInfoCompat.a.setClickable(chip.isClickable());
        accessibilityNodeInfoCompat.j(chip.getAccessibilityClassName());
        accessibilityNodeInfoCompat.p(chip.getText());
    }

    @Override
    public final void v(int virtualViewId, boolean isFocused) {
        // Focus changes for id 0 are ignored; only the close icon's focus is stored and redrawn.
        if (virtualViewId == 1) {
            Chip chip = this.chip;
            chip.B = isFocused;
            chip.refreshDrawableState();
        }
    }
}
