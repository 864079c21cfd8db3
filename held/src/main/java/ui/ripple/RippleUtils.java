/*
 * Builds and checks ripple color state lists. getRippleColor derives a selected and an unselected
 * color with strengthened alpha, sanitizeColor replaces null with transparent and warns about a
 * transparent default on older platforms, and hasEnabledFocusedState tests a drawable state set.
 * The state arrays are shared constants used for ColorStateList lookups.
 */
package ui.ripple;

import graphics.ColorUtils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

public abstract class RippleUtils {

    public static final String LOG_TAG = RippleUtils.class.getSimpleName();

    public static final int[] PRESSED_STATE = {
            android.R.attr.state_pressed
    };

    public static final int[] SELECTED_PRESSED_STATE = {
            android.R.attr.state_selected,
            android.R.attr.state_pressed
    };

    public static final int[] SELECTED_STATE = {
            android.R.attr.state_selected
    };

    public static final int[] ENABLED_PRESSED_STATE = {
            android.R.attr.state_enabled,
            android.R.attr.state_pressed
    };

    public static ColorStateList getRippleColor(ColorStateList rippleColor) {
        final int defaultColor;
        final int pressedColor;
        if (rippleColor != null) {
            defaultColor = rippleColor.getColorForState(SELECTED_PRESSED_STATE, rippleColor.getDefaultColor());
        } else {
            defaultColor = 0;
        }
        // Alpha is doubled and capped at 255: alpha 64 becomes 128, alpha 200 becomes 255. With a
        // null input both colors are 0, fully transparent.
        pressedColor = ColorUtils.setAlphaComponent(defaultColor, Math.min(Color.alpha(defaultColor) * 2, 255));

        // StateSet.NOTHING matches any state and ColorStateList uses the first matching entry, so
        // it must stay after SELECTED_STATE or the selected color would never be picked.
        int[][] states = new int[][] {SELECTED_STATE, StateSet.NOTHING};
        final int pressedStateColor = rippleColor != null
                ? rippleColor.getColorForState(PRESSED_STATE, rippleColor.getDefaultColor())
                : 0;
        int[] colors = new int[] {
                pressedColor,
                ColorUtils.setAlphaComponent(pressedStateColor, Math.min(Color.alpha(pressedStateColor) * 2, 255))
        };
        return new ColorStateList(states, colors);
    }

    public static ColorStateList sanitizeColor(ColorStateList color) {
        if (color == null) {
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }
        // Warns only on API 27 and lower when the default color is fully transparent but the
        // enabled and pressed color is not; the input is returned unchanged either way.
        if (Build.VERSION.SDK_INT <= 27 && Color.alpha(color.getDefaultColor()) == 0 && Color.alpha(color.getColorForState(ENABLED_PRESSED_STATE, Color.TRANSPARENT)) != 0) {
            Log.w(LOG_TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
        }
        return color;
    }

    public static boolean hasEnabledFocusedState(int[] state) {
        boolean enabled = false;
        boolean focused = false;
        for (int s : state) {
            if (s == android.R.attr.state_enabled) {
                enabled = true;
            } else if (s == android.R.attr.state_focused || s == android.R.attr.state_pressed || s == android.R.attr.state_hovered) {
                focused = true;
            }
        }
        return enabled && focused;
    }

}
