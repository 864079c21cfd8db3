/*
 * Handles taps on gameplay views, choosing what to do by the integer action code given at
 * construction. Code 0 toggles one of two button rows, picked by
 * DebugFlags.gameplayControlOverride, and always hides the other row so that at most one is
 * visible. Codes 1 and 2 close the activity. Code 3 hides the regular controls row. Any other code
 * restarts gameplay.
 */
package app.challenge

import android.view.View
import camera.DebugFlags
import com.qualarel.gameplay.view.camera.GameplayActivity
import com.qualarel.gameplay.view.camera.gameplayIntent

class GameplayClickHandler(val activity: GameplayActivity, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            // For example, with the override flag off and the controls row visible, one tap hides
            // it and a second tap shows it again, while the controls bar stays hidden throughout.
            0 -> {
                with(activity) {
                    if (DebugFlags.gameplayControlOverride) {
                        val controlsBarView = binding.controlsBar.buttonRow
                        controlsBarView.visibility = if (controlsBarView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                        binding.controls.buttonRow.visibility = View.GONE
                    } else {
                        val controlsView = binding.controls.buttonRow
                        controlsView.visibility = if (controlsView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                        binding.controlsBar.buttonRow.visibility = View.GONE
                    }
                }
            }
            1 -> activity.finish()
            2 -> activity.finish()
            3 -> activity.binding.controls.buttonRow.visibility = View.GONE
            else -> {
                with(activity) {
                    finish()
                    // finish() only schedules the activity to close after this callback returns,
                    // so it can still launch the new gameplay intent for the same secondLazy
                    // value.
                    val intent = gameplayIntent(this, secondLazy.value)
                    startActivity(intent)
                }

            }

        }
    }
}
