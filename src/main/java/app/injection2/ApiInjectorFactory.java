/*
 * Picks the injector for one of three login fragments. Each injector gets the shared
 * AppMembersInjector and the LoginActivityComponent given at construction. Only ids 0 to 2 are
 * accepted; any other id throws IllegalArgumentException naming the id as soon as create is
 * called.
 */
package app.injection2;

import app.dispatch5.ConnectionListener;
import app.dispatch5.DispatchHolder;
import app.dispatch5.TaskHolder;
import app.dispatch5.TaskHolder2;
import app.events2.EventHandler;
import app.events2.ProviderFactory;
import app.login2.CredentialsLoginFragment;
import app.login2.CrossAppLoginFragment;
import app.signin.SignInDialogFragment;

public final class ApiInjectorFactory implements ProviderFactory {
    public final int switchId;
    public final AppMembersInjector component;
    /**
     * Held for the life of the factory and handed unchanged to every injector it builds.
     */
    public final LoginActivityComponent argument;

    public ApiInjectorFactory(final AppMembersInjector component, final LoginActivityComponent argument, final int switchId) {
        this.switchId = switchId;
        this.component = component;
        this.argument = argument;
    }

    @Override
    public final EventHandler create(final Object target) {
        switch (switchId) {
            case 0:
                ((SignInDialogFragment) target).getClass();
                // The fixed numbers 15, 16 and 17 follow the ids 0, 1 and 2. TaskHolder2 and
                // DispatchHolder take the number first, while ConnectionListener takes it last,
                // after the false flag.
                return new ConnectionListener(component, false, argument, 15);
            case 1:
                ((CredentialsLoginFragment) target).getClass();
                return new TaskHolder2(16, component, argument);
            case 2:
                ((CrossAppLoginFragment) target).getClass();
                return new DispatchHolder(17, component, argument);
            default:
                // The login screen fragment (app.loginscreen.LoginScreenFragment) exists nowhere and
                // LoginActivityComponent binds no injector for it: moved to ApiInjectorFactoryUncalled.java.
                throw new IllegalArgumentException("switchId " + switchId);
        }
    }
}
