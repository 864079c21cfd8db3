/*
 * Assembles a Google Cast CastOptions from the public fields below plus a fixed media and
 * notification setup. Callers set the fields first and then call buildCastOptions. That method
 * looks up notification resource ids by name, wraps them in NotificationOptions and
 * CastMediaOptions, and passes everything to the CastOptions constructor.
 */
package app.cast5;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.internal.cast.zzfh;

import java.util.ArrayList;

import resources.ResourceIds;

public final class CastOptionsBuilder
{
  /**
   * Stays null unless a caller assigns it, and is handed to CastOptions as the receiver
   * application id without any check.
   */
  public String receiverApplicationId;
  /**
   * These are raw lists held in final fields, so callers add entries in place rather than
   * replacing the list.
   */
  public final ArrayList supportedNamespaces = new ArrayList();
  public boolean enableReconnection;
  public final LaunchOptions launchOptions = new LaunchOptions();
  /**
   * This field and enableReconnectionService default to true, while enableReconnection starts as
   * false.
   */
  public boolean resumeSavedSession = true;
  public boolean enableReconnectionService = true;
  // 0.05f widened to double
  public final double volumeDeltaValue = 0.05000000074505806;
  public final ArrayList additionalNamespaces = new ArrayList();

  public CastOptionsBuilder() {
  }

  /**
   * Reads the fields at call time, so later changes to the primitive and string fields do not
   * alter a CastOptions already returned.
   */
  public final CastOptions buildCastOptions() {
    // The action list and the compact-view indices come from static fields of NotificationOptions
    // rather than being chosen here.
    zzfh actions = NotificationOptions.W;
    int[] compactViewActionIndices = NotificationOptions.X;
    // Resource ids are resolved by name
    int smallIconDrawableResId = ResourceIds.lookup("smallIconDrawableResId");
    // Each remaining id follows the same pattern: whatever ResourceIds.lookup returns for a name
    // goes straight into the matching constructor slot.
    int stopLiveStreamDrawableResId = ResourceIds.lookup("stopLiveStreamDrawableResId");
    int pauseDrawableResId = ResourceIds.lookup("pauseDrawableResId");
    int playDrawableResId = ResourceIds.lookup("playDrawableResId");
    int skipNextDrawableResId = ResourceIds.lookup("skipNextDrawableResId");
    int skipPrevDrawableResId = ResourceIds.lookup("skipPrevDrawableResId");
    int forwardDrawableResId = ResourceIds.lookup("forwardDrawableResId");
    int forward10DrawableResId = ResourceIds.lookup("forward10DrawableResId");
    int forward30DrawableResId = ResourceIds.lookup("forward30DrawableResId");
    int rewindDrawableResId = ResourceIds.lookup("rewindDrawableResId");
    int rewind10DrawableResId = ResourceIds.lookup("rewind10DrawableResId");
    int rewind30DrawableResId = ResourceIds.lookup("rewind30DrawableResId");
    int disconnectDrawableResId = ResourceIds.lookup("disconnectDrawableResId");
    int notificationImageSizeDimenResId = ResourceIds.lookup("notificationImageSizeDimenResId");
    int castingToDeviceStringResId = ResourceIds.lookup("castingToDeviceStringResId");
    int stopLiveStreamStringResId = ResourceIds.lookup("stopLiveStreamStringResId");
    int pauseStringResId = ResourceIds.lookup("pauseStringResId");
    int playStringResId = ResourceIds.lookup("playStringResId");
    int skipNextStringResId = ResourceIds.lookup("skipNextStringResId");
    int skipPrevStringResId = ResourceIds.lookup("skipPrevStringResId");
    int forwardStringResId = ResourceIds.lookup("forwardStringResId");
    int forward10StringResId = ResourceIds.lookup("forward10StringResId");
    int forward30StringResId = ResourceIds.lookup("forward30StringResId");
    int rewindStringResId = ResourceIds.lookup("rewindStringResId");
    int rewind10StringResId = ResourceIds.lookup("rewind10StringResId");
    int rewind30StringResId = ResourceIds.lookup("rewind30StringResId");
    int disconnectStringResId = ResourceIds.lookup("disconnectStringResId");
    // Arguments are positional: first the drawable ids, then the image size dimension, then the
    // string ids in the same action order. Reordering them would silently pair icons with the
    // wrong labels.
    NotificationOptions notificationOptionsObj = new NotificationOptions(
    		actions, compactViewActionIndices, 10000L,
    		null, smallIconDrawableResId, stopLiveStreamDrawableResId, pauseDrawableResId,
    		playDrawableResId, skipNextDrawableResId, skipPrevDrawableResId, forwardDrawableResId,
    		forward10DrawableResId, forward30DrawableResId, rewindDrawableResId,
    		rewind10DrawableResId, rewind30DrawableResId, disconnectDrawableResId,
    		notificationImageSizeDimenResId, castingToDeviceStringResId, stopLiveStreamStringResId,
    		pauseStringResId, playStringResId, skipNextStringResId, skipPrevStringResId,
    		forwardStringResId, forward10StringResId, forward30StringResId, rewindStringResId,
    		rewind10StringResId, rewind30StringResId, disconnectStringResId, null, false, false);
    // The receiver is named by a fully qualified class string, so a wrong name here is not caught
    // at compile time.
    CastMediaOptions mediaOptions = new CastMediaOptions(
    		"com.google.android.gms.cast.framework.media.MediaIntentReceiver",
    		null, null, notificationOptionsObj, false, true);
    // Fields must follow the constructor's positional order. The literal false, true and 0 values
    // cannot be changed through this builder.
    return new CastOptions(
    		this.receiverApplicationId, this.supportedNamespaces, this.enableReconnection,
    		this.launchOptions, this.resumeSavedSession, mediaOptions,
    		this.enableReconnectionService, this.volumeDeltaValue,
    		false, false, false, this.additionalNamespaces, true, 0, false);
  }
}
