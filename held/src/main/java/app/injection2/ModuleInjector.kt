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
import app.tips.TrimTip
import app.analytics2.AnalyticsTracker
import app.player.PlayerSessionController
import app.lifecycle.ActivityCallbacksHolder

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
   * selects TrimTip. A mismatched argument type throws ClassCastException at the cast.
   */
  override fun onEvent(`object`: Any) {
    when (switchId) {
      0 -> {
        val fragment = `object` as MiniPlayerFragment
        fragment.injectorMap = module.createInjectorMap()
        // volumeProvider is passed as the provider itself, not its value, so the presenter decides
        // when to resolve it. A new AudioButtonsManager is built around the
        // PlayerSessionController on each injection.
        fragment.presenter = MiniPlayerPresenter(component.tempoProvider.get() as MediaSessionHolder, AudioButtonsManager(component.routeProvider.get() as PlayerSessionController), component.volumeProvider, MainThreadSchedulers.mainThread())
        fragment.controller = component.miniPlayerVisibilityManagerProvider.get() as MiniPlayerVisibilityManager
      }
      1 -> {
        val fragment = `object` as PickImageFragment
        fragment.imageHelper = component.sleepProvider.get() as ImageHelper
        // activityCallbacks comes from module rather than component, unlike the other two fields.
        fragment.activityCallbacks = module.dispatchingProvider.get() as ActivityCallbacksHolder
        fragment.analytics = component.sessionManager.get() as AnalyticsTracker
      }
      else -> {
        val fragment = `object` as TrimTip
        fragment.injectorMap = module.createInjectorMap()
        ExtraProvider.provideApplicationContext(component.app)
      }
    }
  }
}
