/*
 * Forwards a chip's checked-state change in two steps. First it goes to the group controller,
 * reached through the chip's internal listener. Then it goes to the user listener in chip.w, so
 * the group state is already updated when user code runs.
 */
package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import app.injection3.CheckedChangeAdapter;

import app.chipgroup.ChipGroupController;

import app.font.InternalCheckedListener;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Chip chip = this.chip;

        InternalCheckedListener internalCheckedListener = chip.x;
        if (internalCheckedListener != null) {
            // Assumes the internal listener is a CheckedChangeAdapter; any other type throws
            // ClassCastException here.
            CheckedChangeAdapter checkedChangeAdapter = (CheckedChangeAdapter)internalCheckedListener;
            checkedChangeAdapter.getClass();
            ChipGroupController chipGroupController = (ChipGroupController) checkedChangeAdapter.controller;
            // Checking or unchecking goes through the controller, and listeners are notified only
            // when that call returns true, meaning the selection actually changed.
            if (isChecked ? chipGroupController.checkChip((Chip) chip) : chipGroupController.uncheckChip((Chip) chip, chipGroupController.checkedId)) {
                chipGroupController.notifySelectionChanged();
            }
        }

        // Runs even when no internal listener is set.
        CompoundButton.OnCheckedChangeListener listener = chip.w;
        if (listener != null) {
            listener.onCheckedChanged(buttonView, isChecked);
        }
    }
}
