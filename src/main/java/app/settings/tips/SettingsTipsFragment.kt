/*
 * Shows settings tips as rows, and tapping a row opens that tip. Each row's click stream is bound
 * to the private routeNav with a navigation action id. routeNav does not navigate with that id; it
 * turns the id into a TipType and starts TipActivity for it.
 */
package app.settings.tips

import com.qualarel.zumba.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.createViewBinding
import app.main2.BaseFragment2
import androidx.fragment.app.Fragment
import com.qualarel.zumba.view.settingstips.TipActivity
import tips.TipType
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder
import app.ui.binding.FragmentSettingsTipsBinding
import com.jakewharton.rxbinding4.view.clicks

class SettingsTipsFragment : BaseFragment2() {

    companion object {}

    private val binding by createViewBinding(FragmentSettingsTipsBinding::bind)

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_settings_tips, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is read once into a local, so every click handler below captures the same
        // instance.
        val binding = this.binding

        super.onViewCreated(view, savedInstanceState)

        // These action ids serve only as keys for the when in routeNav, and no navigation graph is
        // consulted.
        bindObservable(binding.settingsTipsSoundEffect.clicks()) {
            routeNav(
                    this, R.id.action_tipsfragment_to_soundeffectsfragment)
        }
        bindObservable(binding.settingsTipsTrim.clicks()) {
            routeNav(
                    this, R.id.action_tipsfragment_to_trimfragment)
        }
        bindObservable(binding.settingsTipsBreak.clicks()) {
            routeNav(
                    this, R.id.action_tipsfragment_to_timedbreaksfragment)
        }
        bindObservable(binding.settingsTipsQuickActions.clicks()) {
            routeNav(
                    this, R.id.action_tipsfragment_to_settings_quick_actions_fragment)
        }
        bindObservable(binding.settingsTipsReorder.clicks()) {
            routeNav(
                    this, R.id.action_tipsfragment_to_reorderfragment)
        }
        bindObservable(binding.settingsTipsOffline.clicks()) {
            routeNav(
                    this, R.id.action_tipsfragment_to_offlinemodefragment)
        }
    }

    /** Each row's action opens its tip in TipActivity, the screen that shows one tip with its video. */
    private fun routeNav(fragment: Fragment, actionId: Int) {
        // Offline has no branch of its own. Its id, and any other id not listed here, reaches else
        // and opens the offline tip.
        val tip = when (actionId) {
            R.id.action_tipsfragment_to_soundeffectsfragment -> TipType.SOUND_EFFECT
            R.id.action_tipsfragment_to_trimfragment -> TipType.TRIM
            R.id.action_tipsfragment_to_timedbreaksfragment -> TipType.BREAK
            R.id.action_tipsfragment_to_settings_quick_actions_fragment -> TipType.QUICK_ACTIONS
            R.id.action_tipsfragment_to_reorderfragment -> TipType.REORDER
            else -> TipType.OFFLINE
        }
        // This starts a new activity instead of replacing this fragment, so pressing back returns
        // to the tips list.
        fragment.startActivity(TipActivity.newIntent(fragment.context, tip))
    }

    override fun createToolbarBuilder(): FragmentToolbarBuilder {
        // The init lambda is empty, so the toolbar is built with nothing beyond what Toolbar {}
        // gives it.
        val init: FragmentToolbarBuilder.Toolbar.() -> Unit = {}
        val builder = FragmentToolbarBuilder.Toolbar {}
        builder.init()
        return builder.build()
    }
}
