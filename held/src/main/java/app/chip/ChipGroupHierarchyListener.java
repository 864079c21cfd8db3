/*
 * Keeps the group controller's chipMap and checkedIds in step with the chips added to or removed
 * from the group. On add, a chip gets an id if it lacks one and is stored in chipMap under that
 * id. If it is already checked it is registered as checked. It is then given a
 * CheckedChangeAdapter, so later toggles reach the controller through ChipCheckedListener. Removal
 * undoes these steps. Children that are not Chips, or whose parent is not this group, skip the
 * bookkeeping. Every event, handled or not, is passed on to previousListener afterwards.
 */
package app.chip;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.HashMap;
import java.util.HashSet;

import app.injection3.CheckedChangeAdapter;

import app.chipgroup.ChipGroupController;

public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final ChipGroup group;
    /**
     * Outside listener that receives every add and remove after this class's bookkeeping; may be
     * null.
     */
    public ViewGroup.OnHierarchyChangeListener previousListener;

    public ChipGroupHierarchyListener(ChipGroup chipGroup) {
        this.group = chipGroup;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        ChipGroup chipGroup = this.group;
        if (parent == chipGroup && (child instanceof Chip)) {
            // -1 is View.NO_ID; the controller keys chips by id, so a chip without one gets a
            // generated id first.
            if (child.getId() == -1) {
                child.setId(View.generateViewId());
            }
            Chip chip = (Chip) child;
            ChipGroupController chipGroupController = chipGroup.v;
            ((HashMap) chipGroupController.chipMap).put(chip.getId(), chip);
            // An already checked chip is registered directly, before its adapter is attached, so
            // this does not go through ChipCheckedListener.
            if (chip.isChecked()) {
                chipGroupController.checkChip(chip);
            }
            chip.setInternalOnCheckedChangeListener(new CheckedChangeAdapter(chipGroupController));
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.previousListener;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        ChipGroup chipGroup = this.group;
        if (parent == chipGroup && (child instanceof Chip)) {
            Chip chip = (Chip) child;
            ChipGroupController chipGroupController = chipGroup.v;
            chipGroupController.getClass();
            // Detaching the adapter first stops the removed chip from reporting later check
            // changes to the controller.
            chip.setInternalOnCheckedChangeListener(null);
            ((HashMap) chipGroupController.chipMap).remove(Integer.valueOf(chip.getId()));
            ((HashSet) chipGroupController.checkedIds).remove(chip.getId());
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.previousListener;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewRemoved(parent, child);
        }
    }
}
