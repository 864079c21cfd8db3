/*
 * Collects four hub flows at once and runs a screen action for each event; this suspends until
 * cancelled, because shared flows never complete.
 */
package app.music.list

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

internal suspend fun combineNavigation(navigator: NavigationHub, activity: FragmentActivity) {
  merge(
    navigator.trackSelections.onEach(ShowAudioPlayerCoroutine(activity)::invoke),
    navigator.mediaEvents.onEach { ShowVideoCoroutine(activity)(it to null) },
    navigator.miniPlayerEvents.onEach { showMiniPlayerSheet(activity, it) },
    navigator.logoutEvents.onEach { openRewind(activity) },
  ).collect()
}
