/*
 * Responds to a typeface becoming available, with the owner's meaning set by kind. For kind 0 the
 * owner is a Chip: its text is set again and it is re-laid-out and redrawn, so the new typeface
 * shows. For any other kind the owner is a ChipFontState: an asynchronous load or a position
 * change marks fontLoaded and calls onFontReady on the listener from state.listener.get().
 */
package app.chip;

import android.graphics.Typeface;

import androidx.viewbinding.ViewBindings;

import app.font.ChipFontState;

import app.font.FontListener;

import com.google.android.material.chip.Chip;

public final class ChipFontCallback extends UiUtils {
    public final Object owner;
    public final int kind;

    private final void ignoreIndex(int i) {
    }

    public ChipFontCallback(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void applyTypeface(Typeface typeface, boolean synchronous) {
        switch (kind) {
            case 0:
                Chip chip = ((Chip) owner);
                SpecialVariant specialVariant = chip.e;
                // Uses the drawable's text when textEnabled is set and otherwise reassigns the
                // chip's current text.
                chip.setText(specialVariant.textEnabled ? specialVariant.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // For non-zero kinds a synchronous result changes nothing; only an asynchronous
                // completion sets fontLoaded.
                if (!synchronous) {
                    ChipFontState state = (ChipFontState) owner;
                    state.fontLoaded = true;
                    // fontLoaded stays true even when no listener is available.
                    FontListener listener = (FontListener) state.listener.get();
                    if (listener != null) {
                        listener.onFontReady();
                        return;
                    }
                    return;
                }
                return;
        }

    }

    @Override
    public void onPositionChanged(int i) {
        // Kind 0 ignores position changes.
        switch (kind) {
            case 0:
                break;
            default:
                ChipFontState state = (ChipFontState) owner;
                state.fontLoaded = true;
                FontListener listener = (FontListener) state.listener.get();
                if (listener != null) {
                    listener.onFontReady();
                    break;
                }
        }
    }
}
