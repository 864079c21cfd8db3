/*
 * Shows one tip, chosen by the TipType passed in the intent, under a toolbar whose up arrow and
 * title both close the screen. newIntent stores the tip under "extra_tip". onCreate reads it back,
 * maps it to its fragment and places that fragment in the tip container.
 */
package com.qualarel.zumba.view.settingstips

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.commit
import com.qualarel.zumba.R
import app.main2.BaseNavigationActivity
import app.camera.getSerializableExtraCompat
import app.ui.binding.ToolbarTitleBinding
import app.tips.AddBreakTip
import app.tips.OfflineTip
import app.tips.QuickActionsTip
import app.tips.ReorderTip
import app.tips.SoundEffectTip
import tips.TipType
import app.tips.TrimTip

class TipActivity : BaseNavigationActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ToolbarTitleBinding.inflate(layoutInflater) }

    /**
     * Answers the base class's questions: no mini player, a playback bar, and not a navigation
     * activity.
     */
    override fun supportsMiniPlayer(): Boolean = false
    override fun supportsPlaybackBar(): Boolean = true
    override fun isNavigationActivity(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setTitle(resources.getString(R.string.navigation_action_learn_more))
        }

        // Attaching fragment depending on enum flag
        val fragment = when (intent.getSerializableExtraCompat("extra_tip", TipType::class.java)!!) {
            // The !! throws if the extra is missing, so the screen must be started with an intent
            // from newIntent. The when has no else branch, so any new TipType value needs its own
            // branch here.
            TipType.REORDER -> ReorderTip()
            TipType.BREAK -> AddBreakTip()
            TipType.QUICK_ACTIONS -> QuickActionsTip()
            // Only the OFFLINE and SOUND_EFFECT tips get argument bundles; the other tips are
            // created with no arguments.
            TipType.OFFLINE -> OfflineTip().apply { arguments = Bundle().apply { putBoolean("is_from_whats_new", false) } }
            TipType.SOUND_EFFECT -> SoundEffectTip().apply { arguments = Bundle().apply { putBoolean("extra_start_video", true) } }
            TipType.TRIM -> TrimTip()
        }
        // replace rather than add, so on recreation the restored tip is swapped for a fresh
        // instance instead of stacked on top of it.
        supportFragmentManager.commit {
            replace(R.id.tipContainer, fragment)
        }
        binding.title.setOnClickListener {
            finish()
        }
    }

    /**
     * The toolbar up arrow finishes the activity; all other items go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    companion object {
        // Opens this screen for one tip; onCreate reads it back from "extra_tip".
        fun newIntent(context: Context?, tip: TipType): Intent =
            Intent(context, TipActivity::class.java).putExtra("extra_tip", tip)
    }
}
