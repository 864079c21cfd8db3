/*
 * Turns a raw Android service binding into a session object for subclasses. When the system
 * reports a connection, the binder becomes a TabsService, either the in-process object or a
 * TabsServiceProxy around the binder. That service is wrapped in an AppRatePresenter and passed to
 * onCustomTabsServiceConnected. applicationContext must be set before the connection arrives, or
 * onServiceConnected throws.
 */
package customtabs;

import qualarel.com.zumbacommons.extensions.AppRatePresenter;
import service.TabsService;
import service.TabsServiceProxy;
import service.TabsServiceStub;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    public Context applicationContext;

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Context context = this.applicationContext;
        if (context != null) {
            int i = TabsServiceStub.transactionCode;
            TabsService service;
            // A null binder yields a null service, which is still wrapped and passed on.
            if (iBinder == null) {
                service = null;
            } else {
                // A non-null result that is a TabsService is used directly; any other result means
                // calls go through a proxy over the binder.
                IInterface queryLocalInterface = iBinder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
                if (queryLocalInterface == null || !(queryLocalInterface instanceof TabsService)) {
                    TabsServiceProxy proxy = new TabsServiceProxy();
                    proxy.remote = iBinder;
                    service = proxy;
                } else {
                    service = (TabsService) queryLocalInterface;
                }
            }
            onCustomTabsServiceConnected(componentName, new AppRatePresenter(service, false, componentName, 21));
            return;
        }
        throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
    }

    public abstract void onCustomTabsServiceConnected(ComponentName componentName, AppRatePresenter session);
}
