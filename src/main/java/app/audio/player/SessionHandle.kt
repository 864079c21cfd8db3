package app.audio.player

import com.meldetor.player.audio.model.PlayerMedia
import rx.Observable

/**
 * What the audio session hands out as its handle: the media its player holds (null while none),
 * which the mini player combines with the current track and repeat mode.
 */
class SessionHandle(val source: Observable<PlayerMedia?>)
