/*
 * Turns a target object into an EventHandler. create casts the target to LoginScreenFragment,
 * which throws ClassCastException for any other type, then returns a new TaskHolder built from the
 * stored component and LoginActivityComponent. switch (3) has only a default branch, so that path
 * runs on every call.
 */
package app.injection2;

import app.dispatch5.TaskHolder;
import app.events2.EventHandler;
import app.loginscreen.LoginScreenFragment;

// ApiInjectorFactory.create's default (LoginScreenFragment, a class that exists nowhere), moved verbatim.
final class ApiInjectorFactoryUncalled {
    public final AppMembersInjector component;
    public final LoginActivityComponent argument;

    ApiInjectorFactoryUncalled(AppMembersInjector component, LoginActivityComponent argument) {
        this.component = component;
        this.argument = argument;
    }

    public final EventHandler create(final Object target) {
        switch (3) {
            default:
                ((LoginScreenFragment) target).getClass();
                return new TaskHolder(component, false, argument, 21);
        }
    }
}
