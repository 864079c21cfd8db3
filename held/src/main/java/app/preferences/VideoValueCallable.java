/*
 * Reads one UserPreferences2 value chosen by index, for use as a Callable. Nullable strings (user
 * id, email, Firebase token, access token) pass through wrapNullable. Numeric values are converted
 * to a fixed boxed type. Any index outside 0 to 5 reads the intro flag.
 */
package app.preferences;

import java.util.concurrent.Callable;

import app.either.ObservableExtensions;

import app.reflect.KProperty;

public final class VideoValueCallable implements Callable {
    public final int index;
    public final UserPreferences2 owner;

    public VideoValueCallable(UserPreferences2 userPreferences2, int i) {
        this.index = i;
        this.owner = userPreferences2;
    }

    @Override
    public final Object call() {
        switch (index) {
            case 0:
                return ObservableExtensions.wrapNullable(owner.getUserId2());
            case 1: {
                UserPreferences2 preferences = owner;
                preferences.getClass();
                // Each delegate read needs its matching properties entry; here entry 2 goes with
                // userEmail, and a wrong index would hand the delegate the wrong property.
                KProperty property = UserPreferences2.properties[2];
                return ObservableExtensions.wrapNullable((String) preferences.userEmail.getValue(property));
            }
            case 2: {
                UserPreferences2 preferences = owner;
                preferences.getClass();
                KProperty property = UserPreferences2.properties[7];
                // Reading through Number means a stored Integer still comes back as a Long.
                return Long.valueOf(((Number) preferences.minimumDaysToReview.getValue(property)).longValue());
            }
            case 3: {
                UserPreferences2 preferences = owner;
                preferences.getClass();
                KProperty property = UserPreferences2.properties[8];
                // Same conversion, producing an Integer whatever numeric type is stored.
                return Integer.valueOf(((Number) preferences.userFeedbackId.getValue(property)).intValue());
            }
            case 4:
                return ObservableExtensions.wrapNullable(owner.getFirebaseToken2());
            case 5:
                return ObservableExtensions.wrapNullable(owner.getAccessToken2());
            // Negative indexes and any index above 5 also land here.
            default: {
                UserPreferences2 preferences = owner;
                preferences.getClass();
                KProperty property = UserPreferences2.properties[9];
                return ((Boolean) preferences.shouldShowChoreoChallengeIntro.getValue(property)).booleanValue();
            }
        }
    }
}
