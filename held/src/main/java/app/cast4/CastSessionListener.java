/*
 * Bridges cast session and playback callbacks to one of two player holders, chosen by kind. Kind 0
 * casts target to PlayerHolderB and feeds it the castDevice of a LegacyCastSession. Any other kind
 * casts it to PlayerHolderA and feeds it a CastSession's playbackSession. Starting or resuming a
 * session attaches that device or session, and ending or suspending clears it to null. Start and
 * resume failures are only logged, while readiness, seek completion and progress go straight to
 * the holder. Several callbacks do nothing for either kind.
 */
package app.cast4;

import app.android.compat.PlayerConfig;
import app.cast5.CastSession;
import app.cast5.Session;
import app.cast5.SessionManagerListener;
import app.castplayer.PlayerHolderA;
import app.castsession.LegacyCastSession;
import app.player.PlayerTarget;
import app.status.StatusCodes;
import app.text.StringUtils;
import app.ui.indicator.CastDevice;
import app.ui.playlist.BaseCallback;
import app.ui.playlist.PlaybackSession;
import app.ui.playlist.ProgressListener;
import app.util.AppUtils;

import com.google.android.gms.common.internal.C_2;

public final class CastSessionListener extends BaseCallback implements SessionManagerListener, ProgressListener {
    /**
     * 0 selects the PlayerHolderB path, and every other value selects PlayerHolderA. A target of
     * the wrong class makes each non-empty callback throw ClassCastException.
     */
    public final int kind;
    public final PlayerTarget target;

    public CastSessionListener(PlayerTarget playerTarget, int i) {
        super();
        this.kind = i;
        this.target = playerTarget;
    }

    /**
     * Attach, detach and idle have no effect for any kind, and neither do session ending, resuming
     * and starting.
     */
    @Override
    public final void onAttached() {
        switch (this.kind) {
            case 0:
            default:
                return;
        }
    }

    @Override
    public final void onDetached() {
        switch (this.kind) {
            case 0:
            default:
                return;
        }
    }

    @Override
    public final void onIdle() {
        switch (this.kind) {
            case 0:
            default:
                return;
        }
    }

    /**
     * onCastReady runs before the holder's sessionHandler is flushed, on both paths; keep that
     * order when changing either one.
     */
    @Override
    public final void onReady() {
        switch (this.kind) {
            case 0:
                PlayerHolderB playerHolderB = (PlayerHolderB) this.target;
                playerHolderB.onCastReady();
                playerHolderB.sessionHandler.flush();
                return;
            default:
                PlayerHolderA playerHolderA = (PlayerHolderA) this.target;
                playerHolderA.onCastReady();
                playerHolderA.sessionHandler.flush();
                return;
        }
    }

    /**
     * Passes seek completion on to whichever holder kind selects.
     */
    @Override
    public final void onSeekComplete() {
        switch (this.kind) {
            case 0:
                ((PlayerHolderB) this.target).onSeekComplete();
                return;
            default:
                ((PlayerHolderA) this.target).onSeekComplete();
                return;
        }
    }

    /**
     * Only the first value is kept, as the holder's progress; both kinds ignore the second
     * argument.
     */
    @Override
    public final void onProgressUpdated(long j, long j2) {
        switch (this.kind) {
            case 0:
                ((PlayerHolderB) this.target).progress = j;
                return;
            default:
                ((PlayerHolderA) this.target).progress = j;
                return;
        }
    }

    /**
     * Ending a session detaches the cast target by setting it to null, the same as a suspension
     * does.
     */
    @Override
    public final void onSessionEnded(Session session, int i) {
        switch (this.kind) {
            case 0:
                ((PlayerHolderB) this.target).setCastDevice(null);
                return;
            default:
                ((PlayerHolderA) this.target).setPlaybackSession(null);
                return;
        }
    }

    @Override
    public final void onSessionEnding(Session session) {
        switch (this.kind) {
            case 0:
            default:
                return;
        }
    }

    /**
     * The log line joins the code with its description. Kind 0 takes the description from
     * StatusCodes.describe and other kinds take it from AppUtils.getStatusMessage. No retry or
     * state change follows.
     */
    @Override
    public final void onSessionResumeFailed(Session session, int i) {
        switch (this.kind) {
            case 0:
                PlayerConfig.log("CastPlayer", StringUtils.formatWithCode(i, "Session resume failed. Error code ", ": ").append(StatusCodes.describe(i)).toString());
                return;
            default:
                PlayerConfig.log("CastPlayer", StringUtils.formatWithCode(i, "Session resume failed. Error code ", ": ").append(AppUtils.getStatusMessage(i)).toString());
                return;
        }
    }

    /**
     * Resuming attaches the same value as starting. Kind 0 requires a LegacyCastSession and passes
     * its castDevice; other kinds require a CastSession and pass its playbackSession.
     */
    @Override
    public final void onSessionResumed(Session session, boolean z) {
        switch (this.kind) {
            case 0:
                CastDevice castDevice = ((LegacyCastSession) session).castDevice;
                ((PlayerHolderB) this.target).setCastDevice(castDevice);
                return;
            default:
                CastSession castSession = (CastSession) session;
                // getClass throws NullPointerException on a null session before any field is read.
                castSession.getClass();
                C_2.e();
                PlaybackSession playbackSession = castSession.playbackSession;
                ((PlayerHolderA) this.target).setPlaybackSession(playbackSession);
                return;
        }
    }

    @Override
    public final void onSessionResuming(Session session, String str) {
        switch (this.kind) {
            case 0:
            default:
                return;
        }
    }

    /**
     * Uses the same log format as resume failures, with a start-specific prefix.
     */
    @Override
    public final void onSessionStartFailed(Session session, int i) {
        switch (this.kind) {
            case 0:
                PlayerConfig.log("CastPlayer", StringUtils.formatWithCode(i, "Session start failed. Error code ", ": ").append(StatusCodes.describe(i)).toString());
                return;
            default:
                PlayerConfig.log("CastPlayer", StringUtils.formatWithCode(i, "Session start failed. Error code ", ": ").append(AppUtils.getStatusMessage(i)).toString());
                return;
        }
    }

    @Override
    public final void onSessionStarted(Session session, String str) {
        switch (this.kind) {
            case 0:
                CastDevice castDevice = ((LegacyCastSession) session).castDevice;
                ((PlayerHolderB) this.target).setCastDevice(castDevice);
                return;
            default:
                CastSession castSession = (CastSession) session;
                castSession.getClass();
                C_2.e();
                PlaybackSession playbackSession = castSession.playbackSession;
                ((PlayerHolderA) this.target).setPlaybackSession(playbackSession);
                return;
        }
    }

    @Override
    public final void onSessionStarting(Session session) {
        switch (this.kind) {
            case 0:
            default:
                return;
        }
    }

    /**
     * Suspension clears the holder's device or session to null; a later resume sets it again
     * through onSessionResumed.
     */
    @Override
    public final void onSessionSuspended(Session session, int i) {
        switch (this.kind) {
            case 0:
                ((PlayerHolderB) this.target).setCastDevice(null);
                return;
            default:
                ((PlayerHolderA) this.target).setPlaybackSession(null);
                return;
        }
    }
}
