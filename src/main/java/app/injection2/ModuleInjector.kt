/*
 * Fills the injectable fields of one of three screen classes with objects from the component and
 * module given to the constructor, and switchId fixes which class that is. onEvent is the only
 * entry point and keeps no state between calls, so one instance can inject several targets of its
 * type, calling the providers again each time.
 */
package app.injection2

import com.qualarel.zumba.session.MediaSessionHolder
import common.MainThreadSchedulers
import app.core4.AudioButtonsManager
import app.events2.EventHandler
import com.qualarel.zumba.utils.ImageHelper
import app.feed.MiniPlayerPresenter
import app.lambda.PickImageFragment
import app.miniplayer2.MiniPlayerFragment
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager
import app.playlist.ExtraProvider
import app.tips.ReorderTip
import app.analytics2.AnalyticsTracker
import app.player.PlayerSessionController
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks

/**
 * Injects the members of the target selected by [switchId] from the providers of [component]
 * and [module].
 */
class ModuleInjector(
  val component: AppMembersInjector,
  val module: ActivityInjector2,
  val switchId: Int,
) : EventHandler {

  /**
   * switchId 0 selects MiniPlayerFragment, 1 selects PickImageFragment, and any other value
   * selects ReorderTip. A mismatched argument type throws ClassCastException at the cast.
   */
  override fun onEvent(`object`: Any) {
    // Each branch casts first and then assigns in order, so a later provider call or cast that
    // fails leaves the fields set before it in place.
    when (switchId) {
      0 -> {
        val fragment = `object` as MiniPlayerFragment
        fragment.lifecycleHelper = module.createInjectorMap()
        // A new presenter and AudioButtonsManager are built on each call. volumeProvider is passed
        // as the provider itself, and its generic cast is unchecked under erasure, so a wrong
        // element type shows up only later, where its values are used.
        fragment.presenter = MiniPlayerPresenter(component.tempoProvider.get() as MediaSessionHolder, AudioButtonsManager(component.routeProvider.get() as PlayerSessionController), component.volumeProvider as javax.inject.Provider<cast.session.CastSessionRepository>, MainThreadSchedulers.mainThreadScheduler())
        fragment.controller = component.miniPlayerVisibilityManagerProvider.get() as MiniPlayerVisibilityManager
      }
      1 -> {
        val fragment = `object` as PickImageFragment
        fragment.imageHelper = component.sleepProvider.get() as ImageHelper
        fragment.activityCallbacks = module.dispatchingProvider.get() as ActivityCallbacks
        fragment.analytics = component.sessionManager.get() as AnalyticsTracker
      }
      else -> {
        val fragment = `object` as ReorderTip
        fragment.injector = module.createInjectorMap()
        ExtraProvider.provideApplicationContext(component.app)
      }
    }
  }
}
