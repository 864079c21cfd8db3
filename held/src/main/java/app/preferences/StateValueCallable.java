/*
 * Reads one AppPreferences value chosen by index, for use as a Callable. Index 0 gives the device
 * id passed through wrapNullable. Indexes 1 and 2 give booleans read through property delegates.
 * Index 3 and any other value give playlist sets.
 */
package app.preferences;

import java.util.concurrent.Callable;

import app.either.ObservableExtensions;

import app.reflect.KProperty;

public final class StateValueCallable implements Callable {
    public final int index;
    public final AppPreferences owner;

    public StateValueCallable(AppPreferences appPreferences, int i) {
        this.index = i;
        this.owner = appPreferences;
    }

    @Override
    public final Object call() {
        switch (index) {
            case 0:
                return ObservableExtensions.wrapNullable(owner.getDeviceId());
            case 1: {
                AppPreferences preferences = owner;
                preferences.getClass();
                // The properties entry must match the delegate being read: entry 3 for
                // wasWhatsNewShown.
                KProperty property = AppPreferences.properties[3];
                // The boolean is autoboxed into the Object result.
                return ((Boolean) preferences.wasWhatsNewShown.getValue(property)).booleanValue();
            }
            case 2: {
                AppPreferences preferences = owner;
                preferences.getClass();
                KProperty property = AppPreferences.properties[5];
                return Boolean.valueOf(((Boolean) preferences.wasAdvertiserIdSent.getValue(property)).booleanValue());
            }
            case 3:
                return owner.getPlaylistToCheckIfFullyDownloaded2();
            // Any index outside 0 to 3, including negatives, lands here.
            default:
                return owner.getOfflinePlaylistsSet2();
        }
    }
}
