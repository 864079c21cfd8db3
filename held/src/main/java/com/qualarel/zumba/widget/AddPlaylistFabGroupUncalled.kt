package com.qualarel.zumba.widget

import com.google.android.material.floatingactionbutton.FloatingActionButton
import util.DelayedAction

// Members of AddPlaylistFabGroup that nothing calls, moved verbatim.
private object AddPlaylistFabGroupUncalledMembers {
    /**
     * Posts a [DelayedAction] with a 400 ms delay for the primary button.
     */
    fun animatePrimaryButton() {
        // Posted to the button's queue, so it runs after pending layout work rather than
        // immediately.
        binding.fabGroupPrimaryButton.apply {
            post(DelayedAction(this, 400L))
        }
    }
    fun getPrimaryButton(): FloatingActionButton {
        return binding.fabGroupPrimaryButton
    }
}
