/*
 * Starts a service in the foreground with an explicit service type, logging a hint that names the
 * required type whenever startForeground throws a RuntimeException.
 */
package app.android.compat;

import android.app.Notification;
import android.app.Service;

public abstract class ServiceCompat {

    public static void startForegroundCompat(Service service,
                                             int notificationId,
                                             Notification notification,
                                             int foregroundServiceType,
                                             String permissionTag) {
        try {
            service.startForeground(notificationId, notification, foregroundServiceType);
        } catch (RuntimeException exc) {
            LogUtils.warn("Util", "The service must be declared with a foregroundServiceType that includes " + permissionTag);
            // Rethrown so the caller still sees the failure after the log line.
            throw exc;
        }
    }
}
