/*
 * Wraps the shared cast context to publish session events and answer main-thread questions about
 * the current session, and also turns audio tracks into media3 items. The context is fetched once,
 * at construction. If that fails it stays null, so the event stream is built from a null context
 * and every query returns null or false. Queries reach the session through currentSession, which
 * checks for the main thread only when a context exists.
 */
package cast.session

import android.content.Context
import android.net.Uri
import qualarel.com.zumbacommons.audio.utils.Logger
import app.cast.RemoteSession
import com.google.android.gms.cast.framework.CastSession as CastDeviceSession
import com.google.android.gms.cast.framework.Session as CastSession
import com.google.android.gms.cast.framework.CastContext
import com.qualarel.zumba.session.MediaSessionHolder
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.qualarel.zumba.cast.GoogleCastRx
import interop.toV3Observable
import qualarel.com.zumbacommons.extensions.ifNullOrEmpty
import com.google.android.gms.common.internal.Preconditions
import com.meldetor.player.audio.model.AudioTrack

class CastSessionRepository(
  logger: Logger,
  mediaSessionHolder: MediaSessionHolder,
  context: Context,
) {
  /**
   * Any exception from getSharedInstance is caught here, so building the repository never fails
   * because of it.
   */
  val castContext: CastContext? = try {
    CastContext.getSharedInstance(context)
  } catch (e: Exception) {
    null
  }

  /**
   * Shared stream of cast session events (the session manager's callbacks, as SessionEvent).
   */
  val sessions = GoogleCastRx(castContext).sessionEventObservable(castContext?.sessionManager).toV3Observable().share()

  /**
   * The cast session events PlayersManager switches the active player on.
   */
  val connectionState = sessions

  /**
   * Blocking access to active cast session, only call this from main thread
   */
  fun currentSession(): CastSession? {
    // Without a context the let block is skipped, so neither the main-thread check nor the lookup
    // runs, and null is returned.
    val sessionHandle = castContext?.let {
      Preconditions.checkMainThread()
      it.sessionManager
    }
    return sessionHandle?.currentSession
  }

  /**
   * Returns the name of the currently connected device.
   * _Must be called on the main thread._
   */
  fun currentDeviceName(): String? {
    // A cast device session gives its device's friendly name, and a RemoteSession gives the
    // selected media-router route name. No session, any other session type, or a cast session
    // without a device falls through to null.
    when (val session = currentSession()) {
      is CastDeviceSession -> {
        Preconditions.checkMainThread()
        val castDevice = session.castDevice
        if (castDevice != null) {
          return castDevice.friendlyName
        }
      }
      is RemoteSession -> return session.indicator.playback.mediaRouter.selectedRoute.name
    }
    return null
  }

  /**
   * True while the current cast device session's receiver plays or holds paused media; other
   * sessions and idle receivers count as not casting. _Main thread only._
   */
  fun isCasting(): Boolean {
    // No session, a session that is not a cast device session, or a missing media client all count
    // as not casting.
    val client = (currentSession() as? CastDeviceSession)?.remoteMediaClient ?: return false
    return client.isPlaying || client.isPaused
  }

  /**
   * Returns true at once when the current session is connected. Otherwise it looks up the current
   * session again, reads its playback position, stops playback through the indicator or media
   * client, and returns whether the session then reports playing. No context or no session returns
   * false.
   */
  fun isRemotePlaybackReady(): Boolean {
    val sessionHandle = castContext?.let {
      Preconditions.checkMainThread()
      it.sessionManager
    }
    val activeSession = sessionHandle?.currentSession ?: return false
    if (activeSession.isConnected) {
      return true
    }
    val session = currentSession() ?: return false
    var remotePlaybackActive = false

    if (session.isConnected) {
      when (session) {
        is RemoteSession -> Unit
        is CastDeviceSession -> {
          Preconditions.checkMainThread()
          // The device client release: see CastSessionRepositoryUncalled.kt (no public gms member).
        }
        else -> throw UnsupportedClassVersionError("Unsupported Session Subclass")
      }
    }
    // This when and each one after it throw UnsupportedClassVersionError for a session that is
    // neither a RemoteSession nor a cast device session.
    when (session) {
      is RemoteSession -> session.indicator?.let { it.state.playbackPosition }
      is CastDeviceSession -> {
        Preconditions.checkMainThread()
        session.remoteMediaClient?.approximateStreamPosition
      }
      else -> throw UnsupportedClassVersionError("Unsupported Session Subclass")
    }
    when (session) {
      is RemoteSession -> session.indicator?.stop()
      is CastDeviceSession -> {
        Preconditions.checkMainThread()
        session.remoteMediaClient?.stop()
      }
      else -> throw UnsupportedClassVersionError("Unsupported Session Subclass")
    }
    // A RemoteSession counts as playing when its playbackState equals 2. A missing indicator or
    // media client gives null, which becomes false.
    val playing: Boolean? = when (session) {
      is RemoteSession -> session.indicator?.let { it.state.playbackState == 2 }
      is CastDeviceSession -> {
        Preconditions.checkMainThread()
        session.remoteMediaClient?.isPlaying
      }
      else -> throw UnsupportedClassVersionError("Unsupported Session Subclass")
    }
    remotePlaybackActive = playing ?: false
    return remotePlaybackActive
  }

  companion object {
    private const val DEFAULT_ARTWORK_URL = "https://cdn.example/uploads/default-album-cover.jpg"

    /**
     * Builds an item with the track id as media id and the url as URI. Title, display title,
     * subtitle and both artist fields come from the track's media item, and its image passes
     * through ifNullOrEmpty with the default artwork URL.
     */
    @JvmStatic
    fun toMediaItem(track: AudioTrack, url: String): MediaItem {
      val uri: Uri? = Uri.parse(url)
      val id = track.id
      val mediaItem = track.mediaItem
      val metadata = MediaMetadata.Builder()
        .setTitle(mediaItem.name)
        .setDisplayTitle(mediaItem.name)
        .setSubtitle(mediaItem.displaySubtitle)
        .setArtist(mediaItem.displaySubtitle)
        .setAlbumArtist(mediaItem.displaySubtitle)
        .setArtworkUri(Uri.parse(mediaItem.image.ifNullOrEmpty(DEFAULT_ARTWORK_URL)))
        .build()
      return MediaItem.Builder()
        .setMediaId(id)
        .setUri(uri)
        .setMimeType("audio")
        .setMediaMetadata(metadata)
        .build()
    }
  }
}
