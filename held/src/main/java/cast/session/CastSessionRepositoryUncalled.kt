// Members of CastSessionRepository's first commit that nothing reads (sessionContext, sessionState, sessionShared) and
// the former body of connectionState, moved verbatim; connectionState is now the session event stream PlayersManager
// reads as session events. Out of the build.
package cast.session

class CastSessionRepositoryUncalled {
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

}

// isRemotePlaybackReady, CastDeviceSession branch: the session's Cast API client is private in the served
// cast-framework (CastSession keeps it in a private field with no public accessor), and the branch runs
// only for a connected session, which returned `true` a few lines before. Moved verbatim:
//          val deviceClient = session.deviceClient
//          if (deviceClient != null && deviceClient.isActive()) {
//            deviceClient.release()
//          }
