package app.home.mappers;

import app.database.AuthenticatedDatabaseSource;
import auth.AuthRepository;

/**
 * Database source bound to the fixed "urgent_notification_android" path.
 */
public final class UrgentNotificationChannel extends AuthenticatedDatabaseSource {
    public UrgentNotificationChannel(AuthRepository authRepository) {
        super(authRepository);
    }

    @Override
    public final String getPath() {
        return "urgent_notification_android";
    }
}
