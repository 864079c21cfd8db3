package login;

import app.feature.config.ObserverRegistry;
import app.player.support.ProviderFactory;
import app.search4.CoroutineRunner;

import prefs.PreferenceStore;

import android.content.SharedPreferences;

import com.facebook.AccessToken;

import account.RemoteRoutes;
import account.RequestHelper;

import util.lazy.LazyFactory;
import util.lazy.LazyHolder;

import java.util.Date;

public final class LogoutHelper {
    public final LazyHolder lazyInstance;
    public final ObserverRegistry helper;

    public LogoutHelper() {
        this.lazyInstance = LazyFactory.createDefault(new ProviderFactory(7));
        this.helper = new ObserverRegistry();
    }

    /**
     * Clears the request and route caches and resets the runner, then turns off express login.
     * apply() updates the preference in memory at once and writes it to disk asynchronously.
     */
    public static void logOutAll() {
        PreferenceStore preferenceStore = PreferenceStore.instance.get();
        Date date = AccessToken.z;
        RequestHelper.instance.getRequests().clear(null, true);
        CoroutineRunner.reset(null);
        RemoteRoutes.instance.getRoutes().clear(null, true);
        SharedPreferences.Editor editor = preferenceStore.sharedPreferences.edit();
        editor.putBoolean("express_login_allowed", false);
        editor.apply();
    }
}
