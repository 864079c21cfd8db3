/*
 * Shows one full-screen tip, chosen by the TipType extra that Launcher.newIntent puts on the
 * intent. The binding is built lazily from the inflated layout and checks that the required views
 * exist. onCreate installs the toolbar, picks the fragment for the tip type and adds it to the
 * container. Both the done text and the toolbar's up arrow close the activity.
 */
package com.qualarel.zumba.view.settings.tips

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.commit
import com.qualarel.zumba.view.base.WrapperActivity
import com.meldetor.zinplay.R
import databinding.TipActivityBinding
import tips.FirstTipFragment
import tips.FourthTipFragment
import tips.SecondTipFragment
import tips.ThirdTipFragment
import tips.TipType
import tips.VideoTipFragment
import tips.WhatsNewTipFragment
import viewutils.ViewFinder

class TipActivity : WrapperActivity() {
    /**
     * NONE thread-safety is enough because the binding is only read from lifecycle and click
     * callbacks on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(R.layout.activity_tip, null, false)
        // id of the first required view that could not be found
        var missingId = R.id.fragment_container_tips
        // Each successful lookup moves missingId on to the next required view, so the exception
        // names the first one that was not found. For example, if the container and tip_done are
        // present but the toolbar is not, the message names tip_toolbar.
        if ((ViewFinder.findChildView(view, R.id.fragment_container_tips) as FrameLayout?) != null) {
            missingId = R.id.tip_done
            val tipDone = ViewFinder.findChildView(view, R.id.tip_done) as TextView?
            if (tipDone != null) {
                missingId = R.id.tip_toolbar
                val tipToolbar = ViewFinder.findChildView(view, R.id.tip_toolbar) as Toolbar?
                if (tipToolbar != null) {
                    // The root is cast to LinearLayout, so a layout with any other root type
                    // throws ClassCastException here instead of the missing-view exception.
                    return@lazy TipActivityBinding(view as LinearLayout, tipDone, tipToolbar)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun isBackEnabled(): Boolean = false

    override fun isNavigationVisible(): Boolean = false

    override fun isFullscreen(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.tipToolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = resources.getString(R.string.quick_tip)
        }

        // The extra must be present and must be a TipType, because a missing extra fails the
        // non-null cast and throws. The exhaustive when means every TipType value must get a
        // branch before this compiles.
        val fragment = when (intent.getSerializableExtra(Launcher.EXTRA_TIP) as TipType) {
            TipType.FIRST_TIP -> FirstTipFragment()
            TipType.SECOND_TIP -> SecondTipFragment()
            TipType.THIRD_TIP -> ThirdTipFragment()
            TipType.FOURTH_TIP -> FourthTipFragment()
            // Only the video and what's-new tips get arguments, each a single boolean flag that
            // the fragment reads.
            TipType.VIDEO -> VideoTipFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("extra_start_video", true)
                }
            }
            TipType.WHATS_NEW -> WhatsNewTipFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("is_from_whats_new", false)
                }
            }
        }

        supportFragmentManager.commit {
            add(R.id.fragment_container_tips, fragment)
        }

        binding.tipDone.setOnClickListener {
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object Launcher {
        const val EXTRA_TIP = "extra_tip"

        fun newIntent(context: Context, tip: TipType): Intent {
            return Intent(context, TipActivity::class.java).putExtra(EXTRA_TIP, tip)
        }
    }
}
