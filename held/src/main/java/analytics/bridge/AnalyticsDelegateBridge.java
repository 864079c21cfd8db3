/*
 * Adapts a zzfb instance to the PlaylistOrigin interface. Every method passes its arguments,
 * unchanged and in the same order, to exactly one delegate method and returns that method's result
 * as is. The bridge keeps no state beyond the delegate, so validation, threading and null handling
 * are left to zzfb.
 */
package analytics.bridge;

import app.wrapper.PlaylistOrigin;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzfb;

import java.util.List;
import java.util.Map;

public final class AnalyticsDelegateBridge implements PlaylistOrigin {
    /**
     * Set once in the constructor and shared by every forwarding method; the instance given is
     * stored without any check.
     */
    public final zzfb delegate;

    public AnalyticsDelegateBridge(zzfb zzfbVar) {
        this.delegate = zzfbVar;
    }

    @Override // app.wrapper.PlaylistOrigin
    public final void clearConditionalUserProperty(String str) {
        this.delegate.zzv(str);
    }

    @Override // app.wrapper.PlaylistOrigin
    public final long generateEventId() {
        return this.delegate.zzz();
    }

    @Override // app.wrapper.PlaylistOrigin
    public final String getAppInstanceId() {
        return this.delegate.zzA();
    }

    @Override // app.wrapper.PlaylistOrigin
    public final List getConditionalUserProperties(String str, String str2) {
        return this.delegate.zzn(str, str2);
    }

    @Override // app.wrapper.PlaylistOrigin
    public final String getCurrentScreenClass() {
        return this.delegate.zzx();
    }

    @Override // app.wrapper.PlaylistOrigin
    public final String getCurrentScreenName() {
        return this.delegate.zzB();
    }

    @Override // app.wrapper.PlaylistOrigin
    public final String getGmpAppId() {
        return this.delegate.zzy();
    }

    @Override // app.wrapper.PlaylistOrigin
    public final int getMaxUserProperties(String str) {
        return this.delegate.zzF(str);
    }

    @Override // app.wrapper.PlaylistOrigin
    public final Map getUserProperties(String str, String str2, boolean z) {
        return this.delegate.zzC(str, str2, z);
    }

    @Override // app.wrapper.PlaylistOrigin
    public final void logEvent(String str, String str2, Bundle bundle) {
        this.delegate.zzi(str, str2, bundle);
    }

    @Override // app.wrapper.PlaylistOrigin
    public final void setConditionalUserProperty(String str, String str2, Bundle bundle) {
        this.delegate.zzm(str, str2, bundle);
    }

    @Override // app.wrapper.PlaylistOrigin
    public final void setDefaultEventParameters(Bundle bundle) {
        this.delegate.zzl(bundle);
    }

    @Override // app.wrapper.PlaylistOrigin
    public final void unsetUserProperty(String str) {
        this.delegate.zzu(str);
    }
}
