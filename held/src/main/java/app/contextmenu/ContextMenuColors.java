/*
 * Immutable holder of five packed color values for a context menu: background, text and icon, plus
 * disabled text and disabled icon. Equality compares each color with Color2.equalsValue. Hashing
 * folds the colors with a multiplier of 31. toString names every field, so instances behave as
 * value objects.
 */
package app.contextmenu;

import app.flow.AnimationUtils2;

import graphics.Color2;

import util.lazy.LazyHash;

public final class ContextMenuColors {
    public final long backgroundColor;
    public final long disabledIconColor;
    public final long disabledTextColor;
    public final long iconColor;
    public final long textColor;

    public ContextMenuColors(long j, long j2, long j3, long j4, long j5) {
        this.backgroundColor = j;
        this.textColor = j2;
        this.iconColor = j3;
        this.disabledTextColor = j4;
        this.disabledIconColor = j5;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so the instanceof test admits only ContextMenuColors itself.
        if (obj == null || !(obj instanceof ContextMenuColors)) {
            return false;
        }
        ContextMenuColors contextMenuColors = (ContextMenuColors) obj;
        return Color2.equalsValue(this.backgroundColor, contextMenuColors.backgroundColor) && Color2.equalsValue(this.textColor, contextMenuColors.textColor) && Color2.equalsValue(this.iconColor, contextMenuColors.iconColor) && Color2.equalsValue(this.disabledTextColor, contextMenuColors.disabledTextColor) && Color2.equalsValue(this.disabledIconColor, contextMenuColors.disabledIconColor);
    }

    public final int hashCode() {
        int stable = Color2.STABLE;
        // Starts from hash(background)*31; each combineHash call then receives the running value,
        // 31 and the next color, in order text, icon and disabled text.
        int hash = AnimationUtils2.combineHash(AnimationUtils2.combineHash(AnimationUtils2.combineHash(LazyHash.hash(this.backgroundColor) * 31, 31, this.textColor), 31, this.iconColor), 31, this.disabledTextColor);
        // The disabled icon hash is added last, without the multiplier.
        return LazyHash.hash(this.disabledIconColor) + hash;
    }

    public final String toString() {
        // Each appendColor call pairs a color with the label of the field after it; the last color
        // is appended directly before the closing parenthesis.
        StringBuilder sbV = new StringBuilder("ContextMenuColors(backgroundColor=");
        AnimationUtils2.appendColor(this.backgroundColor, ", textColor=", sbV);
        AnimationUtils2.appendColor(this.textColor, ", iconColor=", sbV);
        AnimationUtils2.appendColor(this.iconColor, ", disabledTextColor=", sbV);
        AnimationUtils2.appendColor(this.disabledTextColor, ", disabledIconColor=", sbV);
        sbV.append(Color2.toStringValue(this.disabledIconColor));
        sbV.append(')');
        return sbV.toString();
    }
}
