package app.cast4

import androidx.media3.cast.CastPlayer
import androidx.media3.common.ForwardingPlayer
import com.google.android.gms.cast.framework.CastContext

/**
 * The video player for a Fire TV route (RepositoryFactory kind 12): a cast player over [castContext], which the
 * video players manager unwraps for its remote playback controller.
 */
class CastPlayerHolder(castContext: CastContext) : ForwardingPlayer(CastPlayer(castContext))
