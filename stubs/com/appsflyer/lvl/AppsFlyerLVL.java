// Stand-in for AppsFlyer's optional licence-check module (com.appsflyer.lvl), which no registry here serves. The served
// AppsFlyer SDK links against it; on the JVM its absence stops the SDK's init. There is no licence service here: every
// check is refused.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {
    /** What the SDK hands in to learn the result of a check. */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception exception);
    }

    private AppsFlyerLVL() {
    }

    /** Refuses at once: no licence service answers here. */
    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("No licence service"));
    }
}
