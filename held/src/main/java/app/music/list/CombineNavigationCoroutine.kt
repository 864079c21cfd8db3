package app.music.list

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

internal suspend fun combineNavigation(navigator: NavigationHub, activity: FragmentActivity) {
  // Suspends until cancelled, collecting every navigation stream at once. Events emitted before
  // collection starts are lost because the flows keep no replay.
  merge(
    navigator.trackSelections.onEach(ShowAudioPlayerCoroutine(activity)),
    navigator.musicItemSelections.onEach(PreferencesFlow(activity)),
    navigator.mediaEvents.onEach(ShowVideoCoroutine(activity)),
    navigator.sessionEvents.onEach(ShapeScheme(activity)),
    navigator.rewindEvents.onEach(ValdeDexScreenViewModel(activity)),
    navigator.miniPlayerEvents.onEach { showMiniPlayerSheet(activity, it) },
    navigator.logoutEvents.onEach { openRewind(activity) },
  ).collect()
}
