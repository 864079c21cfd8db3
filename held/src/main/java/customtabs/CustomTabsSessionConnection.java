/*
 * Binds only long enough to warm up the service: once connected it calls warmup on the proxy,
 * ignores a RemoteException, then unbinds using the context given at construction.
 */
package customtabs;

import qualarel.com.zumbacommons.extensions.AppRatePresenter;
import service.TabsServiceProxy;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

public final class CustomTabsSessionConnection extends CustomTabsServiceConnection {
    public final Context context;

    public CustomTabsSessionConnection(Context context) {
        this.context = context;
    }

    @Override
    public final void onCustomTabsServiceConnected(ComponentName name, AppRatePresenter session) {
        try {
            TabsServiceProxy proxy = (TabsServiceProxy) session.first;
            proxy.warmup();
        } catch (RemoteException ignored) {
        }
        // Reached after a RemoteException as well, so the binding is released in that case too.
        this.context.unbindService(this);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
}
