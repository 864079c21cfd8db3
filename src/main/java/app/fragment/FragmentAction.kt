package app.fragment

import app.metronome.MetronomeFragment
import app.music.list.AddMusicArgsProvider

/**
 * Done on the AI song recommendations route ([kind] 2): the fragment posts its
 * "replace_song_with_ai_result" results and dismisses itself (AddMusicArgsProvider mode 2).
 */
class FragmentAction(private val screen: MetronomeFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        AddMusicArgsProvider(screen, 2).invoke()
    }
}
