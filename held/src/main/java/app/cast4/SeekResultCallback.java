/*
 * Result callback for PlayerHolderB; kind picks the action. Kinds 0 and 1 remove or add this
 * callback as a session listener and flush the sessionHandler, but only when castSession is set.
 * Other kinds count down pending seeks and commit the target index once none remain.
 */
package app.cast4;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

import app.android.compat.PlayerConfig;
import app.result.CastResult;
import app.status.StatusCodes;
import app.text.StringUtils;

public final class SeekResultCallback implements ResultCallback {
    public final int kind;
    public final PlayerHolderB player;

    public SeekResultCallback(PlayerHolderB playerHolderB, int i) {
        this.kind = i;
        this.player = playerHolderB;
    }

    @Override
    public final void onResult(Result result) {
        switch (this.kind) {
            case 0:
                PlayerHolderB playerHolderB = this.player;
                if (playerHolderB.castSession != null) {
                    playerHolderB.removeSessionListener(this);
                    playerHolderB.sessionHandler.flush();
                }
                return;
            case 1:
                PlayerHolderB playerHolderB2 = this.player;
                if (playerHolderB2.castSession != null) {
                    playerHolderB2.addSessionListener(this);
                    playerHolderB2.sessionHandler.flush();
                }
                return;
            default:
                // Codes 0 and 2103 are not logged; any other code is. The pending count drops
                // either way.
                int statusCode = ((CastResult) result).getStatus().a;
                if (statusCode != 0) {
                    if (statusCode != 2103) {
                        PlayerConfig.log("CastPlayer", StringUtils.formatWithCode(statusCode, "Seek failed. Error code ", ": ").append(StatusCodes.describe(statusCode)).toString());
                    }
                }
                PlayerHolderB playerHolderB3 = this.player;
                int i = playerHolderB3.pendingSeekCount - 1;
                playerHolderB3.pendingSeekCount = i;
                // Only the last outstanding result commits. With two seeks pending, the first
                // result leaves 1 and changes nothing. The second reaches 0, moves targetIndex
                // into currentIndex, and resets targetIndex to -1 and positionMs to the sentinel.
                if (i == 0) {
                    playerHolderB3.currentIndex = playerHolderB3.targetIndex;
                    playerHolderB3.targetIndex = -1;
                    playerHolderB3.positionMs = -9223372036854775807L;
                    break;
                }
                break;
        }
    }
}
