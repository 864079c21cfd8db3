/*
 * Shows the quick tips settings screen, where each of six rows opens the tip activity for its own
 * tip type when tapped. The click subscriptions are made once the view exists, held in one
 * composite and cleared when the view is destroyed, so a recreated view binds afresh.
 */
package com.qualarel.zumba.view.settings.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.qualarel.zumba.R
import com.qualarel.zumba.view.base.BaseFragment
import tips.TipType as Tip
import com.qualarel.zumba.view.settingstips.TipActivity
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder
import com.jakewharton.rxbinding.view.RxView
import rx.subscriptions.CompositeSubscription

class SettingsTipsFragment : BaseFragment() {
    /**
     * clear() is used rather than unsubscribe(), which keeps this composite usable when the
     * fragment's view is created again.
     */
    private var subscriptions = CompositeSubscription()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_settings_tips, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireViewById throws if a row id is missing, so the layout must hold all six rows.
        subscriptions.addAll(
                RxView.clicks(ViewCompat.requireViewById<TextView>(view, R.id.settings_tips_sound_effect)).subscribe {
                    // Each row passes one fixed tip type to TipActivity.newIntent, and the
                    // row-to-type mapping exists only in these lambdas.
                    startActivity(TipActivity.newIntent(context, Tip.SOUND_EFFECT))
                },
                RxView.clicks(ViewCompat.requireViewById<TextView>(view, R.id.settings_tips_trim)).subscribe {
                    startActivity(TipActivity.newIntent(context, Tip.TRIM))
                },
                RxView.clicks(ViewCompat.requireViewById<TextView>(view, R.id.settings_tips_break)).subscribe {
                    startActivity(TipActivity.newIntent(context, Tip.BREAK))
                },
                RxView.clicks(ViewCompat.requireViewById<TextView>(view, R.id.settings_tips_quick_actions)).subscribe {
                    startActivity(TipActivity.newIntent(context, Tip.QUICK_ACTIONS))
                },
                RxView.clicks(ViewCompat.requireViewById<TextView>(view, R.id.settings_tips_reorder)).subscribe {
                    startActivity(TipActivity.newIntent(context, Tip.REORDER))
                },
                RxView.clicks(ViewCompat.requireViewById<TextView>(view, R.id.settings_tips_offline)).subscribe {
                    startActivity(TipActivity.newIntent(context, Tip.OFFLINE))
                }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the old view's click bindings so they don't outlive the view they observe.
        subscriptions.clear()
    }

    /**
     * Returns a builder naming this layout's toolbar view and the quick tips title resource.
     */
    override fun createFragmentToolbar(): FragmentToolbarBuilder {
        return FragmentToolbarBuilder.create {
            withId { R.id.settings_tips_toolbar }
            withTitleId { R.string.quick_tips }
        }
    }

    companion object {
        /**
         * Takes no arguments, so no bundle is set.
         */
        fun newInstance(): Fragment = SettingsTipsFragment()
    }
}
