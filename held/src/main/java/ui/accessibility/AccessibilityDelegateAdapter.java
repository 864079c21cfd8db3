/*
 * Accessibility delegate whose behavior depends on kind. Kind 0 makes a CastSeekBar target present
 * itself as a standard SeekBar, reporting its progress as the current item and offering scroll
 * actions while enabled; any other kind labels the node with the EditText of a PlayerViewModel's
 * text input layout. Each callback first runs the platform's default handling and then adjusts the
 * event or node. The required type of target follows from kind, so a mismatched pair fails with
 * ClassCastException when a callback runs.
 */
package ui.accessibility;

import player.PlayerViewModel;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.SeekBar;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

public final class AccessibilityDelegateAdapter extends View.AccessibilityDelegate {
    /**
     * 0 selects the seek bar behavior; every other value takes the default branches.
     */
    public final int kind;
    public final Object target;

    public AccessibilityDelegateAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.AccessibilityDelegate
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        switch (this.kind) {
            case 0:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                // The event carries SeekBar's class name rather than the view's own, and progress
                // is reported as the item index within a count of 1.
                accessibilityEvent.setClassName(SeekBar.class.getName());
                CastSeekBar castSeekBar = (CastSeekBar) this.target;
                castSeekBar.a.getClass();
                accessibilityEvent.setItemCount(1);
                accessibilityEvent.setCurrentItemIndex(castSeekBar.getProgress());
                return;
            default:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
        }
    }

    @Override // android.view.View.AccessibilityDelegate
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        switch (this.kind) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                accessibilityNodeInfo.setClassName(SeekBar.class.getName());
                if (view.isEnabled()) {
                    // 4096 and 8192 are the platform's scroll-forward and scroll-backward action
                    // ids; they are offered only while the view is enabled.
                    accessibilityNodeInfo.addAction(4096);
                    accessibilityNodeInfo.addAction(8192);
                }
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                EditText editText = ((PlayerViewModel) this.target).textInputLayout.getEditText();
                // getEditText can return null, in which case the node keeps no label.
                if (editText != null) {
                    accessibilityNodeInfo.setLabeledBy(editText);
                }
                return;
        }
    }

    @Override // android.view.View.AccessibilityDelegate
    public boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        switch (this.kind) {
            case 0:
                // Returns true only when the superclass handled the action; for a disabled view
                // super is never called and the result is false.
                boolean z = false;
                if (view.isEnabled()) {
                    if (super.performAccessibilityAction(view, i, bundle)) {
                        z = true;
                    } else if (i == 4096 || i == 8192) {
                        CastSeekBar castSeekBar = (CastSeekBar) this.target;
                        castSeekBar.a.getClass();
                        castSeekBar.getProgress();
                        castSeekBar.a.getClass();
                    }
                }
                return z;
            default:
                boolean performAccessibilityAction = super.performAccessibilityAction(view, i, bundle);
                return performAccessibilityAction;
        }
    }
}
