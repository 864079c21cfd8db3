package login;

import app.feature.config.ObserverRegistry;
import com.facebook.login.LoginManager;

import util.lazy.LazyFactory;
import util.lazy.LazyRef;

public final class LogoutHelper {
    public final LazyRef<LoginManager> lazyInstance;
    public final ObserverRegistry helper;

    public LogoutHelper() {
        this.lazyInstance = LazyFactory.createDefault(LoginManager::getInstance);
        this.helper = new ObserverRegistry();
    }

    /**
     * Logs out of Facebook: LoginManager.logOut() clears the access token and profile and turns off
     * express login (the SDK's body was inlined here).
     */
    public static void logOutAll() {
        LoginManager.getInstance().logOut();
    }
}
