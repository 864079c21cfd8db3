package cast.session

import android.content.Context
import android.net.Uri
import androidx.media3.common.c_2
import api.error.Logger
import app.camera.toStateFlow
import app.cast.RemoteSession
import com.google.android.gms.cast.framework.CastSession as CastDeviceSession
import com.google.android.gms.cast.framework.Session as CastSession
import com.google.android.gms.cast.framework.CastContext as SessionRef
import app.common.ValueBox
import app.media.ElementList
import com.qualarel.zumba.session.MediaSessionHolder
import app.media.drm.DrmSchemeBuilder
import app.media.item.ContentSpec
import app.media.item.DrmConfiguration
import app.media.item.MediaConfiguration
import app.media.item.MediaFlags
import app.media.item.MediaItem
import app.media.item.MediaItemSpec
import app.media.item.MediaMetadata2
import app.media.item.MediaSource
import app.media.network.MediaHeaders
import app.media.util.Checks
import app.remote.SessionEventSource
import app.rx.EventStream
import app.rx.interop.asObservable
import app.session.SessionContext
import app.support2.ValueConsumer
import qualarel.com.zumbacommons.extensions.ifNullOrEmpty
import com.google.android.gms.common.internal.Preconditions as C_2
import com.meldetor.player.audio.model.AudioTrack
import java.util.Collections

class CastSessionRepository(
  logger: Logger,
  mediaSessionHolder: MediaSessionHolder,
  context: Context,
) {
  /**
   * Failure to obtain the cast context is swallowed; a null context makes currentSession return
   * null and isRemotePlaybackReady return false.
   */
  val castContext: SessionRef? = try {
    SessionRef.getSharedInstance(context)
  } catch (e: Exception) {
    null
  }

  private val sessionContext = SessionContext(castContext, logger)

  /**
   * A consumer is attached as soon as the repository is built, so this replayed stream has a
   * subscriber from construction on.
   */
  private val sessionState = EventStream.create(SessionEventSource(sessionContext, 1)).replay()
    .apply { subscribe(ValueConsumer()) }

  /**
   * Shared stream of cast session events.
   */
  val sessions = EventStream.create(SessionEventSource(sessionContext, 0)).share()

  /**
   * Remote sessions combined with the media session state.
   */
  val sessionShared =
    com.bumptech.glide.d_2.s0(sessions, asObservable(toStateFlow(mediaSessionHolder.sessionState)))
      .filter { (session, _) -> session is RemoteSession }
      .map { (session, _) -> session as RemoteSession }
      .share()

  /**
   * Connection state combined with the media session state.
   */
  val connectionState =
    com.bumptech.glide.d_2.s0(sessions, asObservable(toStateFlow(mediaSessionHolder.sessionState)))
      .filter { (session, _) -> session != null }
      .map { (_, state) -> state }
      .share()

  /**
   * Blocking access to active cast session, only call this from main thread
   */
  fun currentSession(): CastSession? {
    // Stays null when castContext is null, so the method returns null rather than throwing.
    val sessionHandle = castContext?.let {
      C_2.checkMainThread()
      it.sessionManager
    }
    return sessionHandle?.currentSession
  }

  /**
   * Returns the name of the currently connected device.
   * _Must be called on the main thread._
   */
  fun currentDeviceName(): String? {
    // The name comes from the cast device for device sessions and from the media router for remote
    // sessions; any other case, or a device session without a device, yields null.
    when (val session = currentSession()) {
      is CastDeviceSession -> {
        C_2.checkMainThread()
        val castDevice = session.castDevice
        if (castDevice != null) {
          return castDevice.friendlyName
        }
      }
      is RemoteSession -> return session.indicator.playback.mediaRouter.g().d
    }
    return null
  }

  fun isRemotePlaybackReady(): Boolean {
    val sessionHandle = castContext?.let {
      C_2.checkMainThread()
      it.sessionManager
    }
    // An already connected session reports ready at once, skipping the stop and release steps
    // below.
    val activeSession = sessionHandle?.currentSession ?: return false
    if (activeSession.isConnected) {
      return true
    }
    val session = currentSession() ?: return false
    val remotePlaybackActive = ValueBox(0)

    // For a connected device session, an active device client is released before playback is
    // touched.
    if (session.isConnected) {
      when (session) {
        is RemoteSession -> Unit
        is CastDeviceSession -> {
          C_2.checkMainThread()
          val deviceClient = session.deviceClient
          if (deviceClient != null && deviceClient.isActive()) {
            deviceClient.release()
          }
        }
        else -> throw UnsupportedClassVersionError("Unsupported Session Subclass")
      }
    }
    // Each when throws UnsupportedClassVersionError for session types other than RemoteSession and
    // CastDeviceSession.
    when (session) {
      is RemoteSession -> session.indicator?.let { it.state.playbackPosition }
      is CastDeviceSession -> {
        C_2.checkMainThread()
        session.mediaClient?.playbackPosition()
      }
      else -> throw UnsupportedClassVersionError("Unsupported Session Subclass")
    }
    // Playback is stopped before the playing flag is read below.
    when (session) {
      is RemoteSession -> session.indicator?.stop()
      is CastDeviceSession -> {
        C_2.checkMainThread()
        session.mediaClient?.stop()
      }
      else -> throw UnsupportedClassVersionError("Unsupported Session Subclass")
    }
    // A missing indicator or media client gives null here, which counts as not playing.
    val playing: Boolean? = when (session) {
      is RemoteSession -> session.indicator?.let { it.state.playbackState == 2 }
      is CastDeviceSession -> {
        C_2.checkMainThread()
        session.mediaClient?.isPlaying()
      }
      else -> throw UnsupportedClassVersionError("Unsupported Session Subclass")
    }
    remotePlaybackActive.value = playing ?: false
    return remotePlaybackActive.value
  }

  companion object {
    /**
     * Used as artwork whenever the track image is null or empty.
     */
    private const val DEFAULT_ARTWORK_URL = "https://cdn.example/uploads/default-album-cover.jpg"

    @JvmStatic
    fun toMediaItem(track: AudioTrack, url: String): MediaItem {
      val contentSpec = ContentSpec()
      val drmBuilder = DrmSchemeBuilder()
      val streamKeys = Collections.emptyList<Any>()
      val subtitles = ElementList.EMPTY
      val headers = MediaHeaders()
      val flags = MediaFlags.DEFAULT
      val uri: Uri? = Uri.parse(url)
      val id = track.id
      val mediaItem = track.mediaItem
      val metadataBuilder = c_2()
      // The name fills two metadata fields and the display subtitle fills three.
      metadataBuilder.a = mediaItem.name
      metadataBuilder.e = mediaItem.name
      metadataBuilder.f = mediaItem.displaySubtitle
      metadataBuilder.b = mediaItem.displaySubtitle
      metadataBuilder.d = mediaItem.displaySubtitle
      metadataBuilder.l = Uri.parse(mediaItem.image.ifNullOrEmpty(DEFAULT_ARTWORK_URL))
      val metadata = MediaMetadata2(metadataBuilder)
      // A license URI is only allowed together with a scheme UUID.
      Checks.checkState(drmBuilder.licenseUri == null || drmBuilder.schemeUuid != null)
      val playerSpec = if (uri != null) {
        // DRM configuration is attached only when a scheme UUID is set; otherwise it stays null.
        MediaItemSpec(
          uri,
          "audio",
          if (drmBuilder.schemeUuid != null) DrmConfiguration(drmBuilder) else null,
          null,
          streamKeys,
          null,
          subtitles,
          -9223372036854775807L,
        )
      } else {
        null
      }
      return MediaItem(id, MediaSource(contentSpec), playerSpec, MediaConfiguration(headers), metadata, flags)
    }
  }
}
