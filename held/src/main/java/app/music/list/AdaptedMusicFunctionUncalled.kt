package app.music.list

import app.events.ScreenEvent
import app.handlers.ScreenEventHandler

// The screen-event variant of AdaptedMusicFunction (its `else` branch), which no caller builds;
// moved here verbatim. This file stays out of the build.
class AdaptedMusicFunctionUncalled(private val variant: Int, private val receiver: Any) {
    private fun handle(arg: ScreenEvent) = (receiver as ScreenEventHandler).handle(arg)
}
